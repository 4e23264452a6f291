/*
 * Holds one VideoCacheDao built from a private copy of the master's config, so each session gets
 * its own identity scope of the chosen type while sharing the same database.
 */
package app.database;

import com.aldelia.eduol.greendao.dao.VideoCacheDao;

import app.model.VideoCache;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig videoCacheDaoConfig;

    public final VideoCacheDao videoCacheDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the config that other sessions from the
        // same DaoMaster share.
        videoCacheDaoConfig = daoConfigMap.get(VideoCacheDao.class).clone();
        videoCacheDaoConfig.initIdentityScope(type);

        videoCacheDao = new VideoCacheDao(videoCacheDaoConfig, this);

        registerDao(VideoCache.class, videoCacheDao);
    }

    public void clear() {
        // Empties only this session's identity scope; stored rows are untouched.
        videoCacheDaoConfig.clearIdentityScope();
    }

    public VideoCacheDao getVideoCacheDao() {
        return videoCacheDao;
    }

}
