/*
 * Holds the single title view of an item_cpucore row. InfoAdapter kind 1 uses it for items whose
 * type is "core" and fills it with the item's title only. Its font comes from fonts/josl.ttf.
 */
package app.ui.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;

public final class CpuCoreHolder extends RecyclerView.ViewHolder {
  public final TextView triviaTitle;
  
  public CpuCoreHolder(InfoAdapter infoAdapter, View view) {
    super(view);
    TextView triviaTitle = (TextView) view.findViewById(R.id.trivia_title);
    this.triviaTitle = triviaTitle;
    Typeface lightFont = Typeface.createFromAsset(infoAdapter.context.getAssets(), "fonts/josl.ttf");
    triviaTitle.setTypeface(lightFont);
  }
}
