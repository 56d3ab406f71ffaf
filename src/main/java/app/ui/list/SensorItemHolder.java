/*
 * Keeps the title, image and card views of a list entry, found once by id, so the adapter can bind
 * text, an icon and a click target.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;

/**
 * Holder for a sensor list or test entry (item_sens); its card opens the entry.
 */
public final class SensorItemHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final ImageView image;
  public final View card;

  public SensorItemHolder(View view) {
    super(view);
    title = (TextView) view.findViewById(R.id.title);
    image = (ImageView) view.findViewById(R.id.image);
    // Kept as a plain View, so the layout's card_view may be any view type.
    card = view.findViewById(R.id.card_view);
  }
}
