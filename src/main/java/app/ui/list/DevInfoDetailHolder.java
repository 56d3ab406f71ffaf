/*
 * Holds the title, value and image of an item_devinf row, which InfoAdapter kind 0 uses for items
 * whose type is not "meter". On bind the adapter sets both texts and loads iconOrLevel into the
 * image with Glide. The title and value fonts come from fonts/josr.ttf and fonts/josl.ttf.
 */
package app.ui.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;

public final class DevInfoDetailHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final TextView value;
  public final ImageView image;
  
  public DevInfoDetailHolder(InfoAdapter infoAdapter, View view) {
    super(view);
    TextView title = (TextView) view.findViewById(R.id.title);
    this.title = title;
    TextView value = (TextView) view.findViewById(R.id.value);
    this.value = value;
    ImageView image = (ImageView) view.findViewById(R.id.image);
    this.image = image;
    Typeface lightFont = Typeface.createFromAsset(infoAdapter.context.getAssets(), "fonts/josl.ttf");
    title.setTypeface(Typeface.createFromAsset(infoAdapter.context.getAssets(), "fonts/josr.ttf"));
    value.setTypeface(lightFont);
  }
}
