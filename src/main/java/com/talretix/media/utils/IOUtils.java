/*
 * Collects static helpers for locating storage folders, copying streams and files, and converting
 * between files, streams, strings and exception traces. The folder helpers resolve a uucLauncher
 * subfolder of the external storage root, creating it on demand, and return null when external
 * storage is not mounted. The copy and conversion helpers route bytes through copy and release
 * streams through closeStream, which logs close failures instead of throwing. The file-level
 * helpers log or swallow IOExceptions, so callers see null or an unchanged destination, while copy
 * and input2String pass them on to the caller.
 */
package com.talretix.media.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;

/**
 * IO工具类
 * IO紧耦合度类
 */
public class IOUtils {
    public static final String S_UUCLAUNCHER_FOLDER = "uucLauncher";
    /**
     * Wraps the folder name in separators, giving /uucLauncher/, so it can be joined directly in
     * front of a subfolder name.
     */
    private static final String S_UUCLAUNCHER = File.separator + S_UUCLAUNCHER_FOLDER + File.separator;
    private static final String IMAGECACHE_DIRECTORY = "imageCache";
    private static final String DOWNLOAD_DIRECTORY = "download";
    private static final String LOG_TAG = "IOUtilities";

    /**
     * 判断外部储存挂载是否正常
     *
     * @return 检查结果
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取APP根目录
     *
     * @return 目录路径
     */
    public static String getExternalDirctory() {
        // Returns null instead of a path when external storage is not mounted, and each folder
        // helper below checks for that null.
        return isExternalStorageAvailable() ? Environment.getExternalStorageDirectory().getAbsolutePath() : null;
    }

    /**
     * 获得download目录
     *
     * @return 目录
     */
    public static File getDownloadFileDictory() {
        String root = getExternalDirctory();
        File file = null;
        if (root != null) {
            // A child path that starts with a separator still resolves under root, giving
            // root/uucLauncher/download; mkdirs creates any missing parents.
            file = new File(root, S_UUCLAUNCHER + DOWNLOAD_DIRECTORY + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return file;
    }

    /**
     * 获得外部存储根目录下的文件
     *
     * @param content 文件名
     * @return 文件
     */
    public static File getExternalFile(String content) {
        File file = null;
        if (content != null && !content.equals("")) {
            file = new File(Environment.getExternalStorageDirectory(), content);
        }
        return file;
    }

    /**
     * 输入输出流拷贝
     *
     * @param in  输入流
     * @param out 输出流
     * @throws IOException
     */
    public static void copy(final InputStream in, final OutputStream out) throws IOException {
        if (in != null && out != null) {
            final byte[] data = new byte[63];
            int input;
            // Reads up to the buffer size at a time and writes exactly the count read, so a short
            // final read writes no stale bytes; it stops at end of stream (-1), and does nothing
            // when either stream is null.
            while ((input = in.read(data)) != -1)
                out.write(data, 0, input);
            out.flush();
        }
    }

    /**
     * 获得Image的输出目录
     *
     * @return 目录
     */
    public static File getImageCacheDictory() {
        String root = getExternalDirctory();
        File file = null;
        if (root != null) {
            file = new File(root, S_UUCLAUNCHER + IMAGECACHE_DIRECTORY + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return file;
    }

    /**
     * 获得图片路径
     *
     * @return 图片缓存目录路径
     */

    public static String getImageCachePath() {
        String root = getExternalDirctory();
        String path = null;
        if (root != null) {
            File file = new File(root, S_UUCLAUNCHER + IMAGECACHE_DIRECTORY + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            // Same folder as getImageCacheDictory, returned as an absolute path string.
            path = file.getAbsolutePath();
        }
        return path;
    }


    public static String input2String(final InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        // Decodes the bytes with the platform default charset.
        return out.toString();
    }


    public static void closeStream(final Closeable stream) {
        if (stream != null)
            try {
                stream.close();
            } catch (final IOException e) {
                Log.e(LOG_TAG, "Could not close stream", e);
            }
    }

    /**
     * 返回app内部目录
     *
     * @param context 上下文
     * @return 目录
     */

    public static File getInternalDownloadDirectory(Context context) {
        // Unlike the download folder above, this is the app's internal files directory, which
        // needs no mounted external storage.
        return context == null ? null : context.getFilesDir();
    }

    /**
     * 创建一个空文件
     *
     * @param dir  文件夹
     * @param file 文件名
     * @return 文件
     */
    public static File createFile(File dir, String file) {
        File tmpFile = null;
        if (dir != null && file != null && !file.equals("")) {
            tmpFile = new File(dir, file);
            // An existing file is left as is and returned, so the result is not always empty; a
            // failed create is only logged and the File is still returned.
            if (!tmpFile.exists()) {
                try {
                    tmpFile.createNewFile();
                } catch (final IOException e) {
                    Log.e(LOG_TAG, " An I/O error occurs or the directory does not exist where the file should have been created");
                }
            }
        }
        return tmpFile;
    }

    /**
     * 拷贝文件，完成后删除源文件
     *
     * @param src  源文件
     * @param dest 目标文件
     */
    public static void copyFile(File src, File dest) {
        if (src != null && dest != null) {
            FileChannel out = null;
            FileChannel in = null;
            try {
                // The source is deleted only after every byte has been transferred. On an
                // IOException it is kept.
                out = new FileOutputStream(dest).getChannel();
                in = new FileInputStream(src).getChannel();
                long size = in.size();
                long pos = 0;
                long n;
                // transferTo may move fewer bytes than asked, so the loop advances pos by each
                // count; it also stops if a call moves nothing, which leaves pos below size.
                while (pos < size && (n = in.transferTo(pos, size - pos, out)) > 0) {
                    pos += n;
                }
                if (pos == size) {
                    src.delete();
                }
            } catch (final IOException e) {
                Log.e(LOG_TAG, "File cannot be opened for writing.");
            } finally {
                closeStream(in);
                closeStream(out);
            }
        }
    }

    /**
     * 从内存拷贝文件到内存
     *
     * @param context 上下文
     * @param oFile   原文件
     * @param tFile   目标文件
     */
    public static void copyFile(Context context, String oFile, String tFile) {
        if (context != null && oFile != null && !oFile.equals("") && tFile != null && !tFile.equals("")) {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new BufferedInputStream(context.openFileInput(oFile), 16384);
                out = new BufferedOutputStream(context.openFileOutput(tFile,
                        Context.MODE_PRIVATE | Context.MODE_APPEND), 16384);
                copy(in, out);
                out.flush();
                // The source is deleted only once copy and flush returned without an IOException.
                context.deleteFile(oFile);
            } catch (final IOException e) {
                Log.w(LOG_TAG, "I/O error while copy file ");
            } finally {
                closeStream(in);
                closeStream(out);
            }
        }
    }

    /**
     * 得到文件字符串内容
     *
     * @param destFile 目的文件
     * @return 字符串
     */
    public static String file2String(File destFile) {
        String fileContent = null;
        if (destFile != null) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(destFile);
                // Returns null, not an empty string, when the file can't be read, since the
                // exception is swallowed.
                fileContent = input2String(fis);
            } catch (final IOException e) {
            } finally {
                closeStream(fis);
            }
        }
        return fileContent;
    }

    /**
     * 把字符串保存为File
     *
     * @param destFile 目的文件
     * @param data     字符串
     */
    public static void string2File(File destFile, String data) {
        if (destFile != null && data != null) {
            if (destFile.exists()) {
                // Deleting first means a failed write leaves no old content behind; the bytes use
                // the platform default charset.
                destFile.delete();
            }
            FileOutputStream fos = null;
            try {
                destFile.createNewFile();
                fos = new FileOutputStream(destFile);
                fos.write(data.getBytes());
                fos.flush();
            } catch (final IOException e) {
            } finally {
                closeStream(fos);
            }
        }
    }

    /**
     * 读取流缓存
     *
     * @param inputStream 输入流
     * @return 带缓冲的输入流
     */
    public static InputStream toBufferedInputStream(InputStream inputStream) {
        return new BufferedInputStream(inputStream);
    }

    /**
     * 异常到字符串
     *
     * @param e 异常
     * @return 字符串
     */
    public static String exception2String(final Exception e) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        PrintWriter ps = new PrintWriter(bs);
        e.printStackTrace(ps);
        // Closing the writer flushes its buffered trace text into bs before it is read back.
        ps.close();
        try {
            bs.close();
        } catch (IOException e1) {
        }
        return bs.toString();
    }
}
