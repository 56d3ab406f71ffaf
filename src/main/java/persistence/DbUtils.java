/*
 * Static helper that makes sure a cursor is closed after one transform.
 */
package persistence;

import android.database.Cursor;

import functional.Transformer;

/**
 * Helpers shared by the event store's queries.
 */
public final class DbUtils {
    /**
     * Runs the transformer on the cursor and closes the cursor afterwards, also when it throws.
     */
    public static Object withCursor(Cursor cursor, Transformer transformer) {
        // The transformer's result is returned as it is. Any exception still propagates, after
        // close has run.
        try {
            return transformer.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
