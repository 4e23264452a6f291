package app.util;

import java.io.File;
import java.util.Locale;

import app.config.AppConstants;

/**
 * 缓存文件: the offline video files and the size and clearing of a cache folder.
 */
public class CacheUtils {

    /**
     * The downloaded file of a course video, named as the download stored it.
     */
    public static File getVideoFile(String videoName) {
        return new File(AppConstants.CHAPTER_VIDEO_CACHE_PATH + videoName);
    }

    /**
     * The size of everything under path in megabytes, for example "1.25M".
     */
    public static String getCacheSize(String path) {
        long bytes = sizeOf(new File(path));
        return String.format(Locale.getDefault(), "%.2fM", bytes / 1024f / 1024f);
    }

    /**
     * Deletes everything under path; the folder itself stays.
     */
    public static void clearCache(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) return;
        for (File file : files) {
            delete(file);
        }
    }

    private static long sizeOf(File file) {
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) delete(child);
        }
        file.delete();
    }
}
