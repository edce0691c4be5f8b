// Stand-in for the helper library's file helper.
package com.android.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the helper library's file helper: the storage root, the folder of compressed
 * images, image files made from a picked Uri or a Bitmap, folder sizes and deletion.
 */
public class IOUtils {

    /**
     * Folder, under the storage root, of the image files this class writes.
     */
    public static final String COMPRESS_BITMAP_FOLDER = "CompressBitmap";

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    private static File newImageFile() {
        File folder = new File(getSDCardPath(), COMPRESS_BITMAP_FOLDER);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + ".jpg");
    }

    /**
     * Writes the bitmap as a JPEG file in the compressed images folder.
     */
    public static File decodeBitmap(Bitmap bitmap) {
        File file = newImageFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * Copies the image at the Uri into a JPEG file in the compressed images folder; a content that
     * does not decode as an image is copied as it is. Null when it cannot be read.
     */
    public static File decodeUri(Context context, Uri uri) {
        byte[] bytes;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            bytes = buffer.toByteArray();
        } catch (IOException | RuntimeException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            return decodeBitmap(bitmap);
        }
        File file = newImageFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * Size of the files in the folder, in KB (0 for a missing folder).
     */
    public static double calculateDirSize(File dir) {
        return bytes(dir) / 1024.0;
    }

    private static long bytes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += bytes(child);
            }
        }
        return size;
    }

    /**
     * Deletes the folder and everything in it.
     */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }

    /**
     * Deletes the compressed images this class wrote.
     */
    public static void clear() {
        deleteDir(new File(getSDCardPath(), COMPRESS_BITMAP_FOLDER));
    }
}
