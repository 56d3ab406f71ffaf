/*
 * Builds a scrollable list of device facts when the fragment's view is created. onCreateView reads
 * build constants, telephony and connectivity state, the file system and network interfaces, and
 * turns each into an InfoItem of label, text and icon. It appends them to infoItems in a fixed
 * order, which is the display order. The list goes to a SensorListAdapter on a vertical
 * LinearLayoutManager only after the last item is added.
 */
package app.info;

import util.StringUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.SensorListAdapter;

import model.InfoItem;

import com.obverix.sensorbox.R;
import com.google.android.gms.internal.ads.NetworkLabels;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

public class DeviceInfoFragment extends Fragment {
    /**
     * Replaced with a new list on every onCreateView and filled there in display order.
     */
    public ArrayList<InfoItem> infoItems;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        View v = inflater.inflate(R.layout.device_fragment, container, false);
        infoItems = new ArrayList<>();

        recyclerView = v.findViewById(R.id.recycler_view);

        TelephonyManager phoneManager = (TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE);


        infoItems.add(new InfoItem(getString(R.string.device), StringUtils.format(Build.DEVICE), R.drawable.devinfo));


        // Counts as a phone only when a TelephonyManager exists and reports a phone type other
        // than PHONE_TYPE_NONE; a missing service also gives the tablet text.
        String deviceType = (((TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE)) != null &&
                ((TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() != TelephonyManager.PHONE_TYPE_NONE)
                ? "Phone" : "Tablet or other Android device";
        infoItems.add(new InfoItem("Device Type", deviceType, R.drawable.devinfo));


        // The device counts as rooted when an su binary is found in one of these folders
        boolean rooted = false;
        String[] paths = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};
        // The search stops at the first folder holding su; File.exists checks only presence, so
        // any file named su counts.
        for (String path : paths) {
            String file = path + "su";
            if (new File(file).exists()) {
                rooted = true;
                break;
            }
        }
        // Concatenating an empty string turns the flag into the text true or false.
        infoItems.add(new InfoItem("Device Rooted?", rooted + "", R.drawable.devinfo));

        // Shows the raw getPhoneType integer, or -1 when no TelephonyManager is available.
        infoItems.add(new InfoItem("Phone Type", String.valueOf(((TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE))
                != null ? ((TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType()
                : -1), R.drawable.devinfo));


        // True only when the service exists and getSimState is SIM_STATE_READY; every other SIM
        // state gives false.
        infoItems.add(new InfoItem("Is Sim Card Ready", (((TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE)) != null && ((TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE)).getSimState() == TelephonyManager.SIM_STATE_READY) + "", R.drawable.sim_card));


        // A missing service makes the ternary yield null, which String.valueOf renders as the text
        // null.
        infoItems.add(new InfoItem("Sim Operator Name", String.valueOf((((TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE)) != null ? ((TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName() : null)), R.drawable.sim_card));


        // The mobile data switch is read through reflection
        Context context = requireActivity();
        boolean mobileDataOn;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null manager, a missing method, a failed invoke or a null result that fails
            // unboxing all throw inside the try and end in false.
            Method getDataEnabled = telephonyManager.getClass().getDeclaredMethod("getDataEnabled");
            if (getDataEnabled != null) {
                mobileDataOn = (Boolean) getDataEnabled.invoke(telephonyManager);
            } else {
                mobileDataOn = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mobileDataOn = false;
        }
        infoItems.add(new InfoItem("Data Connection Status", mobileDataOn + "", R.drawable.data_status));


        // True only when an active network exists and its type is TYPE_WIFI; no active network
        // gives false.
        infoItems.add(new InfoItem("Wifi Connection Status", (((ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)) != null && ((ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null && ((ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) + "", R.drawable.wifi));


        // Connection class code that NetworkLabels.label turns into a label; 5 stays when the connection is not recognised
        int networkClass = 5;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // A null or unavailable network gives 6; an available network that is neither Wi-Fi nor
        // mobile keeps 5.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkClass = 1;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Raw mobile subtype numbers are grouped into codes 4, 3 and 2; for example
                // subtype 13 matches case 13 and sets 2.
                switch (activeNetworkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16:
                        networkClass = 4;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        networkClass = 3;
                        break;
                    case 13:
                    case 18:
                        networkClass = 2;
                        break;
                    default:
                        // Unlisted subtypes fall back to a case-insensitive match on the subtype
                        // name: any of the three names gives 3, anything else keeps 5.
                        String subtypeName = activeNetworkInfo.getSubtypeName();
                        if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA")
                                || subtypeName.equalsIgnoreCase("CDMA2000")) {
                            networkClass = 3;
                        }
                        break;
                }
            }
        } else {
            networkClass = 6;
        }
        infoItems.add(new InfoItem("Network Type", NetworkLabels.label(networkClass), R.drawable.network_type));

        // First IPv4 address of an active, non-loopback interface
        String ipAddress = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            search:
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                // Interfaces that are down are skipped before their addresses are read.
                if (!networkInterface.isUp()) {
                    continue;
                }
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress()) {
                        String hostAddress = address.getHostAddress();
                        // Textual IPv6 addresses contain colons, so this keeps the first IPv4
                        // address, and the labelled break leaves both loops at once. With no
                        // match, or when the interface list throws, ipAddress stays null and the
                        // item shows the text null.
                        if (hostAddress.indexOf(':') < 0) {
                            ipAddress = hostAddress;
                            break search;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        infoItems.add(new InfoItem("IP Address", String.valueOf(ipAddress), R.drawable.ip));


        String brand = Build.BRAND;
        // Spaces in the brand become underscores before formatting; a null brand reaches
        // StringUtils.format unchanged.
        if (brand != null && brand.contains(" ")) brand = brand.replaceAll(" ", "_");
        infoItems.add(new InfoItem("Brand", StringUtils.format(brand), R.drawable.brand));

        infoItems.add(new InfoItem(getString(R.string.board), StringUtils.format(Build.BOARD), R.drawable.board));

        infoItems.add(new InfoItem("Bootloader", StringUtils.format(Build.BOOTLOADER), R.drawable.bootloader));

        infoItems.add(new InfoItem("Build Host", StringUtils.format(Build.HOST), R.drawable.build_host));

        infoItems.add(new InfoItem("Build ID", StringUtils.format(Build.ID), R.drawable.build_id));

        infoItems.add(new InfoItem("Build Tags", StringUtils.format(Build.TAGS), R.drawable.build_tags));

        infoItems.add(new InfoItem("Build User", StringUtils.format(Build.USER), R.drawable.build_user));

        infoItems.add(new InfoItem("Build Version Codename", StringUtils.format(Build.VERSION.CODENAME), R.drawable.version));

        infoItems.add(new InfoItem("Build Version Incremental", StringUtils.format(Build.VERSION.INCREMENTAL), R.drawable.version));

        infoItems.add(new InfoItem("Build Version Release", StringUtils.format(Build.VERSION.RELEASE), R.drawable.version));

        infoItems.add(new InfoItem("Display Version", StringUtils.format(Build.DISPLAY), R.drawable.version));

        infoItems.add(new InfoItem("Fingerprint", StringUtils.format(Build.FINGERPRINT), R.drawable.fprint));

        infoItems.add(new InfoItem("Hardware", StringUtils.format(Build.HARDWARE), R.drawable.board));

        // The kernel version is the JVM os.version property, shown without StringUtils.format.
        infoItems.add(new InfoItem("Kernel Version", System.getProperty("os.version"), R.drawable.board));
        // uptimeMillis counts time since boot, leaving out time spent in deep sleep.
        long millis = SystemClock.uptimeMillis();

        // Days, then hours modulo 24, then minutes modulo 60: 90,000,000 ms gives 1 day, 25 % 24 =
        // 1 hour and 1,500 % 60 = 0 minutes, shown as 1d:1h:0m.
        infoItems.add(new InfoItem("System Uptime",
                (int) TimeUnit.MILLISECONDS.toDays(millis) + "d:" + (int) TimeUnit.MILLISECONDS.toHours(millis) % 24 + "h:" + (int) TimeUnit.MILLISECONDS.toMinutes(millis) % 60 + "m", R.drawable.board));


        SensorListAdapter adapter = new SensorListAdapter(infoItems, requireActivity(), 2);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        return v;
    }

}
