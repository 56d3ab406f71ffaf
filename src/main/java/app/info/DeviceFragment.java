/*
 * Builds a list of device memory figures and shows it in a RecyclerView when the view is created.
 * onCreateView reads total RAM from ActivityManager and the total and free space of the data
 * directory with StatFs. Only when external storage is mounted does it also read total and free
 * external space. Each figure becomes an InfoItem passed to SensorListAdapter, and getRAMInfo
 * supplies the available-RAM text with its own choice of unit. The figures are read once per view
 * creation and are never refreshed.
 */
package app.info;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.InfoItem;
import app.ui.list.SensorListAdapter;

import com.obverix.sensorbox.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DeviceFragment extends Fragment
{

    /**
     * Replaced by a new list on each onCreateView, so items from an earlier view are dropped.
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.device_fragment, container, false);

        items = new ArrayList();

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);

        Context context = requireActivity();

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        long totalMemory = 0;

        // If no ActivityManager is returned, total RAM stays 0 and is shown as 0.00GB.
        if (activityManager != null)
        {
            activityManager.getMemoryInfo(mi);
            totalMemory = mi.totalMem;
        }

        // Dividing by 1024^3 turns 4294967296 bytes into 4.0, which is shown as 4.00GB.
        Float ram = totalMemory / (float) (1024 * 1024 * 1024);

        String path = Environment.getDataDirectory().getPath();

        StatFs statFs = new StatFs(path);
        long blockSize = statFs.getBlockSizeLong();
        long totalBlocks = statFs.getBlockCountLong();

        // The block product is computed in long before the float cast, and the float keeps about
        // seven significant digits of the byte count.
        Float fTotalBlocks = (float) (blockSize * totalBlocks);
        Float totalMem = fTotalBlocks / (float) (1024 * 1024 * 1024);

        String path2 = Environment.getDataDirectory().getPath();

        StatFs statFs2 = new StatFs(path2);
        long blockSize2 = statFs2.getBlockSizeLong();
        long availableBlocks = statFs2.getAvailableBlocksLong();

        Float fAvailableBlocks = (float) (blockSize2 * availableBlocks);
        Float aTotalMem = fAvailableBlocks / (float) (1024 * 1024 * 1024);

        long blockSize0 = 0;
        long availableBlocks0 = 0;

        long blockSize1 = 0;
        long availableBlocks1 = 0;
        // When external storage is not mounted, all four values stay 0, so both external rows show
        // 0.00.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            String path3 = Environment.getExternalStorageDirectory().getPath();
            StatFs statFs3 = new StatFs(path3);
            blockSize0 = statFs3.getBlockSizeLong();
            availableBlocks0 = statFs3.getBlockCountLong();
            blockSize1 = statFs3.getBlockSizeLong();
            availableBlocks1 = statFs3.getAvailableBlocksLong();
        }

        Float msMem = blockSize0 * availableBlocks0 / (float) (1024 * 1024 * 1024);
        Float masMem = blockSize1 * availableBlocks1 / (float) (1024 * 1024 * 1024);

        // Only the total RAM row carries a unit; the four storage rows are plain GB numbers with
        // two decimals, formatted in the default locale.
        items.add(new InfoItem("Total RAM", String.format("%.2f", ram) + "GB", R.drawable.ram));
        items.add(new InfoItem("Available RAM", getRAMInfo(v), R.drawable.ram));
        items.add(new InfoItem(getString(R.string.internal_mem), String.format("%.2f", totalMem), R.drawable.memory));
        items.add(new InfoItem(getString(R.string.av_int_mem), String.format("%.2f", aTotalMem), R.drawable.memory));
        items.add(new InfoItem(getString(R.string.external_mem), String.format("%.2f", msMem), R.drawable.memory));
        items.add(new InfoItem(getString(R.string.av_ext_mem), String.format("%.2f", masMem), R.drawable.memory));

        SensorListAdapter rcAdapter = new SensorListAdapter(items, requireActivity(), 2);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(rcAdapter);

        return v;
    }

    /**
     * Picks the largest unit whose value is strictly above 1. Exactly 1073741824 bytes therefore
     * falls through to MB and reads 1024 MB, while 1610612736 bytes reads 1.5 GB.
     */
    private String getRAMInfo(View view)
    {
        ActivityManager activityManager = (ActivityManager) requireActivity().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        // The pattern #.## drops trailing zeros and keeps at most two decimals, so 2.50 prints as
        // 2.5.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        //Determine Free Memory
        long availableBytes = mi.availMem;

        //Format memory size to TB, GB, MB, KB, or Bytes
        final double mb = availableBytes / 1048576d;
        final double gb = availableBytes / 1073741824d;
        final double tb = availableBytes / 1099511627776d;

        String memAv = "";

        if (tb > 1) {
            memAv = decimalFormat.format(tb).concat(" TB");
        } else if (gb > 1) {
            memAv = decimalFormat.format(gb).concat(" GB");
        } else if (mb > 1) {
            memAv = decimalFormat.format(mb).concat(" MB");
        } else if (availableBytes / 1024d > 1) {
            memAv = decimalFormat.format(availableBytes / 1024d).concat(" KB");
        } else {
            memAv = decimalFormat.format(availableBytes).concat(" Bytes");
        }

        return memAv;
    }
}
