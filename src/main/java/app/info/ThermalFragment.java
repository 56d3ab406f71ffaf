/*
 * Shows the device's thermal status as a word in statusView and keeps it current. onCreateView
 * inflates the layout and sets fixed title and description text with two typefaces loaded from
 * assets. On Android Q or later it then reads the current status from PowerManager and registers a
 * ThermalStatusListener that rewrites statusView on each change, and onDestroyView unregisters
 * that listener. Below Q a fixed not-supported message is shown and no listener is created.
 */
package app.info;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.PowerManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obverix.sensorbox.R;

public class ThermalFragment extends Fragment {

    /**
     * Assigned in onCreateView and written by ThermalStatusListener, so the listener relies on
     * onCreateView having run first.
     */
    public TextView statusView;

    /**
     * Null until a view is created on Q or later, and it is not cleared after removal in
     * onDestroyView.
     */
    public ThermalStatusListener listener;

    public ThermalFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.thermal_fragment, container, false);

        TextView titleView = (TextView) view.findViewById(R.id.thermal_title);
        statusView = (TextView) view.findViewById(R.id.thermal_status);

        titleView.setText("Thermal Status");

        TextView nameView = (TextView) view.findViewById(R.id.sensor_name);
        TextView descView = (TextView) view.findViewById(R.id.sensor_desc);

        nameView.setText("Thermal");
        descView.setText("This reports the thermal condition of the device.");

        // Both typefaces are loaded from assets on every view creation; boldfont goes to the
        // description and status, and regularfont goes to the name and title.
        Typeface boldfont = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/josl.ttf");
        Typeface regularfont = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/josr.ttf");

        nameView.setTypeface(regularfont);
        descView.setTypeface(boldfont);
        titleView.setTypeface(regularfont);

        statusView.setTypeface(boldfont);

        PowerManager powerManager = (PowerManager) requireActivity().getSystemService(Context.POWER_SERVICE);

        // getCurrentThermalStatus and addThermalStatusListener exist only from API 29 (Q), and
        // this check guards both calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {

            int thermalStatus = powerManager.getCurrentThermalStatus();

            switch (thermalStatus)
            {
                case PowerManager.THERMAL_STATUS_LIGHT:
                    statusView.setText("Light");
                    break;
                case PowerManager.THERMAL_STATUS_MODERATE:
                    statusView.setText("Moderate");
                    break;
                case PowerManager.THERMAL_STATUS_SEVERE:
                    statusView.setText("Severe");
                    break;
                case PowerManager.THERMAL_STATUS_CRITICAL:
                    statusView.setText("Critical");
                    break;
                case PowerManager.THERMAL_STATUS_EMERGENCY:
                    statusView.setText("Emergency");
                    break;
                case PowerManager.THERMAL_STATUS_SHUTDOWN:
                    statusView.setText("Shutdown");
                    break;
                case PowerManager.THERMAL_STATUS_NONE:
                    statusView.setText("Normal");
                    break;
                // A negative status matches no case and is below 7, so statusView keeps whatever
                // text the layout gave it.
                default:
                    // Only statuses above the known range are reported as unsupported
                    if (thermalStatus >= 7)
                    {
                        statusView.setText("The device is not supported.");
                    }
                    break;
            }

            // Registered after the first read, so later changes overwrite it; onDestroyView
            // removes it again, so a rebuilt view holds just one.
            listener = new ThermalStatusListener(this);
            // With no executor given, callbacks arrive on the main thread, which lets the listener
            // set view text directly.
            powerManager.addThermalStatusListener(listener);
        }
        else
        {
            statusView.setText("The android version is not supported.");
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        // Below Q listener is null, so nothing is removed, and removeThermalStatusListener is
        // never called on older releases.
        if (listener != null) {
            ((PowerManager) requireActivity().getSystemService(Context.POWER_SERVICE)).removeThermalStatusListener(listener);
        }
        super.onDestroyView();
    }
}
