/*
 * Queries a content provider by URI, projection and selection arguments, and releases it on close.
 */
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
