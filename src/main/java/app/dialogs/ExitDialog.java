/*
 * Shows an exit confirmation with two choices. setupViews looks up the text views and the two
 * cards, applies two asset fonts, and wires both cards to ExitButtonListener. The yes card uses
 * action 0, which dismisses the dialog and finishes the host activity. The no card uses action 1,
 * which only dismisses it.
 */
package app.dialogs;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.base.BaseDialog;

import com.obverix.sensorbox.R;
import com.thelumiereguy.neumorphicview.views.NeumorphicCardView;

//Dialog asking the user to confirm exiting the app
public class ExitDialog extends BaseDialog {
    /**
     * These view fields are null until setupViews assigns them from the inflated layout.
     */
    public TextView sureText;
    public NeumorphicCardView yesButton;

    public TextView yesText;
    public TextView noText;
    public TextView specsText;
    public TextView coreText;
    public TextView qmText;

    public NeumorphicCardView noButton;

    @Override
    public final int getLayoutId() {
        return R.layout.exit_dialog;
    }


    @Override
    public final void setupViews(View rootView) {
        sureText = rootView.findViewById(R.id.sure);
        yesButton = rootView.findViewById(R.id.yes);
        noButton = rootView.findViewById(R.id.no);
        yesText = rootView.findViewById(R.id.yes_text);
        noText = rootView.findViewById(R.id.no_text);
        specsText = rootView.findViewById(R.id.specs);
        coreText = rootView.findViewById(R.id.core);
        qmText = rootView.findViewById(R.id.qm);

        // Both fonts are read from assets on each setup and shared by the six text views below.
        Typeface qmBoldType = Typeface.createFromAsset(requireActivity().getAssets(),"fonts/josl.ttf");
        Typeface qmType = Typeface.createFromAsset(requireActivity().getAssets(),"fonts/josr.ttf");

        sureText.setTypeface(qmBoldType);
        yesText.setTypeface(qmType);
        noText.setTypeface(qmType);
        specsText.setTypeface(qmBoldType);
        coreText.setTypeface(qmType);
        qmText.setTypeface(qmBoldType);
        // The action codes must match the switch in ExitButtonListener, where 0 is the only code
        // that also finishes the activity.
        yesButton.setOnClickListener(new ExitButtonListener(this,0));
        noButton.setOnClickListener(new ExitButtonListener(this,1));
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
