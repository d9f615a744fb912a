/*
 * Registers the two DAO classes against one database at schema version 1 and creates DaoSessions
 * that share the resulting config map. DevOpenHelper creates both tables on a fresh database. On
 * an upgrade it drops and recreates both tables, so every stored row is lost.
 */
package com.pribenix.yuntulibrary.database.greenDao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 数据库入口：建表并创建 DaoSession
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both DaoMaster and DevOpenHelper; raising it makes an existing database run
     * onUpgrade, which wipes both tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Each table is created independently, so the order only matters if a failure stops the second
     * call.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BookDetailsModelDao.createTable(db, ifNotExists);
        ChapterModelDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        BookDetailsModelDao.dropTable(db, ifExists);
        ChapterModelDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BookDetailsModelDao.class);
        registerDaoClass(ChapterModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to Session identity scope, so within one session the same key gives back the
        // same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 建表的打开助手；版本升级时删表重建
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The drops use IF EXISTS, so an upgrade still succeeds when a table is missing.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
