/*
 * Lets the user set the media volume with a seek bar. setupViews applies the fonts and reads the
 * STREAM_MUSIC maximum and current level from AudioManager into the bar. It then attaches a
 * VolumeSeekListener that writes each new position back. The close card sends its clicks to a
 * ClickDispatcher holding this dialog and code 19.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.base.BaseDialog;
import app.compat.ClickDispatcher;

import com.obverix.sensorbox.R;

import soup.neumorphism.NeumorphCardView;

//Small dialog for adjusting the media volume
public class VolumeDialog extends BaseDialog {

    public TextView titleText;
    public SeekBar volumeSeekBar;
    public TextView volumeWarnText;
    /**
     * Assigned in setupViews. VolumeSeekListener reads it through the dialog, so the bar's
     * listener must not fire before this is set.
     */
    public AudioManager audioManager;

    @Override
    public final int getLayoutId() {
        return R.layout.volume_dialog;
    }

    @Override
    public final void setupViews(View rootView) {
        titleText = rootView.findViewById(R.id.real_plot1);
        volumeWarnText = rootView.findViewById(R.id.volume_warn);
        volumeSeekBar = rootView.findViewById(R.id.seekbar);
        NeumorphCardView dismiss = rootView.findViewById(R.id.dialog_button1);
        dismiss.setOnClickListener(new ClickDispatcher(this,19));

        Typeface qmBoldType = Typeface.createFromAsset(requireActivity().getAssets(),"fonts/josl.ttf");
        Typeface qmType = Typeface.createFromAsset(requireActivity().getAssets(),"fonts/josr.ttf");

        titleText.setTypeface(qmType);
        volumeWarnText.setTypeface(qmBoldType);

        audioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);

        // The bar range equals the stream's volume steps, so progress maps one to one: with a
        // maximum of 15 the bar runs from 0 to 15.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The listener is attached after setProgress, so setting the initial position does not
        // write the volume back.
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));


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
