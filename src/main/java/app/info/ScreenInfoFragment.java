/*
 * Builds a list of display facts as InfoItems, reusing the device_fragment layout: resolution,
 * diagonal size, height, width, density and the GL ES version. Everything is read once in
 * onCreateView from the default display, the resources' display metrics and ActivityManager, then
 * shown through a SensorListAdapter.
 */
package app.info;

import util.StringUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.SensorListAdapter;

import model.InfoItem;

import com.obverix.sensorbox.R;

import java.util.ArrayList;

public class ScreenInfoFragment extends Fragment {
    public ArrayList<InfoItem> infoItems;
    public RecyclerView recyclerView;
    public float density;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.device_fragment, container, false);
        infoItems = new ArrayList<>();

        recyclerView = v.findViewById(R.id.recycler_view);

        // The display is null when no WindowManager comes back, and the resolution item then shows
        // StringUtils.format of an empty string.
        Display display = ((WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE)) != null ? ((WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay() : null;

        DisplayMetrics resolutionMetrics = new DisplayMetrics();
        if (display != null) display.getMetrics(resolutionMetrics);
        // Height comes first: a portrait display 1080 wide and 2400 tall shows 2400x1080.
        infoItems.add(new InfoItem(getString(R.string.screen_res), display != null ? StringUtils.format(resolutionMetrics.heightPixels + "x" + resolutionMetrics.widthPixels) : StringUtils.format(""), R.drawable.screen_res));


        Point size = new Point();
        ((WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Each side in pixels divided by its dpi gives inches; for 1080 by 2400 at 400 dpi that is
        // 2.7 and 6.0, sqrt(43.29) ≈ 6.58, rounded to 6.6 inches.
        double x = Math.pow((double) size.x / dm.xdpi, 2);
        double y = Math.pow((double) size.y / dm.ydpi, 2);

        infoItems.add(new InfoItem("Screen Size", Math.round(10 * Math.sqrt(x + y)) / 10d + " inches", R.drawable.screen_res));

        // getMetrics reports the app's usable area, which can be smaller than the getRealSize
        // result above.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

        infoItems.add(new InfoItem("Screen Height", metrics.heightPixels + " pixels", R.drawable.screen_res));
        infoItems.add(new InfoItem("Screen Width", metrics.widthPixels + " pixels", R.drawable.screen_res));


        // The integer densityDpi is stored in the float field and cast back to int for display.
        density = getResources().getDisplayMetrics().densityDpi;
        infoItems.add(new InfoItem(getString(R.string.screen_density), ((int) density) + " ppi (approx.)", R.drawable.screen_dens));

        final ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        StringBuilder sb = new StringBuilder();
        sb.append(configurationInfo.getGlEsVersion());
        // parseFloat throws NumberFormatException out of onCreateView when the GL ES version text
        // is not a number.
        Float.parseFloat(sb.toString());


        final GLSurfaceView surfaceView = new GLSurfaceView(requireActivity());
        // Mode 0 makes this renderer's onSurfaceCreated do nothing.
        surfaceView.setRenderer(new GlSurfaceRenderer(0, this));
        infoItems.add(new InfoItem(getString(R.string.gles), sb.toString(), R.drawable.gles));


        SensorListAdapter adapter = new SensorListAdapter(infoItems, requireActivity(), 2);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        return v;
    }

}
