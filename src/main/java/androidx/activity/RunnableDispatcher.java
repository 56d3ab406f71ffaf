/*
 * Runs one deferred action chosen by kind on the object it was given. Kinds 13 to 16 reload an
 * interstitial ad on the screen behind an AdListener. Kind 17 rebuilds the GPU fragment's list
 * from the strings its renderer stored. Any other kind runs the plot loop for a SensorPlotDialog.
 * The caller must pass a target whose class matches the kind, or the casts fail.
 */
package androidx.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialogs.SensorPlotDialog;
import app.info.GlSurfaceRenderer;
import app.info.GpuInfoFragment;
import app.ui.list.InfoAdapter;
import app.widget.AdListener;

import com.obverix.sensorbox.activity.DevInfo;
import com.obverix.sensorbox.activity.SensorEvents;
import com.obverix.sensorbox.activity.SensorPlay;
import com.obverix.sensorbox.activity.Sensors;

import model.TypedItem;

/**
 * One Runnable for several owners, picked by kind: 13-16 reload the interstitial of DevInfo,
 * SensorEvents, SensorPlay and Sensors; 17 shows the GPU strings the renderer read; 18 is the
 * plot loop of SensorPlotDialog.
 */
public final class RunnableDispatcher implements Runnable {

    /**
     * Holds an AdListener for kinds 13 to 16, a GlSurfaceRenderer for 17, and a SensorPlotDialog
     * otherwise.
     */
    public final Object target;

    /**
     * Selects the branch in run(); it is fixed when the object is built.
     */
    public final int kind;

    public RunnableDispatcher(Object target, int kind) {

        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {

        switch (kind) {

            // Kinds 13 to 16 differ only in the owner's class and in the name of its ad field.
            case 13 -> ((DevInfo) ((AdListener) target).owner).interstitialAd.loadAd();
            case 14 -> ((SensorEvents) ((AdListener) target).owner).interstitialAd.loadAd();
            case 15 -> ((SensorPlay) ((AdListener) target).owner).adInterstitial.loadAd();
            case 16 -> ((Sensors) ((AdListener) target).owner).adInterstitial.loadAd();
            case 17 -> {

                // The renderer holds its fragment as a plain reference, so it is cast back here.
                GpuInfoFragment fragment = (GpuInfoFragment) ((GlSurfaceRenderer) target).fragment;

                // Clears the list first so that running this again replaces the four rows instead
                // of adding a second set.
                fragment.infoItems.clear();
                fragment.infoItems.add(new TypedItem("Vendor", fragment.vendor, "det"));
                fragment.infoItems.add(new TypedItem("Renderer", fragment.rendererName, "det"));
                fragment.infoItems.add(new TypedItem("Version", fragment.glVersion, "det"));
                fragment.infoItems.add(new TypedItem("Extensions", fragment.extensions, "det"));

                // A new adapter is built and attached on every run, and the layout manager and
                // animator are set again each time.
                fragment.adapter = new InfoAdapter(fragment.infoItems, fragment.requireActivity(), 2);
                fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
                fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
                fragment.recyclerView.setAdapter(fragment.adapter);
            }
            default -> {

                // Lets the dialog take one reading per tick until the dialog interrupts this thread.
                SensorPlotDialog dialog = (SensorPlotDialog) target;
                // Each pass sets the flag again, so the dialog gets at most one reading per 100 ms
                // tick.
                while (!Thread.currentThread().isInterrupted()) {
                    dialog.awaitingFirstReading = true;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // When sleep is interrupted it clears the thread's interrupt flag, so
                        // without this return the loop test would pass and the loop would never
                        // end.
                        return;
                    }
                }
            }
        }
    }
}
