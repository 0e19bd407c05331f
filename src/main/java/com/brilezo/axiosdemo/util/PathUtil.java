/*
 * Turns a picked Uri into a path on local storage. File Uris pass through unchanged, content Uris
 * are first asked for a DATA column, and otherwise their bytes are copied into the cache dir. The
 * cursor query and the copy use separate resolver calls, so a query that fails or returns no row
 * still ends in a copy.
 */
package com.brilezo.axiosdemo.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PathUtil {

    /**
     * A file path for a picked Uri: the path of a file Uri, the DATA column of a content Uri, or
     * else a copy of its stream in the cache dir under the Uri's display name.
     */
    public static String getPath(Context context, Uri uri) throws IOException {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        Cursor cursor = null;
        try {
            // A null projection asks for all columns, so both DATA and DISPLAY_NAME can be looked
            // up in the one row.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex gives -1 when the provider has no DATA column, and the value can
                // be null; both cases fall through to the display name and a copy.
                if (data >= 0 && cursor.getString(data) != null) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        } catch (RuntimeException e) {
            // A provider that throws on query is not fatal here: name stays null and the stream
            // copy below still runs.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        if (name == null) {
            name = "picked_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment();
        }
        // Two picks that share a display name write to the same cache file, so the later copy
        // replaces the earlier one.
        File file = new File(context.getCacheDir(), name);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("No stream for " + uri);
        OutputStream out = new FileOutputStream(file);
        try {
            // Copies in 8 KB chunks until read returns -1, so the file length matches the stream
            // however large it is.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }
}
