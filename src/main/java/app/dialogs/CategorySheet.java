/*
 * Builds the category picker sheet: a title in a font loaded from assets, a three-column grid of
 * seven fixed CategoryItem entries, and a close card. setupViews fills an ArrayList in display
 * order and hands it to a SensorListAdapter. The adapter is attached to the RecyclerView after the
 * layout manager and animator. Clicks on the close card go to a ClickDispatcher holding this sheet
 * and code 16, while dismissSheet closes the dialog held in DevInfo.
 */
package app.dialogs;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialog;
import app.compat.ClickDispatcher;
import model.CategoryItem;
import app.ui.list.SensorListAdapter;

import com.obverix.sensorbox.R;
import com.obverix.sensorbox.activity.DevInfo;

import java.util.ArrayList;

import soup.neumorphism.NeumorphCardView;

//Class for the sheet displayed while selecting a category
public class CategorySheet extends BaseDialog {
    @Override
    public final int getLayoutId() {
        return R.layout.category_sheet;
    }

    @Override
    public final void setupViews(View rootView) {
        TextView titleText = rootView.findViewById(R.id.real_plot1);
        // createFromAsset reads the font file again on each setup. If the asset is missing it
        // throws, and the rest of setupViews does not run.
        Typeface qmType = Typeface.createFromAsset(requireActivity().getAssets(),"fonts/josr.ttf");
        titleText.setTypeface(qmType);

        RecyclerView grid = rootView.findViewById(R.id.catsheet_rv);
        // List order is grid order: with three columns the seven items fill rows of 3, 3 and 1.
        ArrayList<CategoryItem> array = new ArrayList<>();

        String device = getString(R.string.device);
            array.add(new CategoryItem(device,R.drawable.devinfo));
        String display = getString(R.string.display);
            array.add(new CategoryItem(display,R.drawable.display));
        String battery = getString(R.string.battery);
            array.add(new CategoryItem(battery, R.drawable.battery));
        String memory = getString(R.string.mem_storage);
            array.add(new CategoryItem(memory, R.drawable.memory));
        // Unlike the four entries above, these three labels are string literals rather than
        // resources, so they stay the same in every locale.
        array.add(new CategoryItem("Gpu",R.drawable.gpu));
        array.add(new CategoryItem("Cpu", R.drawable.cpu));
        array.add(new CategoryItem("Thermal", R.drawable.thermal));

        SensorListAdapter adapter = new SensorListAdapter(array,requireActivity(), 0);

        // A span count of 3 sets the number of columns in the grid.
        GridLayoutManager manager = new GridLayoutManager(requireActivity(), 3);
        DefaultItemAnimator animator = new DefaultItemAnimator();

        grid.setLayoutManager(manager);
        grid.setItemAnimator(animator);
        grid.setAdapter(adapter);

        NeumorphCardView dismiss = rootView.findViewById(R.id.dialog_button1);
        dismiss.setOnClickListener(new ClickDispatcher(this,16));
    }
    /**
     * Static, so it can be called without a sheet instance. It acts on DevInfo.infoDialog, never on
     * this sheet.
     */
    public static void dismissSheet(){
        DevInfo.infoDialog.dismiss();
    }

    @Override
    public final float getSizeRatio() {
        return 0.9F;
    }

    /**
     * The lifecycle overrides only call super; being final, they cannot be overridden by a
     * subclass.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
