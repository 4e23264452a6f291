/*
 * Opens the app database once and keeps the resulting DaoMaster and DaoSession in static fields
 * that repositories read. init must run before getDaoSession returns anything. Each step in init
 * is skipped when its field is already set, so repeated calls reuse the same helper, master and
 * session, and release tears these down again.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * description:数据库管理
 */
public class DatabaseManager {
    public static final String DB_NAME = "zkb.db";

    public static volatile DatabaseManager instance = new DatabaseManager();

    public MigrationOpenHelper helper;
    public static DaoMaster daoMaster;
    public static DaoSession daoSession;

    public DatabaseManager() {
    }

    public static DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        try {
            if (helper == null) {
                helper = new MigrationOpenHelper(context, DB_NAME, null);
            }

            if (daoMaster == null) {
                // Getting the writable database is what makes the helper run onCreate or
                // onUpgrade, so table creation and migration happen here.
                daoMaster = new DaoMaster(getWritableDatabase(helper));
            }
            if (daoSession == null) {
                // IdentityScopeType.None means each query builds new VideoCache objects rather
                // than returning cached ones.
                daoSession = daoMaster.newSession(IdentityScopeType.None);
            }
        } catch (Throwable t) {
            // Any failure is logged and swallowed; fields not yet assigned stay null, and
            // getDaoSession then returns null.
            Log.e("DatabaseManager", "Failed to open database " + DB_NAME, t);
        }
    }

    public void enableSqlLogging() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    public synchronized SQLiteDatabase getWritableDatabase(MigrationOpenHelper helper) {
        return helper.getWritableDatabase();
    }

    public void release() {
        if (daoMaster != null) {
            daoMaster = null;
        }

        if (daoSession != null) {
            // The identity scope is cleared before the helper closes the database below.
            daoSession.clear();
            daoSession = null;
        }

        if (helper != null) {
            helper.close();
            helper = null;
        }

        instance = null;
    }
}
