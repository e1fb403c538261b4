// Stand-in for datatransport's cursor readers.
package store;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

import transport.TransportContext;

public final class CursorFunctions {
    public static final CursorFunctions contextsReader = new CursorFunctions();

    public Object apply(Cursor cursor) {
        ArrayList contexts = new ArrayList();
        while (cursor.moveToNext()) {
            String extras = cursor.getString(3);
            contexts.add(new TransportContext(cursor.getString(1), cursor.getInt(2),
                    extras == null ? null : Base64.decode(extras, Base64.DEFAULT)));
        }
        return contexts;
    }
}
