package com.brilezo.axiosdemo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.brilezo.axiosdemo.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    private static final int MAX_SIZE = 1024;

    /**
     * Decodes the image file, scaled down by powers of two until its longer side is at most
     * MAX_SIZE pixels.
     */
    public static Bitmap compressImage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Writes the bitmap as a JPEG under folderName in external storage (the app's files dir when
     * it is not mounted) and returns the file's path.
     */
    public static String storeImageStream(Bitmap bitmap, String folderName) throws IOException {
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : App.getApp().getFilesDir();
        File folder = new File(root, folderName);
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    public static String getFileUriFromContentUri(Context context, Uri contentUri) throws IOException {
        return PathUtil.getPath(context, contentUri);
    }
}
