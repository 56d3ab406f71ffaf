/*
 * Writes each seek bar position straight to the STREAM_MUSIC volume through the owning
 * VolumeDialog's audioManager.
 */
package app.dialogs;

import android.media.AudioManager;
import android.widget.SeekBar;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VolumeDialog dialog;

    public VolumeSeekListener(VolumeDialog dialog){
        this.dialog=dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // fromUser is ignored, so programmatic changes are written too. Flags 0 shows no system
        // volume UI and plays no sound.
        dialog.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress,0);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
