/*
 * Stand-in for the Android Support Library's ContentResolverCompat (android.support.v4.content),
 * which is not served here. Queries through the platform ContentResolver with the platform
 * cancellation signal behind the support one.
 */
package android.support.v4.content;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.os.CancellationSignal;
import android.support.v4.os.OperationCanceledException;

public final class ContentResolverCompat {

    private ContentResolverCompat() {
    }

    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder,
                    cancellationSignal == null ? null : (android.os.CancellationSignal) cancellationSignal.getCancellationSignalObject());
        } catch (android.os.OperationCanceledException e) {
            // 换成支持库的异常, 调用者捕获的是它
            throw new OperationCanceledException();
        }
    }
}
