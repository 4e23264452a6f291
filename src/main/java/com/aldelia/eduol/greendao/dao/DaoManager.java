/*
 * Opens one greenDAO database file and shares its master and session through static fields.
 * getDaoMaster and getDaoSession return null until init has run. clear empties the session, closes
 * the helper and discards the manager; after that, getInstance builds a new manager and init must
 * run again. The helper belongs to each instance, while master and session are static, so they
 * outlive a manager until clear runs.
 */
package com.aldelia.eduol.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {

    private static final String DB_NAME = "zkb.db";
    /**
     * Created when the class loads; getInstance builds it again after clear.
     */
    private static volatile DaoManager sDaoManager = new DaoManager();
    private GreenDaoOpenHelper greenDaoOpenHelper;
    private static DaoMaster sDaoMaster;
    private static DaoSession sDaoSession;

    /**
     * Double-checked locking on the volatile field; the null case arises only after clear has
     * discarded the manager.
     */
    public static DaoManager getInstance() {
        if (sDaoManager == null) {
            synchronized (DaoManager.class) {
                if (sDaoManager == null) {
                    sDaoManager = new DaoManager();
                }
            }
        }
        return sDaoManager;
    }

    /**
     * Each piece is made only once, so repeat calls reuse the open database. Any failure is
     * logged, and getDaoSession then returns null.
     */
    public void init(Context context) {
        try {
            if (greenDaoOpenHelper == null) {
                greenDaoOpenHelper = new GreenDaoOpenHelper(context, DB_NAME, null);
            }
            if (sDaoMaster == null) {
                sDaoMaster = new DaoMaster(getDatabase(greenDaoOpenHelper));
            }
            if (sDaoSession == null) {
                sDaoSession = sDaoMaster.newSession(IdentityScopeType.None);
            }
        } catch (Throwable e) {
            Log.e("DaoManager", "Failed to open database " + DB_NAME, e);
        }
    }


    public synchronized SQLiteDatabase getDatabase(GreenDaoOpenHelper greenDaoOpenHelper) {
        return greenDaoOpenHelper.getWritableDatabase();

    }

    public static DaoMaster getDaoMaster() {
        return sDaoMaster;
    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }

    /**
     * 是否开启Debug模式
     */
    public void setDebug() {
        // These are static greenDAO flags, so from then on every query in the process logs its SQL
        // and bound values.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    //清除所有缓存
    public void clear() {
        // The session's identity scope is emptied before its reference is dropped, and closing the
        // helper closes the database it opened.
        if (sDaoMaster != null) {
            sDaoMaster = null;
        }
        if (sDaoSession != null) {
            sDaoSession.clear();
            sDaoSession = null;
        }
        if (greenDaoOpenHelper != null) {
            greenDaoOpenHelper.close();
            greenDaoOpenHelper = null;
        }
        sDaoManager = null;
    }

}
