package com.aldelia.eduol.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class GreenDaoOpenHelper extends DaoMaster.OpenHelper {

    /**
     * @param context Application context.
     * @param name    Database name. In-memory database can be created when passed {@code null} in.
     */
    public GreenDaoOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * @param context Application context.
     * @param name    Database name. In-memory database can be created when passed {@code null} in.
     * @param factory An optional factory class that is called to instantiate a cursor when
     *                query is called
     */
    public GreenDaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 数据库升级 : 通过 MigrationHelper 迁移数据表
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // MigrationHelper copies rows to temporary tables, drops and recreates all tables through
        // this listener, then restores the columns that still exist.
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

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Same migration for the SQLiteDatabase form of the callback, so both entry points carry
        // the VideoCache rows over.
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
