/*
 * Finds the detail row's title and value text views once by id and gives each a typeface loaded
 * from the app's font assets.
 */
package app.ui.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;

/**
 * Holder for a sensor detail row (item_sensdet); title in the regular face, value in the light one.
 */
public final class SensorDetailHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final TextView value;

  public SensorDetailHolder(InfoAdapter adapter, View view) {
    super(view);
    title = (TextView) view.findViewById(R.id.title);
    value = (TextView) view.findViewById(R.id.value);
    // The adapter's context is only used to reach its assets; if the layout lacks either id,
    // findViewById returns null and setTypeface throws.
    title.setTypeface(Typeface.createFromAsset(adapter.context.getAssets(), "fonts/josr.ttf"));
    value.setTypeface(Typeface.createFromAsset(adapter.context.getAssets(), "fonts/josl.ttf"));
  }
}
