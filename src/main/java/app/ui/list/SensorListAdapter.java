/*
 * Feeds six RecyclerView lists, chosen by kind, each with one row layout. Kind 0 is the category
 * sheet, 1 the category grid, 2 device info rows, 3 event rows, 4 SensorItem rows and any other
 * kind SensorDetailItem rows. onCreateViewHolder inflates the layout and holder for the kind, and
 * onBindViewHolder casts both the holder and the item to the classes that match it, so the list
 * contents must fit the kind. Clickable rows get a new listener on every bind, which captures the
 * position and routes the tap to ItemClickListener or SensorClickListener.
 */
package app.ui.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;
import com.bumptech.glide.Glide;

import model.CategoryItem;
import model.EventItem;
import model.InfoItem;
import model.SensorDetailItem;
import model.SensorItem;

import java.util.List;

public final class SensorListAdapter extends RecyclerView.Adapter {
  /**
   * Holders and click listeners use this context for fonts, Glide and starting activities.
   * ItemClickListener casts it to DevInfo for kind 0 and to Activity for kind 1.
   */
  public final Context context;
  /**
   * The element class depends on kind: CategoryItem for 0 and 1, InfoItem for 2, EventItem for 3,
   * SensorItem for 4, and SensorDetailItem otherwise.
   */
  public final List items;
  public final int kind;
  
  public SensorListAdapter(List items, Context context, int kind) {
    this.kind = kind;
    this.items = items;
    this.context = context;
  }
  
  @Override
  public final int getItemCount() {
    // Every kind returns the list size.
    switch (this.kind) {
      default:
        return this.items.size();
      case 5:
        return this.items.size();
      case 4:
        return this.items.size();
      case 3:
        return this.items.size();
      case 2:
        return this.items.size();
      case 1:
        return this.items.size();
      case 0:
        break;
    } 
    return this.items.size();
  }
  
  @Override
  public final long getItemId(int index) {
    // Returns RecyclerView.NO_ID for every row, so no row has a stable id.
    return RecyclerView.NO_ID;
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Kind 0 breaks out of the switch and is bound by the sheet code after it, while every other
    // kind returns inside the switch.
    switch (this.kind) {
      default: {
        SensorItemHolder itemHolder = (SensorItemHolder) holder;
        SensorDetailItem item = (SensorDetailItem) this.items.get(position);
        itemHolder.title.setText(item.name);
        // The title font is loaded again from fonts/josr.ttf on every bind.
        Typeface regularFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/josr.ttf");
        itemHolder.title.setTypeface(regularFont);
        Glide.with(this.context).load(item.icon).into(itemHolder.image);
        // SensorClickListener is given the item with mode 1 here, and with mode 0 for SensorItem
        // rows.
        itemHolder.card.setOnClickListener(new SensorClickListener(this, position, item, 1));
        return;
      }
      case 4: {
        SensorItemHolder sensorHolder = (SensorItemHolder) holder;
        SensorItem sensorItem = (SensorItem) this.items.get(position);
        sensorHolder.title.setText(sensorItem.name);
        Typeface regularFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/josr.ttf");
        sensorHolder.title.setTypeface(regularFont);
        Glide.with(this.context).load(sensorItem.icon).into(sensorHolder.image);
        sensorHolder.card.setOnClickListener(new SensorClickListener(this, position, sensorItem, 0));
        return;
      }
      case 3: {
        EventHolder eventHolder = (EventHolder) holder;
        EventItem eventItem = (EventItem) this.items.get(position);
        eventHolder.title.setText(eventItem.name);
        Glide.with(this.context).load(eventItem.icon).into(eventHolder.image);
        // Event rows use ItemClickListener kind 2, which opens one screen per position.
        eventHolder.card.setOnClickListener(new ItemClickListener(this, position, 2));
        return;
      }
      case 2: {
        // Device info rows set their fonts on every bind and get no click listener.
        DevInfoHolder infoHolder = (DevInfoHolder) holder;
        InfoItem infoItem = (InfoItem) this.items.get(position);
        infoHolder.title.setText(infoItem.title);
        String value = infoItem.value;
        TextView valueView = infoHolder.value;
        valueView.setText(value);
        Typeface lightFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/josl.ttf");
        Typeface regularFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/josr.ttf");
        infoHolder.title.setTypeface(regularFont);
        valueView.setTypeface(lightFont);
        Glide.with(this.context).load(infoItem.image).into(infoHolder.image);
        return;
      }
      case 1: {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        CategoryItem categoryItem = (CategoryItem) this.items.get(position);
        Glide.with(this.context).load(categoryItem.icon).into(categoryHolder.icon);
        categoryHolder.categoryLabel.setText(categoryItem.name);
        // Only the row at position 4 is resized. applyDimension turns 20dp into pixels by the
        // display density, so on a density 2.0 screen it gives 40, and the int cast drops any
        // fraction.
        if (position == 4) {
          // The fifth category icon is drawn at 20dp
          Resources resources = this.context.getResources();
          View iconView = categoryHolder.icon;
          iconView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, resources.getDisplayMetrics());
          iconView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, resources.getDisplayMetrics());
          iconView.requestLayout();
        }
        // Category rows use ItemClickListener kind 1, whose action depends on the position.
        categoryHolder.cardView.setOnClickListener(new ItemClickListener(this, position, 1));
        return;
      }
      case 0:
        break;
    } 
    CategorySheetHolder sheetHolder = (CategorySheetHolder) holder;
    CategoryItem item = (CategoryItem) this.items.get(position);
    Glide.with(this.context).load(item.icon).into(sheetHolder.icon);
    sheetHolder.categoryLabel.setText(item.name);
    // Sheet rows use ItemClickListener kind 0, which needs the context to be a DevInfo activity.
    sheetHolder.cardView.setOnClickListener(new ItemClickListener(this, position, 0));
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Kind 4 and every unlisted kind share item_sens and SensorItemHolder, while kind 0 gets
    // item_catsheet after the switch.
    switch (this.kind) {
      default: {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sens, parent, false);
        return new SensorItemHolder(view);
      }
      case 4: {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sens, parent, false);
        return new SensorItemHolder(view);
      }
      case 3: {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        return new EventHolder(this, view);
      }
      case 2: {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_devinf, parent, false);
        return new DevInfoHolder(view);
      }
      case 1: {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryHolder(this, view);
      }
      case 0:
        break;
    } 
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catsheet, parent, false);
    return new CategorySheetHolder(this, view);
  }
}
