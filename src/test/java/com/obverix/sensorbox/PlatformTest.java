/*
 * Exercises compat, widget and date-picker helpers one at a time under Robolectric. Each test
 * builds just the views, listeners or fake dispatcher that a helper touches, calls the helper
 * directly and asserts on the state it leaves. Tests share only the application context, so their
 * order does not matter. Anything a helper posts to the main looper is seen only after the test
 * idles that looper.
 */
package com.obverix.sensorbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Process;
import android.text.method.PasswordTransformationMethod;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

import app.compat.BackInvokeCompat;
import app.compat.ClickDispatcher;
import app.compat.DeferredViewRunnable;
import app.compat.LocaleConfigs;
import app.compat.ViewOwnerActivity;
import app.ui.list.ItemClickListener;
import app.widget.AdListener;
import app.widget.DelayedLaunchThread;

import com.google.android.gms.internal.ads.AdEventListener;
import com.google.android.material.datepicker.MonthBounds;
import com.google.android.material.datepicker.CalendarState;
import com.google.android.material.datepicker.CalendarMonth;
import com.google.android.material.datepicker.YearListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ui.ClearTextEndIcon;
import ui.DropdownEndIcon;
import ui.PasswordToggleEndIcon;

import w4.AdHost;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * Plain views built on it need no activity; the dropdown case instead uses a started
     * activity's content view, since a popup needs a window to show in.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void clearTextIconEmptiesFieldAndDropdownIconToggles() {
        EditText field = new EditText(app);
        field.setText("abc");
        // With "abc" in the field, refreshState must show the icon; once the click empties the
        // field, the icon must be INVISIBLE, not GONE.
        ClearTextEndIcon icon = new ClearTextEndIcon(app, field);
        icon.refreshState();
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.INVISIBLE, icon.getVisibility());
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AutoCompleteTextView choices = new AutoCompleteTextView(screen);
        screen.setContentView(choices);
        DropdownEndIcon dropdown = new DropdownEndIcon(screen, choices);
        // One icon both opens and closes the list, so two clicks must toggle the popup on and then
        // off.
        dropdown.performClick();
        assertTrue(choices.isPopupShowing());
        dropdown.performClick();
        assertFalse(choices.isPopupShowing());
    }

    @Test
    public void passwordToggleSwapsVisibilityKeepingCaret() {
        EditText field = new EditText(app);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The caret is placed at 3 before either click, so both asserts check that it survives
        // each swap of transformation method.
        field.setSelection(3);
        PasswordToggleEndIcon icon = new PasswordToggleEndIcon(app, field);
        icon.performClick();
        assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
        assertTrue(icon.isActivated());
        icon.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
        assertFalse(icon.isActivated());
    }

    @Test
    public void calendarToggleSwapsOnlyDayAndYearModes() {
        CalendarState calendar = new CalendarState(new MonthBounds(CalendarMonth.of(2000, 0), CalendarMonth.of(2010, 11)), CalendarMonth.of(2005, 5));
        ClickDispatcher toggle = new ClickDispatcher(calendar, 42);
        // A null view is passed, so this dispatcher branch must not read its argument.
        toggle.onClick(null);
        assertEquals(2, calendar.selectorMode);
        toggle.onClick(null);
        assertEquals(1, calendar.selectorMode);
        // A mode outside 1 and 2, here 5, must pass through a click unchanged: only those two
        // values are swapped.
        calendar.selectorMode = 5;
        toggle.onClick(null);
        assertEquals(5, calendar.selectorMode);
    }

    @Test
    public void pickedYearIsClampedAndCalendarShowsDays() {
        // Worked case with the range (2000, 2) to (2010, 7): picking 1990 gives the start object
        // itself, picking 2020 gives the end object, and each pick sets selectorMode back from 2
        // to 1.
        CalendarMonth start = CalendarMonth.of(2000, 2), end = CalendarMonth.of(2010, 7);
        CalendarState calendar = new CalendarState(new MonthBounds(start, end), CalendarMonth.of(2005, 5));
        YearListAdapter years = new YearListAdapter(calendar);
        calendar.selectorMode = 2;
        new ItemClickListener(years, 1990, 3).onClick(null);
        assertSame(start, calendar.currentMonth);
        assertEquals(1, calendar.selectorMode);
        new ItemClickListener(years, 2020, 3).onClick(null);
        assertSame(end, calendar.currentMonth);
        // The current month is now the end, (2010, 7), so the in-range year 2004 keeps month 7.
        // The result is compared by firstDay because it need not be either bound.
        new ItemClickListener(years, 2004, 3).onClick(null);
        assertEquals(CalendarMonth.of(2004, 7).firstDay, calendar.currentMonth.firstDay);
    }

    @Test
    public void secondButtonSendsCopyOfItsMessageThenDismiss() {
        List<String> got = new ArrayList<>();
        // Records each message as "what:obj". The `|| true` keeps the result true, marking the
        // message handled so that handleMessage is not called.
        Handler handler = new Handler(Looper.getMainLooper(), m -> got.add(m.what + ":" + m.obj) || true);
        ViewOwnerActivity owner = new ViewOwnerActivity();
        owner.secondButton = new View(app);
        // One Message serves both clicks. Since a Message that is in use can't be sent again, two
        // deliveries of 7 (obj null) show that a copy is sent each time.
        owner.secondButtonMessage = handler.obtainMessage(7);
        owner.handler = handler;
        owner.dialog = new Dialog(app);
        ClickDispatcher click = new ClickDispatcher(owner, 0);
        // Expected trace: each second-button click gives the copied 7 and then what 1 with the
        // dialog as obj, while the click on another view gives only the 1. Hence 7, 1, 7, 1, 1.
        click.onClick(owner.secondButton);
        click.onClick(owner.secondButton);
        click.onClick(new View(app));
        shadowOf(Looper.getMainLooper()).idle();
        String dismiss = "1:" + owner.dialog;
        assertEquals(List.of("7:null", dismiss, "7:null", dismiss, dismiss), got);
    }

    @Test
    public void deferredRunnableUsesContainerOfItsKind() {
        ViewOwnerActivity owner = new ViewOwnerActivity();
        // A range of 100 with a height of 0 makes View.canScrollVertically report room below and
        // none above; the plain second container reports neither direction.
        owner.firstContainer = new View(app) {
            @Override
            protected int computeVerticalScrollRange() {
                return 100;
            }
        };
        owner.secondContainer = new View(app);
        View up = new View(app), down = new View(app);
        // Kind 0 reads the first container: up goes INVISIBLE and down VISIBLE, as for a list at
        // its top.
        new DeferredViewRunnable(owner, up, down, 0).run();
        assertEquals(View.INVISIBLE, up.getVisibility());
        assertEquals(View.VISIBLE, down.getVisibility());
        // Kind 1 reads the unscrollable second container, so down goes INVISIBLE.
        new DeferredViewRunnable(owner, up, down, 1).run();
        assertEquals(View.INVISIBLE, down.getVisibility());
    }

    @Test
    public void backCallbackRegistersCallsHandlerAndUnregisters() {
        List<Object> registered = new ArrayList<>();
        int[] priority = {-1}, backs = {0};
        // Records the priority and keeps the registered callbacks in a list, so the test sees
        // exactly what the helper passes.
        OnBackInvokedDispatcher dispatcher = new OnBackInvokedDispatcher() {
            @Override
            public void registerOnBackInvokedCallback(int p, OnBackInvokedCallback callback) {
                priority[0] = p;
                registered.add(callback);
            }

            @Override
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
                registered.remove(callback);
            }
        };
        // The helper must return the very callback it registered, at PRIORITY_DEFAULT, and that
        // callback runs the Runnable once per invocation; unregister must remove that same
        // instance.
        OnBackInvokedCallback callback = BackInvokeCompat.registerBackCallback(dispatcher, () -> backs[0]++);
        assertEquals(List.of(callback), registered);
        assertEquals(OnBackInvokedDispatcher.PRIORITY_DEFAULT, priority[0]);
        callback.onBackInvoked();
        assertEquals(1, backs[0]);
        BackInvokeCompat.unregisterBackCallback(dispatcher, callback);
        assertTrue(registered.isEmpty());
    }

    @Test
    public void localesRoundTripThroughLanguageTags() {
        Configuration source = new Configuration(), target = new Configuration();
        // Using two locales makes the string compare also check that their order is kept.
        source.setLocales(LocaleList.forLanguageTags("fr-CA,en-US"));
        LocaleConfigs.applyLocales(target, LocaleConfigs.toAppLocales(source));
        assertEquals("fr-CA,en-US", target.getLocales().toLanguageTags());
    }

    @Test
    public void launchThreadRunsRunnableAtPriority9AndLogsText() throws InterruptedException {
        int[] seen = {0};
        // The Runnable reads the priority of the thread it runs on. join waits for it and makes
        // the write to seen visible here.
        Thread thread = new DelayedLaunchThread(new i3.AnimatedBackground(),
                () -> seen[0] = Process.getThreadPriority(Process.myTid()));
        thread.start();
        thread.join();
        assertEquals(9, seen[0]);
        // This form runs on the test thread, and ShadowLog keeps its line under the "Ads" tag.
        new DelayedLaunchThread("ad text").run();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("ad text")));
    }

    @Test
    public void adEventTellsTheHostDelegate() {
        AdHost host = new AdHost();
        int[] told = {0};
        host.adDelegate = () -> told[0]++;
        AdEventListener listener = new AdListener(host, 0);
        listener.onAdEvent("unit", 3, "failed", false);
        assertEquals(1, told[0]);
        host.adDelegate = null;
        listener.onAdEvent("unit", 3, "failed", false); // no delegate: nothing to tell, no crash
    }

    @Test
    public void toolbarClickCollapsesActionView() {
        // Toolbar reads AppCompat theme attributes, so it needs a themed context rather than the
        // bare application.
        ContextThemeWrapper themed = new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light);
        Toolbar toolbar = new Toolbar(themed);
        MenuItem item = toolbar.getMenu().add("find").setActionView(new View(themed));
        // COLLAPSE_ACTION_VIEW lets the action view expand, so expandActionView succeeds and
        // dispatcher case 1 has an expanded view to collapse.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        assertTrue(item.expandActionView());
        new ClickDispatcher(toolbar, 1).onClick(toolbar);
        assertFalse(toolbar.hasExpandedActionView());
    }
}
