/*
 * A single OnClickListener whose action is chosen by the integer kind fixed at construction, with
 * target cast to the type that kind expects. If kind and target do not match, the
 * ClassCastException surfaces only when the view is clicked. The sensor kinds (2, 6–11 and 13)
 * open a SensorPlotDialog keyed to their sensor, or show a long toast when the screen's sensor
 * field is null. The other kinds finish an activity, dismiss a dialog, show a navigation or info
 * dialog, or open a store page. Any value outside 0–19 falls to the calendar selector toggle.
 */
package app.compat;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.dialogs.CategorySheet;
import app.dialogs.NavDialog;
import app.dialogs.RateAppDialog;
import app.dialogs.SensorPlotDialog;
import app.dialogs.VolumeDialog;

import com.obverix.sensorbox.activity.Accel;
import com.obverix.sensorbox.activity.Activity;
import com.obverix.sensorbox.activity.ChopActivity;
import com.obverix.sensorbox.activity.DevInfo;
import com.obverix.sensorbox.activity.GameRotationVector;
import com.obverix.sensorbox.activity.GeoRotationVector;
import com.obverix.sensorbox.activity.Gravity;
import com.obverix.sensorbox.activity.Gyroscope;
import com.obverix.sensorbox.activity.LinearAccel;
import com.obverix.sensorbox.activity.Magnet;
import com.obverix.sensorbox.activity.MoveActivity;
import com.obverix.sensorbox.activity.RotationVector;
import com.obverix.sensorbox.activity.ShakeActivity;
import com.obverix.sensorbox.activity.TiltActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0–19 have their own cases and anything else means the
     * calendar toggle.
     */
    public final int kind;
    /**
     * The object the branch acts on; its runtime type must match the one that kind casts it to.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Read once into a local, and each case casts it to its own expected type.
        Object obj = target;
        switch (kind) {
            case 0: {
                ViewOwnerActivity owner = (ViewOwnerActivity) obj;
                Message message = null;
                Message pendingMessage;
                // A message is sent only when the clicked view is the owner's second button and
                // that button has a pending message; any other view skips straight to the handler
                // post.
                if (view == owner.secondButton && (pendingMessage = owner.secondButtonMessage) != null) {
                    // Sends a copy so the stored template message stays unsent and can be reused
                    // on the next click.
                    message = Message.obtain(pendingMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Runs on every click in this case, whichever view was pressed, posting what=1
                // with the owner's dialog to the owner's handler.
                owner.handler.obtainMessage(1, owner.dialog).sendToTarget();
                return;
            }
            case 1: {
                // Without an expanded action view the click does nothing.
                ((Toolbar) obj).collapseActionView();
                return;
            }
            case 2: {
                Accel accel = (Accel)obj;
                // A null sensor means the device lacks it: a long toast replaces the
                // plot. The string passed to SensorPlotDialog differs per screen and must match
                // the sensor shown.
                if (accel.sensor != null) {
                    new SensorPlotDialog("accel").show(accel.getSupportFragmentManager(), null);
                } else {
                    Toast.makeText(accel, "Sensor not available", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 3: {
                Activity activity = (Activity)obj;

                new NavDialog().show(activity.getSupportFragmentManager(), null);
                return;
            }
            case 4: {
                ((ChopActivity)obj).finish();
                return;
            }
            case 5: {
                // Shows the one static DevInfo.infoDialog instance rather than a new dialog, so
                // every DevInfo screen shares it.
                DevInfo.infoDialog.show(((DevInfo)obj).getSupportFragmentManager(), null);
                return;
            }
            case 6: {
                GameRotationVector gameRotationVector = (GameRotationVector)obj;
                // Same pattern as case 2, with its own plot key; cases 7–11 and 13 repeat it.
                if (gameRotationVector.sensor != null) {
                    new SensorPlotDialog("game_rot_vec").show(gameRotationVector.getSupportFragmentManager(), null);
                } else {
                    Toast.makeText(gameRotationVector, "Sensor not available", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 7: {
                GeoRotationVector geoRotationVector = (GeoRotationVector)obj;
                if (geoRotationVector.sensor != null) {
                    new SensorPlotDialog("geo_rot_vec").show(geoRotationVector.getSupportFragmentManager(), null);
                } else {
                    Toast.makeText(geoRotationVector, "Sensor not available", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 8: {
                Gravity gravity = (Gravity)obj;
                if (gravity.sensor != null) {
                    new SensorPlotDialog("gravity").show(gravity.getSupportFragmentManager(), null);
                } else {
                    Toast.makeText(gravity, "Sensor not available", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 9: {
                Gyroscope gyroscope = (Gyroscope)obj;
                if (gyroscope.sensor != null) {
                    new SensorPlotDialog("gyro").show(gyroscope.getSupportFragmentManager(), null);
                } else {
                    Toast.makeText(gyroscope, "Sensor not available", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 10: {
                LinearAccel linearAccel = (LinearAccel)obj;
                if (linearAccel.sensor != null) {
                    new SensorPlotDialog("lin_accel").show(linearAccel.getSupportFragmentManager(), null);
                } else {
                    Toast.makeText(linearAccel, "Sensor not available", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 11: {
                Magnet magnet = (Magnet)obj;
                if (magnet.sensor != null) {
                    new SensorPlotDialog("magnet").show(magnet.getSupportFragmentManager(), null);
                } else {
                    Toast.makeText(magnet, "Sensor not available", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 12: {
                ((MoveActivity)obj).finish();
                return;
            }
            case 13: {
                RotationVector rotationVector = (RotationVector)obj;
                // This screen keeps its sensor in rotationSensor rather than sensor, so the null
                // check reads that field.
                if (rotationVector.rotationSensor != null) {
                    new SensorPlotDialog("rot_vec").show(rotationVector.getSupportFragmentManager(), null);
                } else {
                    Toast.makeText(rotationVector, "Sensor not available", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 14: {
                ((ShakeActivity)obj).finish();
                return;
            }
            case 15: {
                ((TiltActivity)obj).finish();
                return;
            }
            case 16: {
                ((CategorySheet)obj).dismiss();
                return;
            }
            case 17: {
                ((SensorPlotDialog)obj).dismiss();
                return;
            }
            case 18: {
                RateAppDialog rateAppDialog = (RateAppDialog)obj;
                // Dismisses the dialog first, then launches a VIEW intent for the store listing
                // URL, which any app that can handle it may open.
                rateAppDialog.dismiss();
                rateAppDialog.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.sensorbox")));
                return;
            }
            case 19: {
                ((VolumeDialog)obj).dismiss();
                return;
            }
            default: {
                // Any kind outside 0–19 lands here, so the target must then be this calendar type.
                com.google.android.material.datepicker.CalendarState mtrlCalendarView = (com.google.android.material.datepicker.CalendarState)obj;
                int calendarMode = mtrlCalendarView.selectorMode;
                // Swaps mode 2 and mode 1: 2 becomes 1 and 1 becomes 2, while any other value,
                // such as 0, is left unchanged.
                if (calendarMode == 2) {
                    mtrlCalendarView.setSelectorMode(1);
                } else if (calendarMode == 1) {
                    mtrlCalendarView.setSelectorMode(2);
                }
                return;
            }
        }
    }

    /**
     * Arguments come in the order target then kind, the reverse of the field order.
     */
    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
