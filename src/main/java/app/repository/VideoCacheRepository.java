/*
 * Wraps VideoCacheDao with the queries the download code needs: insert and save rows, update a
 * row's state and download id, mark a row finished by URL, and list or delete rows by state, video
 * or course. getInstance fetches the DAO from DatabaseManager's session, so DatabaseManager.init
 * must have run first; every other method uses that static DAO.
 */
package app.repository;

import com.aldelia.eduol.greendao.dao.VideoCacheDao;

import app.base.CacheLock;
import app.database.DatabaseManager;
import app.model.VideoCache;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.ArrayList;
import java.util.List;

public class VideoCacheRepository {
    public static VideoCacheRepository instance;
    public static VideoCacheDao videoCacheDao;
    public static int STATE_DOWNLOADING = 1;
    public static int STATE_FINISHED = 2;
    public static int pendingCount;

    public VideoCacheRepository() {
    }

    public static VideoCacheRepository getInstance() {
        if (instance == null) {
            instance = new VideoCacheRepository();

            // The DAO is looked up under a lock on CacheLock and only if DatabaseManager already
            // holds a session.
            synchronized (CacheLock.class) {
                if (videoCacheDao == null) {
                    if (DatabaseManager.getDaoSession() != null) {
                        videoCacheDao = DatabaseManager.getDaoSession().getVideoCacheDao();
                    }
                }
            }
        }

        return instance;
    }

    public long insert(VideoCache videoCache) {
        // Returns the row id the DAO reports for the new row.
        return videoCacheDao.insert(videoCache);
    }

    // 更新状态和下载标识
    public void updateState(VideoCache videoCache) {
        // Only state and downloadId are copied from the argument; other fields of the stored row
        // keep their values, and an unknown id changes nothing.
        VideoCache dbData = videoCacheDao.queryBuilder().where(VideoCacheDao.Properties.id.eq(videoCache.getId())).build().unique();
        if (dbData != null) {
            dbData.setState(videoCache.getState());
            dbData.setDownloadId(videoCache.getDownloadId());
            videoCacheDao.update(dbData);
        }
    }

    // 按地址标记为已完成，并清除下载标识
    public void resetByUrl(String downloadUrl) {
        VideoCache videoCache = videoCacheDao.queryBuilder().where(VideoCacheDao.Properties.videoUrl.eq(downloadUrl)).build().unique();
        if (videoCache != null) {
            videoCache.setState(STATE_FINISHED);
            // -99 replaces the download id once the video is finished; markFinished uses the same
            // value.
            videoCache.setDownloadId(-99);
            videoCacheDao.update(videoCache);
        }
    }

    public List<VideoCache> findByState(int state) {
        List<VideoCache> tmpList = videoCacheDao.queryBuilder().where(VideoCacheDao.Properties.state.eq(state)).build().list();
        // Callers always get a list, empty when no row has the given state.
        return tmpList == null ? new ArrayList<>() : tmpList;
    }

    public void markFinished(BaseDownloadTask task) {
        VideoCache videoCache = videoCacheDao.queryBuilder().where(VideoCacheDao.Properties.videoUrl.eq(task.getUrl())).build().unique();
        if (videoCache != null) {
            videoCache.setState(STATE_FINISHED);
            // Unlike resetByUrl, this also records where the task saved the file.
            videoCache.setLocalPath(task.getPath());
            videoCache.setDownloadId(-99);
            videoCacheDao.update(videoCache);
        }
    }

    public void save(VideoCache videoCache){
        // A row whose key already exists is overwritten instead of causing a failed insert.
        videoCacheDao.insertOrReplace(videoCache);
    }

    public void deleteByVideoId(int videoId){
        // Deletes every matching row directly in SQL; with the None identity scope that
        // DatabaseManager sets there are no cached entities to detach.
        videoCacheDao.queryBuilder().where(VideoCacheDao.Properties.videoId.eq(videoId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteByCourseId(int course_id){
        videoCacheDao.queryBuilder().where(VideoCacheDao.Properties.courseId.eq(course_id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List<VideoCache> loadAll() {
        List<VideoCache> tmpList = videoCacheDao.queryBuilder().list();
        return tmpList == null ? new ArrayList<>() : tmpList;
    }
}
