/*
 * Holds one greenDAO session over the video cache table. The constructor copies the shared
 * VideoCacheDao config, gives it the requested identity scope, builds the DAO and registers it
 * under VideoCache so generic session calls reach it.
 */
package com.aldelia.eduol.greendao.dao;

import app.model.VideoCache;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig videoCacheDaoConfig;

    private final VideoCacheDao videoCacheDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope stays separate from the shared map
        // entry.
        videoCacheDaoConfig = daoConfigMap.get(VideoCacheDao.class).clone();
        videoCacheDaoConfig.initIdentityScope(type);

        videoCacheDao = new VideoCacheDao(videoCacheDaoConfig, this);


        registerDao(VideoCache.class, videoCacheDao);

    }

    public void clear() {
        videoCacheDaoConfig.clearIdentityScope();
    }


    public VideoCacheDao getVideoCacheDao() {
        return videoCacheDao;
    }
}
