/*
 * Maps VideoCache objects to rows of the VIDEO_CACHE SQLite table for greenDAO. Each column has a
 * fixed ordinal in Properties, and that ordinal is used everywhere. It sets the column order in
 * createTable, the statement parameter (ordinal + 1) in both bindValues overloads, and the cursor
 * position (offset + ordinal) in readEntity. greenDAO's AbstractDao calls these hooks: bindValues
 * for writes, updateKeyAfterInsert to copy the new row id back, readKey and readEntity for reads.
 * Adding or moving a column means changing all of these together, or values land in the wrong
 * column.
 */
package com.aldelia.eduol.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.model.VideoCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoCacheDao extends org.greenrobot.greendao.AbstractDao<VideoCache, Long> {

    public static final String TABLENAME = "VIDEO_CACHE";

    /**
     * Properties of entity VideoCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and the fifth is its SQL name; true marks id as
         * the primary key, stored in _id.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property videoUrl = new Property(1, String.class, "videoUrl", false, "VIDEO_URL");
        /**
         * Primitive int properties map to NOT NULL INTEGER columns. Of the String properties, only
         * videoUrl, videoName, courseName and courseCover are NOT NULL; the rest map to nullable
         * TEXT.
         */
        public final static Property videoId = new Property(2, int.class, "videoId", false, "VIDEO_ID");
        public final static Property videoName = new Property(3, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property courseId = new Property(4, int.class, "courseId", false, "COURSE_ID");
        public final static Property courseName = new Property(5, String.class, "courseName", false, "COURSE_NAME");
        public final static Property courseCover = new Property(6, String.class, "courseCover", false, "COURSE_COVER");
        public final static Property localPath = new Property(7, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property state = new Property(8, int.class, "state", false, "STATE");
        public final static Property downloadId = new Property(9, int.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property materiaProper = new Property(10, String.class, "materiaProper", false, "MATERIA_PROPER");
        public final static Property materiaProperName = new Property(11, String.class, "materiaProperName", false, "MATERIA_PROPER_NAME");
        public final static Property itemName = new Property(12, String.class, "itemName", false, "ITEM_NAME");
        public final static Property pptUrl = new Property(13, String.class, "pptUrl", false, "PPT_URL");
        public final static Property pptName = new Property(14, String.class, "pptName", false, "PPT_NAME");
        public final static Property totalVideoTime = new Property(15, int.class, "totalVideoTime", false, "TOTAL_VIDEO_TIME");
        public final static Property watchTime = new Property(16, int.class, "watchTime", false, "WATCH_TIME");
        public final static Property videoType = new Property(17, int.class, "videoType", false, "VIDEO_TYPE");
        public final static Property upLoadTime = new Property(18, String.class, "upLoadTime", false, "UP_LOAD_TIME");
        public final static Property duration = new Property(19, String.class, "duration", false, "DURATION");
    }


    public VideoCacheDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also passes the DaoSession to AbstractDao.
     */
    public VideoCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists; with
        // false, it fails if VIDEO_CACHE is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it is SQLite's rowid, and an insert with no bound id lets
        // SQLite pick the next value. The NOT NULL columns are exactly the ones bindValues binds
        // without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_URL\" TEXT NOT NULL ," + // 1: videoUrl
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 2: videoId
                "\"VIDEO_NAME\" TEXT NOT NULL ," + // 3: videoName
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 4: courseId
                "\"COURSE_NAME\" TEXT NOT NULL ," + // 5: courseName
                "\"COURSE_COVER\" TEXT NOT NULL ," + // 6: courseCover
                "\"LOCAL_PATH\" TEXT," + // 7: localPath
                "\"STATE\" INTEGER NOT NULL ," + // 8: state
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 9: downloadId
                "\"MATERIA_PROPER\" TEXT," + // 10: materiaProper
                "\"MATERIA_PROPER_NAME\" TEXT," + // 11: materiaProperName
                "\"ITEM_NAME\" TEXT," + // 12: itemName
                "\"PPT_URL\" TEXT," + // 13: pptUrl
                "\"PPT_NAME\" TEXT," + // 14: pptName
                "\"TOTAL_VIDEO_TIME\" INTEGER NOT NULL ," + // 15: totalVideoTime
                "\"WATCH_TIME\" INTEGER NOT NULL ," + // 16: watchTime
                "\"VIDEO_TYPE\" INTEGER NOT NULL ," + // 17: videoType
                "\"UP_LOAD_TIME\" TEXT," + // 18: upLoadTime
                "\"DURATION\" TEXT);"); // 19: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Same pattern as createTable: with ifExists false, the drop fails when the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VideoCache entity) {
        // Clears values left over from the previous entity on a reused statement; without it, a
        // null field would keep the last row's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the insert stores NULL and SQLite assigns the
        // rowid, which updateKeyAfterInsert then writes into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The parameter index is the property ordinal + 1, so videoUrl (ordinal 1) binds to index
        // 2. These NOT NULL columns are bound without checks, so the entity must return non-null
        // values for them.
        stmt.bindString(2, entity.getVideoUrl());
        stmt.bindLong(3, entity.getVideoId());
        stmt.bindString(4, entity.getVideoName());
        stmt.bindLong(5, entity.getCourseId());
        stmt.bindString(6, entity.getCourseName());
        stmt.bindString(7, entity.getCourseCover());
 
        // Nullable fields are bound only when set, and any parameter left unbound after
        // clearBindings is NULL. For example, a null localPath leaves index 8 as NULL.
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(8, localPath);
        }
        stmt.bindLong(9, entity.getState());
        stmt.bindLong(10, entity.getDownloadId());
 
        String materiaProper = entity.getMateriaProper();
        if (materiaProper != null) {
            stmt.bindString(11, materiaProper);
        }
 
        String materiaProperName = entity.getMateriaProperName();
        if (materiaProperName != null) {
            stmt.bindString(12, materiaProperName);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(13, itemName);
        }
 
        String pptUrl = entity.getPptUrl();
        if (pptUrl != null) {
            stmt.bindString(14, pptUrl);
        }
 
        String pptName = entity.getPptName();
        if (pptName != null) {
            stmt.bindString(15, pptName);
        }
        stmt.bindLong(16, entity.getTotalVideoTime());
        stmt.bindLong(17, entity.getWatchTime());
        stmt.bindLong(18, entity.getVideoType());
 
        String upLoadTime = entity.getUpLoadTime();
        if (upLoadTime != null) {
            stmt.bindString(19, upLoadTime);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(20, duration);
        }
    }

    /**
     * Binds exactly like the DatabaseStatement overload, but on Android's SQLiteStatement; the two
     * must stay identical, column for column.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VideoCache entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getVideoUrl());
        stmt.bindLong(3, entity.getVideoId());
        stmt.bindString(4, entity.getVideoName());
        stmt.bindLong(5, entity.getCourseId());
        stmt.bindString(6, entity.getCourseName());
        stmt.bindString(7, entity.getCourseCover());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(8, localPath);
        }
        stmt.bindLong(9, entity.getState());
        stmt.bindLong(10, entity.getDownloadId());
 
        String materiaProper = entity.getMateriaProper();
        if (materiaProper != null) {
            stmt.bindString(11, materiaProper);
        }
 
        String materiaProperName = entity.getMateriaProperName();
        if (materiaProperName != null) {
            stmt.bindString(12, materiaProperName);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(13, itemName);
        }
 
        String pptUrl = entity.getPptUrl();
        if (pptUrl != null) {
            stmt.bindString(14, pptUrl);
        }
 
        String pptName = entity.getPptName();
        if (pptName != null) {
            stmt.bindString(15, pptName);
        }
        stmt.bindLong(16, entity.getTotalVideoTime());
        stmt.bindLong(17, entity.getWatchTime());
        stmt.bindLong(18, entity.getVideoType());
 
        String upLoadTime = entity.getUpLoadTime();
        if (upLoadTime != null) {
            stmt.bindString(19, upLoadTime);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(20, duration);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor, so it is read at
        // offset + 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoCache readEntity(Cursor cursor, int offset) {
        // offset is where this entity's 20 columns start in the cursor row. With offset 0,
        // videoUrl is column 1; with offset 3, it is column 4. Nullable columns are tested with
        // isNull first, while NOT NULL columns are read directly.
        VideoCache entity = new VideoCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // videoUrl
            cursor.getInt(offset + 2), // videoId
            cursor.getString(offset + 3), // videoName
            cursor.getInt(offset + 4), // courseId
            cursor.getString(offset + 5), // courseName
            cursor.getString(offset + 6), // courseCover
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // localPath
            cursor.getInt(offset + 8), // state
            cursor.getInt(offset + 9), // downloadId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // materiaProper
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // materiaProperName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // itemName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pptUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pptName
            cursor.getInt(offset + 15), // totalVideoTime
            cursor.getInt(offset + 16), // watchTime
            cursor.getInt(offset + 17), // videoType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // upLoadTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // duration
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoCache entity, int offset) {
        // Refills an existing instance instead of creating one, using the same offset + ordinal
        // positions and null handling as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoUrl(cursor.getString(offset + 1));
        entity.setVideoId(cursor.getInt(offset + 2));
        entity.setVideoName(cursor.getString(offset + 3));
        entity.setCourseId(cursor.getInt(offset + 4));
        entity.setCourseName(cursor.getString(offset + 5));
        entity.setCourseCover(cursor.getString(offset + 6));
        entity.setLocalPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setState(cursor.getInt(offset + 8));
        entity.setDownloadId(cursor.getInt(offset + 9));
        entity.setMateriaProper(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMateriaProperName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setItemName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPptUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPptName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTotalVideoTime(cursor.getInt(offset + 15));
        entity.setWatchTime(cursor.getInt(offset + 16));
        entity.setVideoType(cursor.getInt(offset + 17));
        entity.setUpLoadTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDuration(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(VideoCache entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the rowid returned by the insert is the _id value
        // itself, so it is stored straight into the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VideoCache entity) {
        // Accepts null: a null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VideoCache entity) {
        // Unlike getKey, this reads entity directly, so entity must be non-null. It returns false
        // while id is still null, for example before updateKeyAfterInsert has set it.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets the DAO update stored rows of this entity, not only insert and
        // delete them.
        return true;
    }
    
}
