/*
 * Builds the processor screen's rows in onCreateView. It reads the model from /proc/cpuinfo and
 * each core's frequencies from its cpufreq files under /sys. A "core" header row starts each group
 * and "det" rows follow it. Each read falls back to a fixed text on any error, so a missing or
 * unreadable file never stops the list from being built.
 */
package app.info;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.InfoAdapter;

import model.TypedItem;

import com.obverix.sensorbox.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * Lists what the device reports about its processor: a "core" header for the processor and one
 * for each core, each followed by its detail rows.
 */
public class CpuFragment extends Fragment {
    public ArrayList<TypedItem> items;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.device_fragment, container, false);
        items = new ArrayList<>();
        recyclerView = v.findViewById(R.id.recycler_view);

        // Counts the processors available to the runtime, which can be fewer than the physical
        // cores.
        int cores = Runtime.getRuntime().availableProcessors();
        // A header row has an empty value.
        items.add(new TypedItem("Processor", "", "core"));
        items.add(new TypedItem("Model", cpuModel(), "det"));
        items.add(new TypedItem("Cores", String.valueOf(cores), "det"));
        // String.valueOf shows "null" if the property is absent.
        items.add(new TypedItem("Architecture", String.valueOf(System.getProperty("os.arch")), "det"));
        items.add(new TypedItem("Supported ABIs", String.join(", ", Build.SUPPORTED_ABIS), "det"));
        // Cores are numbered from 0, which matches the cpuN directory names.
        for (int i = 0; i < cores; i++) {
            String dir = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/";
            items.add(new TypedItem("Core " + i, "", "core"));
            items.add(new TypedItem("Minimum Frequency", frequency(dir + "cpuinfo_min_freq"), "det"));
            items.add(new TypedItem("Maximum Frequency", frequency(dir + "cpuinfo_max_freq"), "det"));
            // The min and max are hardware limits; scaling_cur_freq is the frequency the governor
            // has set right now.
            items.add(new TypedItem("Current Frequency", frequency(dir + "scaling_cur_freq"), "det"));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new InfoAdapter(items, requireActivity(), 1));
        return v;
    }

    /** The model line of /proc/cpuinfo, or Build.HARDWARE where none can be read. */
    private static String cpuModel() {
        // try-with-resources closes the reader on return as well as on error.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // The first line with either key wins. A line "Hardware : X" gives "X", the text
                // after the colon, trimmed.
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception ignored) {
        }
        return Build.HARDWARE;
    }

    /** A kHz figure from /sys in MHz, or "Not available" where the file cannot be read. */
    private static String frequency(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            // The file holds kHz; integer division truncates, so 1804800 gives "1804 MHz". An
            // empty file makes readLine() return null, which throws and is caught below.
            return Long.parseLong(reader.readLine().trim()) / 1000 + " MHz";
        } catch (Exception e) {
            // Also covers offline cores whose cpufreq files are missing.
            return "Not available";
        }
    }
}
