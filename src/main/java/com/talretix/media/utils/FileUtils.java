/*
 * Writes bitmaps and the launcher icon as image files into a cache directory chosen by
 * getCacheDir, and decodes or rescales images by size. Each save method builds its target path
 * from that directory, creates the file, compresses the bitmap into a FileOutputStream and closes
 * it. The launcher icon always lands at the fixed name share_xj.png, which sdcardIconExist and
 * getPathSdcardIcon rebuild the same way, so the three methods agree on one path. Failed writes
 * are printed and swallowed rather than thrown, except in compressInputStream.
 */
package com.talretix.media.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.talretix.media.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    private static final String AVATAR_FILE = "avatar.jpg";
    private static final String SPLASH_FILE = "splash";

    /**
     * Tries storage in order: the app's external cache when external storage is mounted, then the
     * internal cache, then a fire folder under the external storage root; it returns null only
     * when context is null.
     */
    public static File getCacheDir(Context context) {
        File cacheDir = null;
        if (context != null) {
            if (hasSDCard()) {
                cacheDir = context.getExternalCacheDir();
            }

            if (cacheDir == null) {
                cacheDir = context.getCacheDir();
            }

            if (cacheDir == null) {
                cacheDir = new File(Environment.getExternalStorageDirectory() + "/fire");
                cacheDir.mkdirs();
            }
        }
        return cacheDir;
    }

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    public static String saveBitmap2File(Context context, Bitmap bitmap) {
        String path = null;
        try {
            if (bitmap != null) {
                File cacheDir = getCacheDir(context);
                if (cacheDir != null) {
                    // The name comes from the current time in milliseconds, so two saves within
                    // the same millisecond target the same file.
                    path = cacheDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
                    File f = new File(path);
                    f.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(f);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.flush();
                    } finally {
                        fOut.close();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // path was set before writing, so it is cleared here; a non-null result means no
            // IOException occurred.
            path = null;
        }

        return path;

    }

    public static void saveIconDrawableResToSdcard(Context context) {
        if (context != null) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            if (bitmap != null) {
                try {
                    File cacheDir = getCacheDir(context);
                    if (cacheDir != null) {
                        String path = cacheDir.getAbsolutePath() + "/share_xj.png";
                        File f = new File(path);
                        f.createNewFile();
                        FileOutputStream fOut = new FileOutputStream(f);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.flush();
                        fOut.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The decoded icon is recycled whether or not the write succeeded, since the
                    // bitmap is local to this method.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
    }

    public static boolean sdcardIconExist(Context context) {
        boolean exist = false;
        if (context != null) {
            File cacheDir = getCacheDir(context);
            if (cacheDir != null) {
                String path = cacheDir.getAbsolutePath() + "/share_xj.png";
                exist = (new File(path)).exists();
            }
        }
        return exist;
    }

    public static String getPathSdcardIcon(Context context) {
        if (context != null) {
            File cacheDir = getCacheDir(context);
            if (cacheDir != null) {
                return cacheDir.getAbsolutePath() + "/share_xj.png";
            }
        }
        return null;
    }

    public static Bitmap compressInputStream(ContentResolver cr, Uri u, Activity activity) throws IOException {
        InputStream is = null;
        is = cr.openInputStream(u);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, opts);
        is.close();
        int be = 0; //be=0表示不缩放
        // Raises the power-of-two shrink factor until both dimensions fit the Utily width and
        // height; e.g. a 4000x3000 image against a 1080x1920 limit gives 4000>>1=2000, then
        // 4000>>2=1000, so be is 2 and inSampleSize 4.
        while ((opts.outWidth >> be) > Utily.getWindowsWidth(activity) || (opts.outHeight >> be) > Utily.getHeight(activity)) {

            be++;
        }

        is = cr.openInputStream(u);
        opts.inSampleSize = (int) Math.pow(2.0D, be);
        opts.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeStream(is, null, opts);
        } finally {
            is.close();
        }
    }

    public static void makeRootDirectory(String filePath, String fileName, Bitmap bm) {
        File file = null;
        File futureStudioIconFile = null;
        FileOutputStream fos = null;
        try {

            file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath + "/");
            if (!file.exists()) {
                file.mkdirs();

            }

            futureStudioIconFile = new File(file, fileName);

            futureStudioIconFile.createNewFile();
            fos = new FileOutputStream(futureStudioIconFile);
            int width = bm.getWidth();
            int height = bm.getHeight();
            int newwidth = 800;
            int newheight = 0;
            // Only images wider than 800 pixels are scaled, keeping the aspect ratio; 1600x1200
            // becomes 800x600, while narrower images are written at their own size.
            if (width > newwidth) {
                newheight = (newwidth * height) / width;
                bm = Bitmap.createScaledBitmap(bm, newwidth, newheight, false);
            }
            bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream when an exception skipped the close above.
            IOUtils.closeStream(fos);
        }

    }
}
