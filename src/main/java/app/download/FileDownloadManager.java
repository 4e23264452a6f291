/*
 * Wraps the FileDownloader library's download database so the app can read and write stored task
 * records by task id. A process-wide instance comes from getInstance. The database handle is
 * fetched lazily from CustomComponentHolder on first use. All five public operations run under the
 * shared static lock, so their reads and writes do not interleave across threads. When no database
 * is available, getModel returns null and the write methods do nothing.
 */
package app.download;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.download.CustomComponentHolder;

public class FileDownloadManager {

    public static final Object lock = new Object();

    /**
     * Cached database handle. It stays null until the first locked call, and it stays null if the
     * component holder supplies none, in which case each later call asks again.
     */
    public FileDownloadDatabase downloader = null;

    private FileDownloadDatabase getDownloader() {
        if (downloader == null) {
            downloader = CustomComponentHolder.getImpl().getDatabaseInstance();
        }
        return downloader;
    }

    public static FileDownloadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The instance is created when this nested class is first used, which normally happens on the
     * first getInstance call.
     */
    public static final class SingletonHolder {
        public static final FileDownloadManager instance = new FileDownloadManager();

        public static FileDownloadManager getInstance() {
            return instance;
        }
    }


    /**
     * 获得下载任务模型
     *
     * @param id 任务ID
     */
    public FileDownloadModel getModel(int id) {
        synchronized (lock) {
            // getDownloader is called twice, but once a handle exists the second call just returns
            // the cached field.
            return getDownloader() == null ? null : getDownloader().find(id);
        }
    }

    /**
     * 保存下载任务模型
     *
     * @param fileDownloadModel 任务模型
     */
    public void saveModel(FileDownloadModel fileDownloadModel) {
        synchronized (lock) {
            if (getDownloader() != null) {
                getDownloader().insert(fileDownloadModel);
            }
        }
    }

    /**
     * 根据任务ID更新任务信息
     *
     * @param id 任务ID
     */
    public void updateTaskInfo(int id, long total, String etag, String fileName) {
        synchronized (lock) {
            if (getDownloader() != null) {
                // Passes the total length, etag and file name for this id straight through to the
                // database's updateConnected.
                getDownloader().updateConnected(id, total, etag, fileName);
            }
        }
    }

    /**
     * 删除下载任务模型
     *
     * @param id 任务ID
     */
    public void deleteModel(int id) {
        synchronized (lock) {
            if (getDownloader() != null) {
                getDownloader().remove(id);
            }
        }
    }

    /**
     * 更新下载进度
     *
     * @param id    任务ID
     * @param sofar 已经下载的字节
     */
    public void updateProgress(int id, long sofar) {
        synchronized (lock) {
            if (getDownloader() != null) {
                getDownloader().updateProgress(id, sofar);
            }
        }
    }

}
