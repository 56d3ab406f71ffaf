package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;

/**
 * Holder for a test entry (item_sens); its card opens the entry's test.
 */
public final class SensorHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final ImageView image;
  public final View card;

  public SensorHolder(View view) {
    super(view);
    title = (TextView) view.findViewById(R.id.title);
    image = (ImageView) view.findViewById(R.id.image);
    card = view.findViewById(R.id.card_view);
  }
}
