/*
 * Walks the device-info screen opened from home tile 3. A bottom sheet lists seven pages, and
 * picking one closes the sheet and shows that page in page_container. Each page's list is
 * flattened to text with '|' separators and searched for values set up first through Robolectric
 * shadows: a Wi-Fi network, a charging battery at 42%, storage sizes, a proxy GL10 for the GPU
 * page, and thermal listeners on PowerManager. Further tests check the DRM screen from tile 4 and
 * the network label table.
 */
package com.obverix.sensorbox;

import static com.obverix.sensorbox.HomeTest.click;
import static com.obverix.sensorbox.HomeTest.idle;
import static com.obverix.sensorbox.HomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.info.GpuInfoFragment;

import com.google.android.gms.internal.ads.NetworkLabels;
import com.obverix.sensorbox.activity.Activity;
import com.obverix.sensorbox.activity.DRMInfo;
import com.obverix.sensorbox.activity.DevInfo;

import eo.view.batterymeter.BatteryMeterView;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public final class DeviceTest {

    /**
     * Goes depth first in child order and appends every TextView's text, buttons included since
     * they extend TextView, each followed by '|', so a label and its value read "Label|value|".
     */
    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The texts of every row of the list, joined by '|'. */
    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts(row(list, i), out);
        return out.toString();
    }

    /**
     * The idle lets the shown dialog fragment attach, so its dialog and list exist before they are
     * looked up through DevInfo.infoDialog.
     */
    private static RecyclerView openSheet(DevInfo dev) {
        dev.findViewById(R.id.dialog_button).performClick();
        idle();
        return DevInfo.infoDialog.getDialog().findViewById(R.id.catsheet_rv);
    }

    /** Picks tile pos in a newly opened sheet and returns the page then shown. */
    private static Fragment page(DevInfo dev, int pos) {
        click(openSheet(dev), pos);
        assertFalse("the sheet closes", DevInfo.infoDialog.isAdded());
        Fragment page = dev.getSupportFragmentManager().findFragmentById(R.id.page_container);
        assertTrue(page.getView().isShown());
        return page;
    }

    private static String pageRows(DevInfo dev, int pos) {
        return rows(page(dev, pos).getView().findViewById(R.id.recycler_view));
    }

    @Test
    public void deviceSheetShowsEachPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Network and battery state are set before anything starts, so they are in place whenever
        // the pages read them.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // A sticky broadcast stays available to later receivers; level 42 of scale 100 is expected
        // on the page as 42%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));

        Activity home = AppRun.home();
        click(home.recyclerView, 3);
        DevInfo dev = AppRun.next(home, DevInfo.class);

        // The sheet is opened once for the count and then dismissed, because page() opens a new
        // sheet for every pick.
        assertEquals(7, openSheet(dev).getAdapter().getItemCount());
        DevInfo.infoDialog.dismiss();
        idle();

        String device = pageRows(dev, 0);
        assertTrue(device, device.contains("Device Type|") && device.contains("Network Type|Wi-Fi|")
                && device.contains("System Uptime|"));
        assertTrue(pageRows(dev, 1).contains("Screen Size|"));

        // The first battery row holds the meter view, so its charge level is read straight from
        // the widget rather than from text.
        RecyclerView battery = page(dev, 2).getView().findViewById(R.id.recycler_view);
        View meters = row(battery, 0);
        assertEquals(42, (int) ((BatteryMeterView) meters.findViewById(R.id.battery_meter)).chargeLevel);
        assertTrue(rows(battery), rows(battery).startsWith("Battery Level|42%|") && rows(battery).contains("Status|Charging|"));

        // 2^18 blocks of 4096 bytes is 1 GB inside, 2^19 is 2 GB on the mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 0, 0);
        // 2^18 of the external blocks are available, which gives the 1.00 available figure; both
        // registrations come before page 3 is built.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 19, 1 << 18, 1 << 18);
        String memory = pageRows(dev, 3);
        assertTrue(memory, memory.contains("Total RAM|") && memory.contains("Internal memory (GB)|1.00|")
                && memory.contains("External memory (GB)|2.00|Available external memory (GB)|1.00|"));

        GpuInfoFragment gpu = (GpuInfoFragment) page(dev, 4);
        Map<Integer, String> gl = new HashMap<>();
        gl.put(GL10.GL_VENDOR, "StandInVendor");
        gl.put(GL10.GL_RENDERER, "StandInRenderer");
        gl.put(GL10.GL_VERSION, "OpenGL ES 3.2");
        gl.put(GL10.GL_EXTENSIONS, "GL_OES_standin");
        // The proxy answers glGetString from the map by its integer argument and returns null for
        // every other GL call.
        GL10 stand = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (p, m, a) -> m.getName().equals("glGetString") ? gl.get((Integer) a[0]) : null);
        gpu.glRenderer.onSurfaceCreated(stand, null);
        // The repeated call, with 4 rows still expected after it, shows that a second surface
        // creation does not add the rows again.
        gpu.glRenderer.onSurfaceCreated(stand, null);
        idle();
        assertEquals(4, gpu.recyclerView.getAdapter().getItemCount());
        String gpuRows = rows(gpu.recyclerView);
        for (String s : gl.values()) assertTrue(gpuRows, gpuRows.contains(s));

        String cpu = pageRows(dev, 5);
        // The expected core count is built at run time from availableProcessors, so the check
        // holds on any host.
        assertTrue(cpu, cpu.startsWith("Processor|") && cpu.contains("Core 0|")
                && cpu.contains("Cores|" + Runtime.getRuntime().availableProcessors() + "|"));

        // Opening the thermal page twice makes a second instance replace the first.
        page(dev, 6);
        View thermal = page(dev, 6).getView();
        TextView status = thermal.findViewById(R.id.thermal_status);
        assertEquals("Normal", status.getText().toString());
        PowerManager power = (PowerManager) dev.getSystemService(Context.POWER_SERVICE);
        assertEquals("the replaced page's listener is gone", 1, shadowOf(power).getThermalStatusListeners().size());
        // Each registered listener is called by hand with the severe status, as the power service
        // would call it, and the status view must follow.
        for (Object l : shadowOf(power).getThermalStatusListeners()) {
            ((PowerManager.OnThermalStatusChangedListener) l).onThermalStatusChanged(PowerManager.THERMAL_STATUS_SEVERE);
        }
        assertEquals("Severe", status.getText().toString());
    }

    @Test
    public void drmShowsBothSchemes() throws Exception {
        Activity home = AppRun.home();
        click(home.recyclerView, 4);
        DRMInfo drm = AppRun.next(home, DRMInfo.class);
        // Robolectric's MediaDrm (isCryptoSchemeSupported false for both) still opens both schemes
        // and reads every property as null: all rows, empty values.
        assertEquals("Widevine|Vendor||Version||Description||Algorithms||Security Level||System ID||HDCP Level||"
                + "Max HDCP Level||Usage Reporting||Maximum No. of Open Sessions||No. of Open Sessions||"
                + "ClearKey|Vendor||Version||Description||", rows(drm.findViewById(R.id.drm_recycler)));
    }

    @Test
    public void networkClassLabels() {
        // Index 5 maps to Unknown like index 0, and 6 is the no-connection label; the loop checks
        // every index from 0 to 6.
        String[] labels = {"Unknown", "Wi-Fi", "4G", "3G", "2G", "Unknown", "No connection"};
        for (int i = 0; i < labels.length; i++) assertEquals(labels[i], NetworkLabels.label(i));
    }
}
