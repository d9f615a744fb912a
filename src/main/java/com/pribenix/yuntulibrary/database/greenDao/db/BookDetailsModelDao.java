/*
 * Maps BookDetailsModel objects to rows of the BOOK_DETAILS_MODEL SQLite table for greenDAO.
 * Properties fixes each field's ordinal and column name, and createTable builds the columns in the
 * same order. bindValues writes an entity into a statement, and readEntity reads a cursor row
 * back. The row key is the auto-increment _id held in db_id, which is separate from the id field;
 * greenDAO sets it after insert through updateKeyAfterInsert and reads it through getKey and
 * hasKey. The Properties ordinals, column order, bind positions and cursor offsets must all change
 * together.
 */
package com.pribenix.yuntulibrary.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pribenix.yuntulibrary.ui.entity.BookDetailsModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 已下载书籍表
 */
public class BookDetailsModelDao extends AbstractDao<BookDetailsModel, Long> {

    /**
     * Name used by greenDAO; the CREATE and DROP statements below also write the same name
     * literally, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "BOOK_DETAILS_MODEL";

    /**
     * Properties of entity BookDetailsModel (read by greenDAO's DaoConfig).
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key column _id. Each ordinal is the column's position, so
         * its cursor offset equals the ordinal and its bind index is the ordinal plus one.
         */
        public final static Property Db_id = new Property(0, Long.class, "db_id", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Anchor = new Property(2, String.class, "anchor", false, "ANCHOR");
        public final static Property User = new Property(3, String.class, "user", false, "USER");
        public final static Property Author = new Property(4, String.class, "author", false, "AUTHOR");
        /**
         * Primitive int properties map to NOT NULL columns, while Long, String and Boolean
         * wrappers map to nullable ones.
         */
        public final static Property Chapters = new Property(5, int.class, "chapters", false, "CHAPTERS");
        public final static Property Collects = new Property(6, Long.class, "collects", false, "COLLECTS");
        public final static Property Cover = new Property(7, String.class, "cover", false, "COVER");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property Plays = new Property(10, Long.class, "plays", false, "PLAYS");
        public final static Property Summary = new Property(11, String.class, "summary", false, "SUMMARY");
        public final static Property Type = new Property(12, String.class, "type", false, "TYPE");
        public final static Property ThematicId = new Property(13, int.class, "thematicId", false, "THEMATIC_ID");
        public final static Property OlderId = new Property(14, int.class, "olderId", false, "OLDER_ID");
        public final static Property ResourceId = new Property(15, Long.class, "resourceId", false, "RESOURCE_ID");
        public final static Property Time = new Property(16, Long.class, "time", false, "TIME");
        public final static Property Datetime = new Property(17, Long.class, "datetime", false, "DATETIME");
        public final static Property Notes = new Property(18, int.class, "notes", false, "NOTES");
        /**
         * Boolean properties are stored as INTEGER 1 or 0, or as NULL when the wrapper is null.
         */
        public final static Property IsSelected = new Property(19, Boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property IsShowView = new Property(20, Boolean.class, "isShowView", false, "IS_SHOW_VIEW");
    }

    public BookDetailsModelDao(DaoConfig config) {
        super(config);
    }

    public BookDetailsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_DETAILS_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"ID\" INTEGER," +
                "\"ANCHOR\" TEXT," +
                "\"USER\" TEXT," +
                "\"AUTHOR\" TEXT," +
                "\"CHAPTERS\" INTEGER NOT NULL," +
                "\"COLLECTS\" INTEGER," +
                "\"COVER\" TEXT," +
                "\"NAME\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"PLAYS\" INTEGER," +
                "\"SUMMARY\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"THEMATIC_ID\" INTEGER NOT NULL," +
                "\"OLDER_ID\" INTEGER NOT NULL," +
                "\"RESOURCE_ID\" INTEGER," +
                "\"TIME\" INTEGER," +
                "\"DATETIME\" INTEGER," +
                "\"NOTES\" INTEGER NOT NULL," +
                "\"IS_SELECTED\" INTEGER," +
                "\"IS_SHOW_VIEW\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist raises an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_DETAILS_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookDetailsModel entity) {
        // Clearing first leaves every skipped position NULL, so a null field is written as NULL
        // and not as a value left over from the previous entity bound to a reused statement.
        stmt.clearBindings();
        Long db_id = entity.getDb_id();
        // A null db_id leaves _id unbound, so on insert SQLite assigns the next AUTOINCREMENT
        // value, which updateKeyAfterInsert then copies back.
        if (db_id != null) {
            // Bind positions start at 1, one above the Properties ordinal, so db_id at ordinal 0
            // binds at 1.
            stmt.bindLong(1, db_id);
        }
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        String anchor = entity.getAnchor();
        if (anchor != null) {
            stmt.bindString(3, anchor);
        }
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(4, user);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(5, author);
        }
        // chapters is a primitive int in a NOT NULL column, so it is always bound, as 0 when never
        // set.
        stmt.bindLong(6, entity.getChapters());
        Long collects = entity.getCollects();
        if (collects != null) {
            stmt.bindLong(7, collects);
        }
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(8, cover);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
        Long plays = entity.getPlays();
        if (plays != null) {
            stmt.bindLong(11, plays);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(12, summary);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
        stmt.bindLong(14, entity.getThematicId());
        stmt.bindLong(15, entity.getOlderId());
        Long resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindLong(16, resourceId);
        }
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(17, time);
        }
        Long datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindLong(18, datetime);
        }
        stmt.bindLong(19, entity.getNotes());
        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            // true binds as 1 and false as 0, and readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(20, isSelected ? 1L : 0L);
        }
        Boolean isShowView = entity.getIsShowView();
        if (isShowView != null) {
            stmt.bindLong(21, isShowView ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookDetailsModel entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the given offset, and a NULL _id reads as null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public BookDetailsModel readEntity(Cursor cursor, int offset) {
        BookDetailsModel entity = new BookDetailsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookDetailsModel entity, int offset) {
        // Each column is read at offset plus its ordinal, so the same code works when this
        // entity's columns start partway through a joined row.
        entity.setDb_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAnchor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // NOT NULL int columns are read without an isNull check. The nullable columns check first,
        // because reading NULL with getLong or getString would not give back null.
        entity.setChapters(cursor.getInt(offset + 5));
        entity.setCollects(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCover(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPlays(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setSummary(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setThematicId(cursor.getInt(offset + 13));
        entity.setOlderId(cursor.getInt(offset + 14));
        entity.setResourceId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setDatetime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setNotes(cursor.getInt(offset + 18));
        // Reads the stored 0 or 1 as a short, and any non-zero value becomes true.
        entity.setIsSelected(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setIsShowView(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(BookDetailsModel entity, long rowId) {
        // Copies the new row id into db_id, so later updates and deletes of this object target the
        // inserted row.
        entity.setDb_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BookDetailsModel entity) {
        return entity != null ? entity.getDb_id() : null;
    }

    @Override
    public boolean hasKey(BookDetailsModel entity) {
        return entity.getDb_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows by key instead of treating entities as
        // insert-only.
        return true;
    }
}
