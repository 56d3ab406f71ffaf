/*
 * Caches the two title and text pairs and the two BatteryMeterView widgets of one battery_meters
 * row, so that InfoAdapter can fill them on each bind without looking them up again. The
 * constructor gives both titles the font from fonts/josr.ttf and both texts the font from
 * fonts/josl.ttf. It reads these through the adapter's context each time a holder is built.
 */
package app.ui.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;

import eo.view.batterymeter.BatteryMeterView;

public final class BatteryMetersHolder extends RecyclerView.ViewHolder {
  /**
   * InfoAdapter sets this meter to the item's level on bind, and sets batteryMeter2 to 100 every
   * time.
   */
  public final BatteryMeterView batteryMeter;
  public final BatteryMeterView batteryMeter2;
  public final TextView secondTriviaText;
  public final TextView secondTriviaTitle;
  public final TextView triviaText;
  public final TextView triviaTitle;
  
  public BatteryMetersHolder(InfoAdapter infoAdapter, View view) {
    super(view);
    // The inflated layout must contain every id looked up here, because each result is used
    // directly without a null check.
    TextView triviaTitle = (TextView) view.findViewById(R.id.trivia_title);
    this.triviaTitle = triviaTitle;
    TextView triviaText = (TextView) view.findViewById(R.id.trivia_text);
    this.triviaText = triviaText;
    TextView secondTriviaTitle = (TextView) view.findViewById(R.id.trivia_title1);
    this.secondTriviaTitle = secondTriviaTitle;
    TextView secondTriviaText = (TextView) view.findViewById(R.id.trivia_text1);
    this.secondTriviaText = secondTriviaText;
    Typeface lightFont = Typeface.createFromAsset(infoAdapter.context.getAssets(), "fonts/josl.ttf");
    Typeface regularFont = Typeface.createFromAsset(infoAdapter.context.getAssets(), "fonts/josr.ttf");
    triviaTitle.setTypeface(regularFont);
    triviaText.setTypeface(lightFont);
    secondTriviaTitle.setTypeface(regularFont);
    secondTriviaText.setTypeface(lightFont);
    BatteryMeterView batteryMeter = (BatteryMeterView) view.findViewById(R.id.battery_meter);
    this.batteryMeter = batteryMeter;
    BatteryMeterView secondBatteryMeter = (BatteryMeterView) view.findViewById(R.id.battery_meter1);
    this.batteryMeter2 = secondBatteryMeter;
  }
}
