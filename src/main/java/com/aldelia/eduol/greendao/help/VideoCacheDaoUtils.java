/*
 * Keeps download records for videos in the greenDAO VideoCache table. A lazily built singleton
 * fetches VideoCacheDao from DaoManager's session, and its methods insert rows, look them up by
 * id, video URL or state, mark them downloaded, and delete them by course or video id. State
 * values are the three int constants below. A DAO session must exist before the first getInstance
 * call, because the DAO is looked up only while the singleton is still unset and is never fetched
 * again.
 */
package com.aldelia.eduol.greendao.help;

import com.aldelia.eduol.base.ACache;
import com.aldelia.eduol.greendao.dao.DaoManager;
import com.aldelia.eduol.greendao.dao.VideoCacheDao;
import app.model.VideoCache;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.ArrayList;
import java.util.List;

public class VideoCacheDaoUtils {

    private static volatile VideoCacheDaoUtils videoCacheDaoUtils;
    private static VideoCacheDao videoCacheDao;
    /**
     * Download states stored in VideoCache.state; queryByState and the updateState methods work
     * with these values.
     */
    public static int STATE_NOT_DOWNLOAD = 0;//没下载，初始化默认值

    public static int STATE_DOWNLOADING = 1;//下载中

    public static int STATE_DOWNLOADED = 2;//下载完成

    public VideoCacheDaoUtils() {

    }

    public static VideoCacheDaoUtils getInstance() {
        if (videoCacheDaoUtils == null) {
            // Locks on ACache.class, the same monitor ACacheUtils.getInstance uses, so the two
            // first-time setups run one after the other.
            synchronized (ACache.class) {
                if (videoCacheDao == null && DaoManager.getDaoSession() != null) {
                    videoCacheDao = DaoManager.getDaoSession().getVideoCacheDao();
                }
                if (videoCacheDaoUtils == null) {
                    videoCacheDaoUtils = new VideoCacheDaoUtils();
                }
            }
        }

        return videoCacheDaoUtils;
    }

    public void insertOrReplace(VideoCache videoCache) {
        videoCacheDao.insertOrReplace(videoCache);
    }

    public long insert(VideoCache videoCache) {
        return videoCacheDao.insert(videoCache);
    }

    public void updateState(VideoCache videoCache) {
        // Copies only state and downloadId onto the stored row with the same id. The argument's
        // other fields are ignored, and nothing happens when no row matches.
        VideoCache storedCache = videoCacheDao.queryBuilder().where(VideoCacheDao.Properties.Id.eq(videoCache.getId())).build().unique();
        if (storedCache != null) {
            storedCache.setState(videoCache.getState());
            storedCache.setDownloadId(videoCache.getDownloadId());
            videoCacheDao.update(storedCache);
        }
    }

    public void updateState(String videoUrl) {
        // greenDAO's unique() returns null when no row matches and throws if several rows share
        // the URL.
        VideoCache videoCache = videoCacheDao.queryBuilder().where(VideoCacheDao.Properties.VideoUrl.eq(videoUrl)).build().unique();
        if (videoCache != null) {
            videoCache.setState(STATE_DOWNLOADED);
            videoCache.setDownloadId(-99);
            videoCacheDao.update(videoCache);
        }
    }

    public void updateState(BaseDownloadTask baseDownloadTask) {
        VideoCache videoCache = videoCacheDao.queryBuilder().where(VideoCacheDao.Properties.VideoUrl.eq(baseDownloadTask.getUrl())).build().unique();
        if (videoCache != null) {
            videoCache.setState(STATE_DOWNLOADED);
            // Unlike the URL overload, this one also records where the downloader saved the file.
            videoCache.setLocalPath(baseDownloadTask.getPath());
            videoCache.setDownloadId(-99);
            videoCacheDao.update(videoCache);
        }
    }

    public List<VideoCache> queryByState(int state) {
        List<VideoCache> videoCaches = videoCacheDao.queryBuilder().where(VideoCacheDao.Properties.State.eq(state)).build().list();
        // Callers always get a list, which is empty when nothing matches.
        if (videoCaches == null) {
            return new ArrayList<>();
        } else {
            return videoCaches;
        }
    }

    public void deleteByCourseId(int courseId) {
        // Deletes in SQL; entities already loaded through this DAO stay attached in its identity
        // scope.
        videoCacheDao.queryBuilder().where(VideoCacheDao.Properties.CourseId.eq(courseId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteByVideoId(int videoId) {
        videoCacheDao.queryBuilder().where(VideoCacheDao.Properties.VideoId.eq(videoId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List<VideoCache> queryAll() {
        List<VideoCache> videoCaches = videoCacheDao.queryBuilder().list();
        if (videoCaches == null) {
            return new ArrayList<>();
        } else {
            return videoCaches;
        }
    }
}
