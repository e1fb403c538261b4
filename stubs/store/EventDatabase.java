// Stand-in for datatransport's SQLite event store.
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import guard.CriticalSection;
import guard.Guard;

public final class EventDatabase implements EventStore, Guard {
    private final DatabaseHelper helper;

    public EventDatabase(DatabaseHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    public static Object readCursor(Cursor cursor, CursorFunctions reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs under this object's lock with no database transaction, unlike datatransport's store.
     */
    @Override
    public synchronized Object runCriticalSection(CriticalSection section) {
        return section.execute();
    }
}
