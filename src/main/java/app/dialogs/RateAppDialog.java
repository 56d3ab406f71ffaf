/*
 * Shows a rate-the-app prompt. setupViews sets asset fonts on the message and the button label,
 * and sends clicks on the rate card to a ClickDispatcher holding this dialog and code 18. The
 * other overrides return the layout id and size ratio or only call super.
 */
package app.dialogs;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.base.BaseDialog;
import app.compat.ClickDispatcher;

import com.obverix.sensorbox.R;

import soup.neumorphism.NeumorphCardView;

public class RateAppDialog extends BaseDialog {

    @Override
    public final void setupViews(View rootView) {
        TextView rateText = rootView.findViewById(R.id.rate_text);
        // The button label is only a TextView; the clickable view is the card looked up below.
        TextView buttonText = rootView.findViewById(R.id.button);

        Typeface qmBoldType = Typeface.createFromAsset(requireActivity().getAssets(),"fonts/josl.ttf");
        Typeface qmType = Typeface.createFromAsset(requireActivity().getAssets(),"fonts/josr.ttf");

        rateText.setTypeface(qmBoldType);
        buttonText.setTypeface(qmType);

        NeumorphCardView rate = rootView.findViewById(R.id.rate_app);
        rate.setOnClickListener(new ClickDispatcher(this,18));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rate_app;
    }
    @Override
    public final float getSizeRatio() {
        return 0.9F;
    }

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
