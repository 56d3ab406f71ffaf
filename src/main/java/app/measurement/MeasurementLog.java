/*
 * A message log that writes each error both to logcat under the "Measurement" tag and to an
 * in-memory list, so the messages can be read back later.
 */
package app.measurement;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The measurement log; {@link #errors} keeps every error message it is given.
 */
public final class MeasurementLog {
    public final Channel errors = new Channel();

    /**
     * One log level: messages go to logcat and are kept in {@link #entries}.
     */
    public static final class Channel {
        /**
         * Copy-on-write, so it can be read while another thread logs.
         */
        public final List<String> entries = new CopyOnWriteArrayList<>();

        public void log(String message) {
            entries.add(message);
            Log.e("Measurement", message);
        }

        /**
         * For example, value 5 with "bad count" logs "bad count: 5".
         */
        public void logWithValue(Object value, String message) {
            log(message + ": " + value);
        }
    }
}
