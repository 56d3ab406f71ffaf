/*
 * Builds the battery screen's rows in onCreateView from the sticky ACTION_BATTERY_CHANGED intent,
 * plus the charge counter read from BatteryManager. Passing a null receiver to registerReceiver
 * only returns the last broadcast; no receiver is registered. Each figure becomes a MeterItem: the
 * level row also carries the derived capacity, and the other rows are "det" rows with an icon. The
 * list is built once per view creation, so it shows a snapshot and does not update.
 */
package app.info;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.InfoAdapter;

import model.MeterItem;

import com.obverix.sensorbox.R;

import java.util.ArrayList;

/**
 * Lists the battery state of the last battery-changed broadcast: the level and the full capacity
 * on the two meters, then health, status, power source, technology, temperature and voltage.
 */
public class BatteryFragment extends Fragment {
    /**
     * Rebuilt from scratch each time the view is created.
     */
    public ArrayList<MeterItem> items;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.device_fragment, container, false);
        items = new ArrayList<>();
        recyclerView = v.findViewById(R.id.recycler_view);

        // The sticky broadcast holds the current state; without one every figure reads as unknown.
        Intent battery = requireActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // An empty intent makes every getIntExtra below return its default.
        if (battery == null) battery = new Intent();
        // Scales the raw level to a percentage; for example, level 45 of scale 100 gives 45.
        // max(1, …) prevents division by zero when the scale is 0.
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / Math.max(1, battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
        // Charge counter (µAh) over the level gives the full capacity in mAh.
        int counter = ((BatteryManager) requireActivity().getSystemService(android.content.Context.BATTERY_SERVICE))
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        // counter / (level / 100) is the full charge in µAh, and dividing by 1000 gives mAh;
        // together that is counter / (10 × level). For example, 2,000,000 µAh at 50 % gives 4000
        // mAh. A counter or level of zero gives "Unknown".
        String capacity = counter > 0 && level > 0 ? counter / (10 * level) + " mAh" : "Unknown";
        items.add(new MeterItem("Battery Level", level + "%", level, "meter", "Capacity", capacity));

        // Defaults to 1, which maps to "Unknown".
        int health = battery.getIntExtra(BatteryManager.EXTRA_HEALTH, 1);
        String[] healths = {"Unknown", "Unknown", "Good", "Overheat", "Dead", "Over voltage", "Failure", "Cold"};
        // An index past the end of the array falls back to entry 0, "Unknown".
        items.add(new MeterItem("Health", healths[health < healths.length ? health : 0], R.drawable.battery, "det", null, null));
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, 1);
        String[] statuses = {"Unknown", "Unknown", "Charging", "Discharging", "Not charging", "Full"};
        items.add(new MeterItem("Status", statuses[status < statuses.length ? status : 0], R.drawable.battery, "det", null, null));
        // 0 means not plugged in, and it also covers any unlisted source; both show "Battery".
        String source = switch (battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
            case BatteryManager.BATTERY_PLUGGED_AC -> "AC";
            case BatteryManager.BATTERY_PLUGGED_USB -> "USB";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless";
            default -> "Battery";
        };
        items.add(new MeterItem("Power Source", source, R.drawable.battery, "det", null, null));
        // String.valueOf turns a missing extra into the text "null" instead of throwing.
        items.add(new MeterItem("Technology", String.valueOf(battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)), R.drawable.battery, "det", null, null));
        // Temperature comes in tenths of a degree Celsius.
        items.add(new MeterItem("Temperature", battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " °C", R.drawable.temperature, "det", null, null));
        // Shown as reported, in millivolts.
        items.add(new MeterItem("Voltage", battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV", R.drawable.battery, "det", null, null));

        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The third argument is 0 here, 1 for the CPU list and 2 for the GPU list.
        recyclerView.setAdapter(new InfoAdapter(items, requireActivity(), 0));
        return v;
    }
}
