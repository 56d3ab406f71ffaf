/*
 * Prints a depth-first walk of the decor view. Each visible TextView with text gives one line
 * indented by two spaces, and a view that isn't VISIBLE is skipped together with its whole
 * subtree.
 */
package com.obverix.sensorbox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start command: runs the app from Splash under Robolectric and prints the screen it
 * reaches with its texts. Not a test (it asserts nothing, and the test command does not run it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // tall enough for every tile of the home grid
public final class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Activity screen = AppRun.home();
        System.out.println("Showing: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so texts print in the order of the layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
