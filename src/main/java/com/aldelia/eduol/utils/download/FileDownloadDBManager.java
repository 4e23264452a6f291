/*
 * Keeps the FileDownloader library's download-record database behind a lazily created singleton
 * and runs every read and write under one static lock. Each public method reaches the database
 * through getDatabase, which asks CustomComponentHolder for it on first use and then reuses the
 * cached reference. If no database is available, the writes do nothing and find returns null, so
 * callers never get an exception from that case.
 */
package com.aldelia.eduol.utils.download;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.model.FileDownloadModel;

public class FileDownloadDBManager {

    /**
     * This method is not synchronized itself, but every caller in this class calls it inside LOCK,
     * so the first lookup and assignment never run twice at once.
     */
    private FileDownloadDatabase getDatabase() {
        if (database == null) {
            database = CustomComponentHolder.getImpl().getDatabaseInstance();
        }
        return database;
    }

    private static final Object LOCK = new Object();
    private FileDownloadDatabase database = null;

    /**
     * The JVM creates INSTANCE only when getInstance first touches this holder class, and class
     * initialization is thread-safe, so no extra locking is needed.
     */
    private static final class LazyLoader {
        private static final FileDownloadDBManager INSTANCE = new FileDownloadDBManager();
    }

    public static FileDownloadDBManager getInstance() {
        return LazyLoader.INSTANCE;
    }


    /**
     * The database is checked for null before the lookup, so a missing database gives null here
     * instead of a NullPointerException.
     */
    public FileDownloadModel find(final int id) {
        synchronized (LOCK) {
            if (getDatabase() == null) {
                return null;
            }
            return getDatabase().find(id);
        }
    }

    public void update(FileDownloadModel model) {
        synchronized (LOCK) {
            if (getDatabase() != null) {
                getDatabase().update(model);
            }
        }
    }

    public void updateConnected(final int id, final long total, final String etag, final String filename) {
        synchronized (LOCK) {
            if (getDatabase() != null) {
                getDatabase().updateConnected(id, total, etag, filename);
            }
        }
    }

    public void updatePause(final int id, final long soFarBytes) {
        synchronized (LOCK) {
            if (getDatabase() != null) {
                getDatabase().updatePause(id, soFarBytes);
            }
        }
    }

    public void remove(final int id) {
        synchronized (LOCK) {
            if (getDatabase() != null) {
                getDatabase().remove(id);
            }
        }
    }
}
