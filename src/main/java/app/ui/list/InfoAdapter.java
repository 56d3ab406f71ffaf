/*
 * Feeds one of three RecyclerView lists, chosen by kind, each with two row layouts. Kind 0 shows
 * MeterItem rows as detail rows or a battery meter pair, kind 1 shows TypedItem rows as CPU rows
 * or core rows, and any other kind shows TypedItem rows as sensor detail or trivia rows.
 * getItemViewType reads the item's type string and returns 1 or 2, and onCreateViewHolder inflates
 * the layout and holder for that number. onBindViewHolder recomputes the type to decide which
 * holder class to cast to, so all three methods must agree for each kind.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;
import com.bumptech.glide.Glide;

import eo.view.batterymeter.BatteryMeterView;

import model.MeterItem;
import model.TypedItem;

import java.util.List;

public final class InfoAdapter extends RecyclerView.Adapter {
  /**
   * The holders read their asset fonts through this context, and onBindViewHolder hands it to
   * Glide.
   */
  public final Context context;
  /**
   * A raw list whose elements must be MeterItem for kind 0 and TypedItem for every other kind; the
   * casts below are unchecked.
   */
  public final List items;
  public final int kind;
  public final int primaryViewType;
  public final int secondaryViewType;
  
  public InfoAdapter(List items, Context context, int kind) {
    this.kind = kind;
    // These view type numbers are fixed at 1 and 2, and in every kind only the secondary type
    // selects the special layout.
    this.secondaryViewType = 2;
    this.primaryViewType = 1;
    this.items = items;
    this.context = context;
  }
  
  @Override
  public final int getItemCount() {
    switch (this.kind) {
      default:
        return this.items.size();
      case 1:
        return this.items.size();
      case 0:
        break;
    }
    return this.items.size();
  }
  
  @Override
  public final int getItemViewType(int position) {
    // Example: with kind 1, an item of type "core" yields 2 and is drawn by a CpuCoreHolder, while
    // any other type yields 1. Every kind other than 0 and 1 leaves the switch and is tested for
    // "trivia" below.
    switch (this.kind) {
      default:
        break;
      case 1:
        if (!((TypedItem) this.items.get(position)).type.equals("core"))
          return this.primaryViewType;
        return this.secondaryViewType;
      case 0:
        if (!((MeterItem) this.items.get(position)).type.equals("meter"))
          return this.primaryViewType;
        return this.secondaryViewType;
    } 
    if (!((TypedItem) this.items.get(position)).type.equals("trivia"))
      return this.primaryViewType;
    return this.secondaryViewType;
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The default branch and kind 1 return inside the switch, while kind 0 breaks out and is bound
    // by the MeterItem code after it.
    switch (this.kind) {
      default: {
        TypedItem typedItem = (TypedItem) this.items.get(position);
        if (getItemViewType(position) == this.primaryViewType) {
          SensorDetailHolder detailHolder = (SensorDetailHolder) holder;
          detailHolder.title.setText(typedItem.title);
          detailHolder.value.setText(typedItem.value);
        } else {
          SensorTriviaHolder triviaHolder = (SensorTriviaHolder) holder;
          triviaHolder.title.setText(typedItem.title);
          triviaHolder.text.setText(typedItem.value);
        }
        return;
      }
      case 1: {
        TypedItem typedItem = (TypedItem) this.items.get(position);
        if (getItemViewType(position) == this.primaryViewType) {
          CpuFragmentHolder cpuHolder = (CpuFragmentHolder) holder;
          cpuHolder.title.setText(typedItem.title);
          cpuHolder.value.setText(typedItem.value);
        } else {
          ((CpuCoreHolder) holder).triviaTitle.setText(typedItem.title);
        }
        return;
      }
      case 0:
        break;
    } 
    MeterItem meterItem = (MeterItem) this.items.get(position);
    if (getItemViewType(position) == this.primaryViewType) {
      DevInfoDetailHolder infoDetailHolder = (DevInfoDetailHolder) holder;
      infoDetailHolder.title.setText(meterItem.title);
      infoDetailHolder.value.setText(meterItem.value);
      // iconOrLevel is the image source here and the charge level in the meter branch below.
      Glide.with(this.context).load(meterItem.iconOrLevel).into(infoDetailHolder.image);
    } else {
      BatteryMetersHolder metersHolder = (BatteryMetersHolder) holder;
      metersHolder.triviaTitle.setText(meterItem.title);
      metersHolder.triviaText.setText(meterItem.value);
      BatteryMeterView meterView = metersHolder.batteryMeter;
      // The first meter shows the item's level, while the second is always set to 100, so only the
      // first one reflects the item.
      Integer n = meterItem.iconOrLevel;
      meterView.setChargeLevel(n);
      Integer fullLevel = 100;
      metersHolder.batteryMeter2.setChargeLevel(fullLevel);
      metersHolder.secondTriviaTitle.setText(meterItem.secondTitle);
      metersHolder.secondTriviaText.setText(meterItem.secondValue);
    } 
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each kind pairs view types 1 and 2 with its own layouts and holders; kind 0 reaches the
    // item_devinf and battery_meters layouts after the switch.
    switch (this.kind) {
      default: {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == this.primaryViewType) {
          View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sensdet, parent, false);
          viewHolder = new SensorDetailHolder(this, view);
        } else {
          View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_senstriv, parent, false);
          viewHolder = new SensorTriviaHolder(this, view);
        }
        return viewHolder;
      }
      case 1: {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == this.primaryViewType) {
          View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cpufrag, parent, false);
          viewHolder = new CpuFragmentHolder(this, view);
        } else {
          View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cpucore, parent, false);
          viewHolder = new CpuCoreHolder(this, view);
        }
        return viewHolder;
      }
      case 0:
        break;
    } 
    RecyclerView.ViewHolder viewHolder;
    if (viewType == this.primaryViewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_devinf, parent, false);
      viewHolder = new DevInfoDetailHolder(this, view);
    } else {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.battery_meters, parent, false);
      viewHolder = new BatteryMetersHolder(this, view);
    } 
    return viewHolder;
  }
}
