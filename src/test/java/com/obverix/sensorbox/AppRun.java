/*
 * Drives the app under Robolectric as the launcher and system would. home() waits in real time for
 * Splash to ask for its next screen, and next() checks which screen a later one asked for. Both
 * build that screen through open(), whose closing main-looper idle runs what the new screen posted
 * before the caller inspects it.
 */
package com.obverix.sensorbox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.obverix.sensorbox.activity.Activity;
import com.obverix.sensorbox.activity.Splash;

import org.robolectric.Robolectric;

/** Test helper: starts the app as its launcher does and follows the screens it opens. */
public final class AppRun {

    /** Starts Splash, lets its 5 s pass and returns the home screen it opens. */
    public static Activity home() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent intent = null;
        // Polls with real sleeps for up to 100 × 100 ms = 10 s, twice the splash delay, and stops
        // at the first started intent.
        for (int i = 0; i < 100 && intent == null; i++) {
            Thread.sleep(100);
            intent = shadowOf(splash).getNextStartedActivity();
        }
        if (intent == null) throw new AssertionError("Splash opened no screen");
        return open(Activity.class, intent);
    }

    /** Starts the next screen that the given screen asked for, as the system would. */
    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // Idling first lets a start request that the screen posted to the main thread run before
        // the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return open(type, intent);
    }

    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private AppRun() {
    }
}
