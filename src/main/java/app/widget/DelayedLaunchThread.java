/*
 * One Thread class does one of three jobs, picked by the constructor used and kept in mode. Mode 0
 * launches Activity from a Splash after a delay, mode 1 runs a given Runnable at lowered priority,
 * and mode 2 logs a string through TextLog. target holds the object each mode needs and is cast
 * back in run.
 */
package app.widget;

import android.content.Intent;
import android.os.Process;

import com.obverix.sensorbox.activity.Activity;
import com.obverix.sensorbox.activity.Splash;
import com.google.android.gms.internal.ads.TextLog;

public final class DelayedLaunchThread extends Thread {

    public final Object target;

    public final int mode;

    public DelayedLaunchThread(Splash splash) {

        mode = 0;
        target = splash;
    }

    public DelayedLaunchThread(i3.AnimatedBackground audioReactiveBackground, Runnable drawBackgroundAnimation) {

        super(drawBackgroundAnimation);

        mode = 1;
        target = audioReactiveBackground;
    }

    public DelayedLaunchThread(String text) {

        mode = 2;
        target = text;
    }

    @Override
    public final void run() {

        int mode = this.mode;

        Object target = this.target;

        switch (mode) {

            case 0 -> {
                try {

                    // Waits 5 s; the launch sits in finally, so it still happens if the sleep is
                    // interrupted.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {

                    e.printStackTrace();
                } finally {

                    Splash splash = (Splash) target;

                    splash.startActivity(new Intent(splash, Activity.class));
                }
            }
            case 1 -> {

                // On Android's scale, 9 is a lower priority than the default 0.
                Process.setThreadPriority(9);

                // Runs the Runnable passed to the Thread constructor; only this mode supplies one.
                super.run();
            }
            default ->

                    new TextLog(null).log((String) target);
        }
    }
}
