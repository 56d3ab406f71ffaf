/*
 * Covers the home screen reached through Splash: its eight tiles and device line, the loading
 * dialog, the session shared between home instances, and the menu, back, rate and consent dialogs.
 * The static helpers here are also used by the other tests. row() and click() drive the
 * RecyclerView without a layout pass, shown() finds a dialog fragment after pending transactions
 * run, and started() takes the next intent a screen asked for.
 */
package com.obverix.sensorbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ExitDialog;
import app.dialogs.LoadingDialog;
import app.dialogs.NavDialog;
import app.dialogs.RateAppDialog;

import com.applovin.sdk.AppLovinCmpService;
import com.applovin.sdk.AppLovinSdk;
import com.obverix.sensorbox.activity.Activity;

import logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public final class HomeTest {

    static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates and binds the row at pos the way the list shows it. */
    static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder bound at pos gets the views and data the adapter gives that position,
        // without the list being laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    /** Clicks the card of row pos as it is shown. */
    static void click(RecyclerView list, int pos) {
        row(list, pos).findViewById(R.id.card_view).performClick();
        idle();
    }

    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        idle();
        // The first fragment of the type wins, and the idle commits pending transactions so that a
        // just-shown dialog is in the list.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static Intent started(android.app.Activity activity) {
        // Takes the intent off the queue, so a second call returns the next one, or null when none
        // is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashOpensHomeWithTilesAndDeviceLine() throws Exception {
        Activity home = AppRun.home();
        assertEquals(8, home.recyclerView.getAdapter().getItemCount());
        // The expected line is built from Build fields at run time, so it matches whatever values
        // Robolectric reports.
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL + " ( Android " + Build.VERSION.RELEASE + " )",
                ((TextView) home.findViewById(R.id.dev_name)).getText().toString());
    }

    @Test
    public void loadingDialogLastsUntilSdkReportsAndSessionIsShared() throws Exception {
        Activity home = AppRun.home();
        int resumes = home.session.resumeCount;
        // Only create runs here, so the loading dialog can be caught while it is showing; the idle
        // below lets the SDK report and close it.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        idle();
        assertFalse(loading.isShowing());
        // Resuming the second screen must reuse home's session object and add one to its resume
        // count.
        assertSame(home.session, second.start().resume().get().session);
        assertEquals(resumes + 1, home.session.resumeCount);
    }

    @Test
    public void menuOpensNavDialogWithPrivacyAndTermsPages() throws Exception {
        Activity home = AppRun.home();
        home.findViewById(R.id.menu).performClick();
        NavDialog nav = shown(home, NavDialog.class);
        nav.requireView().findViewById(R.id.pp).performClick();
        // The privacy and terms buttons each start a view intent for their page, and the intents
        // are read in the order they were clicked.
        Intent privacy = started(home);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://sensorapp.example/privacy-policy", privacy.getDataString());
        nav.requireView().findViewById(R.id.tou).performClick();
        assertEquals("https://sensorapp.example/terms-conditions", started(home).getDataString());
    }

    @Test
    public void backShowsExitDialogNoStaysYesCloses() throws Exception {
        Activity home = AppRun.home();
        home.onBackPressed();
        ExitDialog exit = shown(home, ExitDialog.class);
        // Showing the dialog alone must not finish home; only the yes button does.
        assertFalse(home.isFinishing());
        exit.requireView().findViewById(R.id.no).performClick();
        idle();
        assertFalse(exit.isAdded());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        shown(home, ExitDialog.class).requireView().findViewById(R.id.yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateAppFailsWithoutStoreAndOffersStorePage() throws Exception {
        Activity home = AppRun.home();
        // Clearing the log first keeps only this click's entries for the review-request check.
        ShadowLog.clear();
        click(home.recyclerView, 5);
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).stream()
                .anyMatch(l -> l.msg.equals("requestInAppReview (com.obverix.sensorbox)")));
        RateAppDialog rate = shown(home, RateAppDialog.class);
        rate.requireView().findViewById(R.id.rate_app).performClick();
        Intent store = started(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sensorbox", store.getDataString());
    }

    @Test
    public void eighthTileOpensConsentSheetWhoseButtonReopensConsentFlow() throws Exception {
        Activity home = AppRun.home();
        AppLovinCmpService cmp = AppLovinSdk.getInstance(home).getCmpService();
        // Reading the count before the click lets the check hold whatever number of flows startup
        // already showed.
        int flows = cmp.flowsShown;
        click(home.recyclerView, 7);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.allow_button).performClick();
        assertEquals(flows + 1, cmp.flowsShown);
        // One tap on the button both reopens the consent flow and closes the sheet.
        assertFalse(sheet.isShowing());
    }
}
