/*
 * A click listener for entries in the sensor lists; its mode decides what the item is. In mode 1
 * the item is a SensorDetailItem, and its target string picks the detail activity to start. In
 * mode 0 the item is a SensorItem: an unavailable sensor only shows a toast; otherwise its target
 * picks a test activity, or, with no matching target, its name picks the volume dialog or a
 * vibration.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.VolumeDialog;

import com.obverix.sensorbox.activity.Accel;
import com.obverix.sensorbox.activity.AccelPlay;
import com.obverix.sensorbox.activity.CompassTest;
import com.obverix.sensorbox.activity.Fingerprint;
import com.obverix.sensorbox.activity.GameRotationVector;
import com.obverix.sensorbox.activity.GeoRotationVector;
import com.obverix.sensorbox.activity.Gravity;
import com.obverix.sensorbox.activity.GyroTest;
import com.obverix.sensorbox.activity.Gyroscope;
import com.obverix.sensorbox.activity.LightPlay;
import com.obverix.sensorbox.activity.LinearAccel;
import com.obverix.sensorbox.activity.Magnet;
import com.obverix.sensorbox.activity.MagnetPlay;
import com.obverix.sensorbox.activity.Multitouch;
import com.obverix.sensorbox.activity.OtherSensors;
import com.obverix.sensorbox.activity.ProximityPlay;
import com.obverix.sensorbox.activity.RotationVector;

import model.SensorDetailItem;
import model.SensorItem;

/**
 * mode 1: a Sensors entry (SensorDetailItem) opens the detail screen its target names, or
 * OtherSensors with the "origin" extra. mode 0: a SensorPlay entry (SensorItem) opens its test,
 * shows VolumeDialog ("Speaker") or vibrates ("Vibrate"), or says the sensor is not available.
 */
public final class SensorClickListener implements View.OnClickListener {
  /**
   * Used only for its context.
   */
  public final SensorListAdapter adapter;
  public final int position;
  /**
   * Its type depends on mode: SensorDetailItem for 1, SensorItem for any other value.
   */
  public final Object item;
  public final int mode;

  public SensorClickListener(SensorListAdapter adapter, int position, Object item, int mode) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
    this.mode = mode;
  }

  @Override
  public final void onClick(View view) {
    // The context must be a FragmentActivity when the Speaker entry is clicked.
    Context context = this.adapter.context;
    Class<?> screen;
    // Any mode other than 1 takes the SensorItem path.
    if (this.mode == 1) {
      String target = ((SensorDetailItem) this.item).target;
      switch (target) {
        case "Accel": screen = Accel.class; break;
        case "Gyroscope": screen = Gyroscope.class; break;
        case "Magnet": screen = Magnet.class; break;
        case "LinearAccel": screen = LinearAccel.class; break;
        case "RotationVector": screen = RotationVector.class; break;
        case "GeoRotationVector": screen = GeoRotationVector.class; break;
        case "GameRotationVector": screen = GameRotationVector.class; break;
        case "Gravity": screen = Gravity.class; break;
        // An unknown target still opens a screen, OtherSensors.
        default: screen = OtherSensors.class;
      }
      // Every detail screen, including OtherSensors, gets the target as the "origin" extra.
      context.startActivity(new Intent(context, screen).putExtra("origin", target));
      return;
    }
    SensorItem sensorItem = (SensorItem) this.item;
    // Checked before the target, so an unavailable Speaker or Vibrate entry also only shows the
    // toast.
    if (!sensorItem.available) {
      Toast.makeText(context, sensorItem.name + " is not available on this device", Toast.LENGTH_SHORT).show();
      return;
    }
    switch (sensorItem.target) {
      case "AccelPlay": screen = AccelPlay.class; break;
      case "GyroTest": screen = GyroTest.class; break;
      case "MagnetPlay": screen = MagnetPlay.class; break;
      case "CompassTest": screen = CompassTest.class; break;
      case "LightPlay": screen = LightPlay.class; break;
      case "ProximityPlay": screen = ProximityPlay.class; break;
      case "Fingerprint": screen = Fingerprint.class; break;
      case "Multitouch": screen = Multitouch.class; break;
      // Entries with any other name fall through here and do nothing.
      default:
        // Speaker and Vibrate have no screen of their own.
        if (sensorItem.name.equals("Speaker")) {
          // No tag is given, so the dialog is shown without a tag.
          new VolumeDialog().show(((FragmentActivity) context).getSupportFragmentManager(), null);
        } else if (sensorItem.name.equals("Vibrate")) {
          ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
        }
        // Returns here because no screen was chosen for these entries.
        return;
    }
    // Test screens are started without the "origin" extra.
    context.startActivity(new Intent(context, screen));
  }
}
