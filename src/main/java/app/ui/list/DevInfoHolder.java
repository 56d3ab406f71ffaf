/*
 * View holder for a memory row: it caches the title, value and icon views.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;

/**
 * Holder for a memory row (item_devinf): title, value and icon.
 */
public final class DevInfoHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final TextView value;
  public final ImageView image;

  /**
   * Finds each view once, so binding a row does not search the layout again.
   */
  public DevInfoHolder(View view) {
    super(view);
    title = (TextView) view.findViewById(R.id.title);
    value = (TextView) view.findViewById(R.id.value);
    image = (ImageView) view.findViewById(R.id.image);
  }
}
