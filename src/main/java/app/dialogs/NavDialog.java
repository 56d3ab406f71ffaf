/*
 * Info dialog whose two text views open external pages. setupViews applies two asset fonts and
 * gives each link view a LinkClickListener holding this dialog and an action code. The listener
 * starts the view intent through this dialog.
 */
package app.dialogs;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.base.BaseDialog;

import com.obverix.sensorbox.R;

//Info dialog with links to the privacy policy and terms of use
public class NavDialog extends BaseDialog {

    @Override
    public final void setupViews(View rootView) {
        TextView madeByText = rootView.findViewById(R.id.made_by);
        TextView atxText = rootView.findViewById(R.id.atx_std);
        TextView pp = rootView.findViewById(R.id.pp);
        TextView tou = rootView.findViewById(R.id.tou);

        Typeface qmBoldType = Typeface.createFromAsset(requireActivity().getAssets(),"fonts/josl.ttf");
        Typeface qmType = Typeface.createFromAsset(requireActivity().getAssets(),"fonts/josr.ttf");

        madeByText.setTypeface(qmBoldType);
        atxText.setTypeface(qmType);
        pp.setTypeface(qmBoldType);
        tou.setTypeface(qmBoldType);

        // The pp view uses code 0 for the privacy policy and the tou view uses code 1 for the
        // terms page.
        pp.setOnClickListener(new LinkClickListener(this,0));
        tou.setOnClickListener(new LinkClickListener(this,1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.nav_dialog;
    }

    @Override
    public final float getSizeRatio() {
        return 0.9F;
    }

    /**
     * Only calls super; this dialog has no pause or destroy overrides of its own.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
