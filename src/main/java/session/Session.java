/*
 * Counts resumes. The static weak reference lets the session be collected once nothing else holds
 * it.
 */
package session;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The app session shared by home screens: created once while alive and resumed on every
 * onResume of the home screen.
 */
public final class Session {

    public static WeakReference<Session> instance;

    public int resumeCount;

    public Session(Context context) {
    }

    public final void resume() {
        resumeCount++;
    }
}
