/*
 * One class stands in for several single-method interfaces, and mode chooses what apply does.
 * Modes 4 to 11 cover store work on SQLite: listing transport contexts that have events, turning
 * open and lock timeouts into DbTimeoutException, and reading a cursor as a long, a list of
 * contexts or a boolean. Any other mode concatenates blobs. fromBundle and onComplete behave the
 * same in every mode.
 */
package com.applovin.exoplayer2.m;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;

import builder.TransportContextBuilder;

import events.Listener;

import functional.Transformer;

import java.util.ArrayList;

import persistence.DbUtils;
import persistence.StoreFunction;

import priority.PriorityMapping;

import runtime.TransportContext;

import synchronization.DbTimeoutException;

import tasks.Task;

import ui.Callback;

/**
 * Shared implementation of several single-method callbacks; {@link #mode} selects the behaviour.
 */
public final class StoreCallbacks implements com.applovin.exoplayer2.Bundleable.Creator, Transformer, StoreFunction, Callback, Listener {
    public final int mode;

    /**
     * Values other than 4 to 11 fall through to blob concatenation in apply.
     */
    public StoreCallbacks(int mode) {
        this.mode = mode;
    }

    /**
     * Does nothing, whatever the mode.
     */
    @Override
    public void onComplete(Task task) {
    }

    @Override
    public com.applovin.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Every mode rebuilds the same way, as a BundledValue holding a copied bundle.
        return BundledValue.fromBundle(bundle);
    }

    @Override
    public Object apply(Object obj) {
        // Each case casts obj to what its mode expects: a database for 4, a Throwable for 5 and 7,
        // and a Cursor for the rest; any other type throws ClassCastException.
        switch (this.mode) {
            case 4: {
                // The query's cursor is passed on together with a mode 8 instance, whose apply
                // turns the rows into TransportContext objects.
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // Lists each transport context that has at least one row in events. DISTINCT
                // collapses the join's one row per event into one row per context. Mode 8 reads
                // these columns by position, so the select order must stay _id, backend_name,
                // priority, extras.
                return DbUtils.withCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new StoreCallbacks(8));
            }
            case 5: {
                Throwable th = (Throwable) obj;
                // Never returns; the cause is kept inside the timeout exception.
                throw new DbTimeoutException("Timed out while trying to open db.", th);
            }
            case 6: {
                Cursor cursor = (Cursor) obj;
                // With no row this returns 0, while mode 9 returns null, so callers can tell
                // whether a row was missing.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 7: {
                Throwable th = (Throwable) obj;
                // Same as mode 5 but for the lock; apply never returns for either mode.
                throw new DbTimeoutException("Timed out while trying to acquire the lock.", th);
            }
            case 8: {
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    // A fresh builder for each row, so no field carries over from the previous
                    // context.
                    TransportContextBuilder builder = TransportContext.builder();
                    // Column 0, the _id, is skipped; only name, priority and extras go into the
                    // context.
                    builder.setBackendName(cursor.getString(1));
                    // The stored integer priority is turned back into a PriorityMapping.
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    byte[] extras;
                    // A null extras column stays null instead of being decoded.
                    if (string == null) {
                        extras = null;
                    } else {
                        // Extras are stored as Base64 text, and text that is not valid Base64
                        // makes decode throw IllegalArgumentException.
                        extras = Base64.decode(string, Base64.DEFAULT);
                    }
                    builder.extras = extras;
                    arrayList.add(builder.build());
                }
                return arrayList;
            }
            case 9: {
                Cursor cursor = (Cursor) obj;
                // Only column 0 of the first row is read; any further rows are ignored.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            case 10: {
                Cursor cursor = (Cursor) obj;
                // Uses the row count and leaves the cursor where it is, unlike mode 11, which
                // advances it.
                return Boolean.valueOf(cursor.getCount() > 0);
            }
            case 11: {
                // Moves the cursor forward one row, so a caller that reads rows afterwards starts
                // from the second.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            }
            default: {
                // Joins blob column 0 of every row, in cursor order, into one array. The first
                // pass sums the lengths so the result is allocated once. For example, rows of 3
                // and 5 bytes give an 8-byte array, with the second chunk copied at offset 3. No
                // rows give an empty array.
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] chunk = (byte[]) arrayList.get(index);
                    // Each chunk lands right after the previous one, and offset finishes equal to
                    // totalLength.
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
        }
    }
}
