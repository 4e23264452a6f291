/*
 * Open helper that DatabaseManager uses, migrating the VideoCache table to the current schema when
 * the stored version is lower. On upgrade it hands VideoCacheDao to MigrationHelper.migrate along
 * with a listener whose callbacks drop and recreate all tables through DaoMaster, so the library
 * rebuilds the table with the schema this code registers.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.aldelia.eduol.greendao.dao.VideoCacheDao;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * description:升级使用的帮助类
 */
public class MigrationOpenHelper extends DaoMaster.OpenHelper {

    public MigrationOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MigrationOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Both overloads run the same steps: the parent's onUpgrade first, then
     * MigrationHelper.migrate for VideoCacheDao.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // Forwards to DaoMaster so the migration recreates exactly the tables this schema
                // registers, here only the VideoCache table.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, VideoCacheDao.class);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // This Database overload runs the same migration as the SQLiteDatabase overload, so
        // whichever one the open helper invokes, the VideoCache table goes through migrate.
        super.onUpgrade(db, oldVersion, newVersion);
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, VideoCacheDao.class);
    }
}
