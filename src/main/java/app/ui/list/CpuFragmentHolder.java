/*
 * Holds the title and value views of an item_cpufrag row, which InfoAdapter kind 1 uses for every
 * item whose type is not "core". The title gets the font from fonts/josr.ttf and the value gets
 * the font from fonts/josl.ttf.
 */
package app.ui.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;

public final class CpuFragmentHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final TextView value;
  
  public CpuFragmentHolder(InfoAdapter infoAdapter, View view) {
    super(view);
    TextView title = (TextView) view.findViewById(R.id.title);
    this.title = title;
    TextView value = (TextView) view.findViewById(R.id.value);
    this.value = value;
    Typeface lightFont = Typeface.createFromAsset(infoAdapter.context.getAssets(), "fonts/josl.ttf");
    title.setTypeface(Typeface.createFromAsset(infoAdapter.context.getAssets(), "fonts/josr.ttf"));
    value.setTypeface(lightFont);
  }
}
