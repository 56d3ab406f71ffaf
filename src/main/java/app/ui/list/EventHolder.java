/*
 * View holder for a gesture row: it caches the title, image and card views and sets the title's
 * font.
 */
package app.ui.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;

/**
 * Holder for a gesture entry (item_event); the title uses the regular face.
 */
public final class EventHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final ImageView image;
  public final View card;

  /**
   * The adapter is used only for its context, to reach the assets.
   */
  public EventHolder(SensorListAdapter adapter, View view) {
    super(view);
    title = (TextView) view.findViewById(R.id.title);
    image = (ImageView) view.findViewById(R.id.image);
    card = view.findViewById(R.id.card_view);
    // Each new holder loads the typeface from assets again.
    title.setTypeface(Typeface.createFromAsset(adapter.context.getAssets(), "fonts/josr.ttf"));
  }
}
