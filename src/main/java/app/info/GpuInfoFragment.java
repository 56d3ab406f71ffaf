/*
 * Shows a GPU heading and description and hosts a GLSurfaceView. Its renderer, built with mode 1
 * and this fragment, writes the GL vendor, renderer, version and extension strings into the public
 * fields once the surface exists. onCreateView inflates the layout and adds the GL view to the
 * root layout so its surface can be created. It then styles the two text views with typefaces
 * loaded from assets.
 */
package app.info;

import android.graphics.Typeface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.InfoAdapter;

import com.obverix.sensorbox.R;

import java.util.ArrayList;

public class GpuInfoFragment extends Fragment {
    public final GlSurfaceRenderer glRenderer = new GlSurfaceRenderer(1, this);
    public String vendor, rendererName, glVersion, extensions;
    public GLSurfaceView glView;
    public RelativeLayout rootLayout;
    public RecyclerView recyclerView;
    public InfoAdapter adapter;
    public ArrayList infoItems;

    public TextView sensorName, sensorDesc;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.gpu_info, container, false);

        recyclerView = v.findViewById(R.id.recycler_view);

        rootLayout = v.findViewById(R.id.root_ll);
        glView = new GLSurfaceView(requireActivity());
        // GLSurfaceView accepts setRenderer only once and before rendering starts, so the renderer
        // is set before the view is added to the layout.
        glView.setRenderer(glRenderer);

        rootLayout.addView(glView);

        infoItems = new ArrayList<>();

        sensorName = v.findViewById(R.id.sensor_name);

        sensorDesc = v.findViewById(R.id.sensor_desc);
        Typeface ralewayLight = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/josl.ttf");
        Typeface raleway = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/josr.ttf");

        // The asset held in raleway styles the name, and the one held in ralewayLight styles the
        // description.
        sensorName.setTypeface(raleway);
        sensorDesc.setTypeface(ralewayLight);

        sensorName.setText("GPU");
        sensorDesc.setText("A GPU is responsible for rendering graphics on a device.");

        return v;
    }

}
