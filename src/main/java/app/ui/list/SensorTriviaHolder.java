/*
 * Finds the trivia row's title and text views once by id and gives each a typeface loaded from the
 * app's font assets.
 */
package app.ui.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;

/**
 * Holder for a sensor trivia row (item_senstriv); title in the regular face, text in the light one.
 */
public final class SensorTriviaHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final TextView text;

  public SensorTriviaHolder(InfoAdapter adapter, View view) {
    super(view);
    title = (TextView) view.findViewById(R.id.trivia_title);
    text = (TextView) view.findViewById(R.id.trivia_text);
    // The ids here are trivia_title and trivia_text, not the title and value ids the detail row
    // uses; a missing id gives null and setTypeface then throws.
    title.setTypeface(Typeface.createFromAsset(adapter.context.getAssets(), "fonts/josr.ttf"));
    text.setTypeface(Typeface.createFromAsset(adapter.context.getAssets(), "fonts/josl.ttf"));
  }
}
