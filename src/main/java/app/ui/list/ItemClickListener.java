/*
 * Handles taps on list rows, choosing the action from kind and the row position captured when the
 * listener was made. Kind 0 swaps the page shown in a DevInfo activity, and kind 1 runs one entry
 * of the menu in Activity. Kind 2 opens one of the motion or face screens, and any other kind
 * treats the position as a year picked in the date picker's year list. The owner adapter supplies
 * either the context or the calendar state, and nothing is kept between clicks.
 */
package app.ui.list;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.obverix.sensorbox.R;
import com.obverix.sensorbox.activity.Activity;
import com.obverix.sensorbox.activity.ChopActivity;
import com.obverix.sensorbox.activity.DRMInfo;
import com.obverix.sensorbox.activity.DevInfo;
import com.obverix.sensorbox.activity.FaceActivity;
import com.obverix.sensorbox.activity.MoveActivity;
import com.obverix.sensorbox.activity.SensorEvents;
import com.obverix.sensorbox.activity.SensorPlay;
import com.obverix.sensorbox.activity.Sensors;
import com.obverix.sensorbox.activity.ShakeActivity;
import com.obverix.sensorbox.activity.TiltActivity;
import com.google.android.material.datepicker.YearListAdapter;

import app.dialogs.CategorySheet;
import app.info.BatteryFragment;
import app.info.CpuFragment;
import app.info.DeviceFragment;
import app.info.DeviceInfoFragment;
import app.info.GpuInfoFragment;
import app.info.ScreenInfoFragment;
import app.info.ThermalFragment;
import app.widget.ConsentClickListener;

import logging.Logger;
import pending.PendingResult;
import pending.ResultListener;
import playreview.ReviewError;
import playreview.ReviewRequest;
import results.ResultSource;
import review.ReviewClient;
import service.ServiceClient;

import java.util.Calendar;

import soup.neumorphism.NeumorphCardView;

public final class ItemClickListener implements View.OnClickListener {
  public final RecyclerView.Adapter owner;
  
  /**
   * This is the row index at bind time; in the year list it is used as the year itself.
   */
  public final int position;
  
  /**
   * Selects the branch of onClick. SensorListAdapter passes 0 for its sheet rows, 1 for its
   * category rows and 2 for its event rows.
   */
  public final int kind;

  /**
   * owner must be a SensorListAdapter for kinds 0 to 2 and a YearListAdapter for any other kind. The casts in
   * onClick are unchecked.
   */
  public ItemClickListener(RecyclerView.Adapter owner, int position, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        // Shows the chosen device info page in DevInfo
        FragmentManager fragmentManager = ((DevInfo) ((SensorListAdapter) owner).context).getSupportFragmentManager();
        // A new transaction is begun on every click, and it is committed only in a matched case.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Positions 0 to 6 each close the category sheet first and then replace the page. Any
        // other position leaves the transaction uncommitted and the sheet open. Example: position
        // 2 closes the sheet and shows a BatteryFragment.
        switch (this.position) {
          case 0:
            CategorySheet.dismissSheet();
            transaction.replace(R.id.page_container, new DeviceInfoFragment(), null);
            transaction.commit();
            break;
          case 1:
            CategorySheet.dismissSheet();
            transaction.replace(R.id.page_container, new ScreenInfoFragment(), null);
            transaction.commit();
            break;
          case 2:
            CategorySheet.dismissSheet();
            transaction.replace(R.id.page_container, new BatteryFragment(), null);
            transaction.commit();
            break;
          case 3:
            CategorySheet.dismissSheet();
            transaction.replace(R.id.page_container, new DeviceFragment(), null);
            transaction.commit();
            break;
          case 4:
            CategorySheet.dismissSheet();
            transaction.replace(R.id.page_container, new GpuInfoFragment(), null);
            transaction.commit();
            break;
          case 5:
            CategorySheet.dismissSheet();
            transaction.replace(R.id.page_container, new CpuFragment(), null);
            transaction.commit();
            break;
          case 6:
            CategorySheet.dismissSheet();
            transaction.replace(R.id.page_container, new ThermalFragment(), null);
            transaction.commit();
            break;
          default:
            break;
        }
        return;
      }
      case 1: {
        // The adapter's context must be this app's Activity, which also holds the review manager
        // and the preferences used below.
        Activity activity = (Activity) ((SensorListAdapter) owner).context;
        // Positions 0 to 4 start a new screen, while 5 to 7 stay on the current screen and show a
        // review flow or a dialog.
        switch (position) {
          case 0:
            activity.startActivity(new Intent(activity, Sensors.class));
            break;
          case 1:
            activity.startActivity(new Intent(activity, SensorPlay.class));
            break;
          case 2:
            activity.startActivity(new Intent(activity, SensorEvents.class));
            break;
          case 3:
            activity.startActivity(new Intent(activity, DevInfo.class));
            break;
          case 4:
            activity.startActivity(new Intent(activity, DRMInfo.class));
            break;
          case 5: {
            // Asks the Play Store for an in-app review
            ReviewClient reviewClient = (ReviewClient) activity.review.manager;
            // logger is read from the ReviewClient class, not from this instance.
            Logger logger = ReviewClient.logger;
            logger.info("requestInAppReview (%s)", reviewClient.packageName);
            ServiceClient serviceClient = reviewClient.serviceClient;
            PendingResult pendingResult;
            // Without a service client no request is sent. A PendingResult is built and marked as
            // failed at once, so the listener attached below still runs.
            if (serviceClient == null) {
              logger.error("Play Store app is either not installed or not the official version");
              ReviewError reviewError = new ReviewError(-1, 1);
              pendingResult = new PendingResult(5);
              pendingResult.setFailure(reviewError);
            } else {
              // One ResultSource is handed to the request twice and to execute once, and its
              // result field is the PendingResult that the listener waits on.
              ResultSource resultSource = new ResultSource();
              serviceClient.execute(new ReviewRequest(reviewClient, resultSource, resultSource, 3), resultSource);
              pendingResult = resultSource.result;
            }
            // Both paths end here, so ResultListener gets either the immediate failure or the
            // outcome of the request.
            pendingResult.addListener(new ResultListener(activity, 8));
            break;
          }
          case 6: {
            // A missing is_purchased key counts as false; a stored true only shows a toast and
            // opens no dialog.
            if (activity.preferences.getBoolean("is_purchased", false)) {
              Toast.makeText(activity, "You are already a pro user.", Toast.LENGTH_SHORT).show();
              break;
            }
            // Builds a cancelable dialog that spans the screen width and dims the content behind
            // it by half. Taps on the buy card go to a ModeClickListener made with the activity
            // and 3.
            Dialog dialog = new Dialog(activity);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.pro_dialog);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(0.5F);
            TextView titleView = (TextView) dialog.findViewById(R.id.title);
            TextView subtextView = (TextView) dialog.findViewById(R.id.subtext);
            TextView noAdsTitle = (TextView) dialog.findViewById(R.id.noads_title);
            TextView noAdsSubtext = (TextView) dialog.findViewById(R.id.noads_subtext);
            TextView supportTitle = (TextView) dialog.findViewById(R.id.support_title);
            TextView supportSubtext = (TextView) dialog.findViewById(R.id.support_subtext);
            TextView buttonView = (TextView) dialog.findViewById(R.id.button);
            ((NeumorphCardView) dialog.findViewById(R.id.buy_pro))
                .setOnClickListener(new com.applovin.impl.a.a.ModeClickListener(activity, 3));
            // Titles and the button get the font from fonts/josr.ttf and the subtexts get the font
            // from fonts/josl.ttf. Both fonts are loaded again on every click.
            Typeface lightFont = Typeface.createFromAsset(activity.getAssets(), "fonts/josl.ttf");
            Typeface regularFont = Typeface.createFromAsset(activity.getAssets(), "fonts/josr.ttf");
            buttonView.setTypeface(regularFont);
            titleView.setTypeface(regularFont);
            subtextView.setTypeface(lightFont);
            noAdsTitle.setTypeface(regularFont);
            noAdsSubtext.setTypeface(lightFont);
            supportTitle.setTypeface(regularFont);
            supportSubtext.setTypeface(lightFont);
            dialog.show();
            break;
          }
          case 7: {
            // This settings dialog sits at the bottom of the window with a transparent window
            // background.
            Dialog dialog = new Dialog(activity);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.settings);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            TextView allowButton = (TextView) dialog.findViewById(R.id.allow_button);
            TextView allowText = (TextView) dialog.findViewById(R.id.allow_text);
            Typeface regularFont = Typeface.createFromAsset(activity.getAssets(), "fonts/josr.ttf");
            allowText.setTypeface(regularFont);
            allowButton.setTypeface(regularFont);
            // ConsentClickListener is given the dialog together with the activity.
            allowButton.setOnClickListener(new ConsentClickListener(activity, dialog));
            dialog.show();
            break;
          }
          default:
            break;
        }
        return;
      }
      case 2:
        // Event rows map position 0 to ShakeActivity, 1 to MoveActivity, 2 to ChopActivity, 3 to
        // FaceActivity and 4 to TiltActivity, and other positions do nothing. Each screen is
        // started from the adapter's context.
        if (position != 0) {
          if (position != 1) {
            if (position != 2) {
              if (position != 3) {
                if (position == 4) {
                  SensorListAdapter adapter = (SensorListAdapter) owner;
                  adapter.context.startActivity(new Intent(adapter.context, TiltActivity.class));
                }
              } else {
                SensorListAdapter adapter = (SensorListAdapter) owner;
                adapter.context.startActivity(new Intent(adapter.context, FaceActivity.class));
              }
            } else {
              SensorListAdapter adapter = (SensorListAdapter) owner;
              adapter.context.startActivity(new Intent(adapter.context, ChopActivity.class));
            }
          } else {
            SensorListAdapter adapter = (SensorListAdapter) owner;
            adapter.context.startActivity(new Intent(adapter.context, MoveActivity.class));
          }
        } else {
          SensorListAdapter adapter = (SensorListAdapter) owner;
          adapter.context.startActivity(new Intent(adapter.context, ShakeActivity.class));
        }
        return;
      default: {
        // Year picked in the date picker: clamp the month to the allowed range
        YearListAdapter yearAdapter = (YearListAdapter) owner;
        // The new month is built from position and the month field of the month currently shown.
        com.google.android.material.datepicker.CalendarMonth month = com.google.android.material.datepicker.CalendarMonth.of(position,
            yearAdapter.calendar.currentMonth.month);
        com.google.android.material.datepicker.CalendarState calendarView = yearAdapter.calendar;
        com.google.android.material.datepicker.MonthBounds constraints = calendarView.bounds;
        com.google.android.material.datepicker.CalendarMonth start = constraints.start;
        Calendar startCalendar = start.firstDay;
        Calendar monthCalendar = month.firstDay;
        // Clamps by comparing first days. With bounds March 2020 to November 2025 and August
        // shown, picking 2019 gives August 2019, which is before the start, so March 2020 is used;
        // picking 2026 gives November 2025.
        if (monthCalendar.compareTo(startCalendar) < 0) {
          month = start;
        } else {
          com.google.android.material.datepicker.CalendarMonth end = constraints.end;
          if (monthCalendar.compareTo(end.firstDay) > 0) {
            month = end;
          }
        }
        // The clamped month becomes current, and after that the selector mode is set to 1.
        calendarView.setCurrentMonth(month);
        calendarView.setSelectorMode(1);
        return;
      }
    }
  }
}
