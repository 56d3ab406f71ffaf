/*
 * Holds the label, icon and card of one item_catsheet row, which is SensorListAdapter's kind 0
 * list. On bind the adapter fills the icon and label and gives cardView an ItemClickListener of
 * kind 0. The label's font is read from fonts/josr.ttf through the adapter's context.
 */
package app.ui.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;
import com.thelumiereguy.neumorphicview.views.NeumorphicCardView;

public final class CategorySheetHolder extends RecyclerView.ViewHolder {
  public final NeumorphicCardView cardView;
  public final TextView categoryLabel;
  public final ImageView icon;
  
  public CategorySheetHolder(SensorListAdapter sensorListAdapter, View view) {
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
