/*
 * Receives thermal status changes from PowerManager and writes the matching word into the owning
 * ThermalFragment's statusView, using the same words as the fragment's first read.
 */
package app.info;

import android.os.PowerManager;

public final class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {

    /**
     * Held strongly; the fragment unregisters this listener in onDestroyView.
     */
    public final ThermalFragment fragment;

    public ThermalStatusListener(ThermalFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onThermalStatusChanged(int status)
    {
        // Unlike the fragment's switch, this one has no default, so an unknown status leaves the
        // previous text on screen.
        switch (status)
        {
            case PowerManager.THERMAL_STATUS_LIGHT:
                fragment.statusView.setText("Light");
                break;
            case PowerManager.THERMAL_STATUS_MODERATE:
                fragment.statusView.setText("Moderate");
                break;
            case PowerManager.THERMAL_STATUS_SEVERE:
                fragment.statusView.setText("Severe");
                break;
            case PowerManager.THERMAL_STATUS_CRITICAL:
                fragment.statusView.setText("Critical");
                break;
            case PowerManager.THERMAL_STATUS_EMERGENCY:
                fragment.statusView.setText("Emergency");
                break;
            case PowerManager.THERMAL_STATUS_SHUTDOWN:
                fragment.statusView.setText("Shutdown");
                break;
            case PowerManager.THERMAL_STATUS_NONE:
                fragment.statusView.setText("Normal");
                break;
        }
    }
}
