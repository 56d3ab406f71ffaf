/*
 * Holds the label, icon and card of one item_category row, which SensorListAdapter builds for kind
 * 1. On bind the adapter loads the icon, sets the label and attaches the click listener to
 * cardView. The label's font comes from fonts/josr.ttf, read through the adapter's context.
 */
package app.ui.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;
import com.thelumiereguy.neumorphicview.views.NeumorphicCardView;

public final class CategoryHolder extends RecyclerView.ViewHolder {
  public final NeumorphicCardView cardView;
  public final TextView categoryLabel;
  public final ImageView icon;
  
  public CategoryHolder(SensorListAdapter sensorListAdapter, View view) {
    super(view);
    TextView categoryLabel = (TextView) view.findViewById(R.id.category);
    this.categoryLabel = categoryLabel;
    ImageView icon = (ImageView) view.findViewById(R.id.image);
    this.icon = icon;
    NeumorphicCardView cardView = (NeumorphicCardView) view.findViewById(R.id.card_view);
    this.cardView = cardView;
    categoryLabel.setTypeface(Typeface.createFromAsset(sensorListAdapter.context.getAssets(), "fonts/josr.ttf"));
  }
}
