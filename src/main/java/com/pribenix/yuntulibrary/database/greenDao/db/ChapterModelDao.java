/*
 * Maps ChapterModel objects to rows of the CHAPTER_MODEL SQLite table through greenDAO's
 * AbstractDao. The ordinals in Properties, the column order in createTable, the 1-based bind
 * indexes in both bindValues overloads and the cursor offsets in readEntity all describe the same
 * sixteen-column layout, so adding or moving a column means changing all of them together. Writes
 * go through bindValues, reads through readKey and readEntity, and after an insert
 * updateKeyAfterInsert copies the SQLite row id into db_id. Nullable wrapper fields become SQL
 * NULL when null, while primitive int fields sit in NOT NULL columns and are always bound.
 */
package com.pribenix.yuntulibrary.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pribenix.yuntulibrary.ui.entity.ChapterModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 章节列表表
 */
public class ChapterModelDao extends AbstractDao<ChapterModel, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out again rather than using this
     * constant, so renaming it here alone does not rename the table.
     */
    public static final String TABLENAME = "CHAPTER_MODEL";

    /**
     * Properties of entity ChapterModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Db_id is the only property flagged as primary key, mapped to the "_id" column; being a
         * Long it is null for an entity that has not been inserted yet.
         */
        public final static Property Db_id = new Property(0, Long.class, "db_id", true, "_id");
        public final static Property Duration = new Property(1, int.class, "duration", false, "DURATION");
        public final static Property Id = new Property(2, Long.class, "id", false, "ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property BookId = new Property(4, String.class, "bookId", false, "BOOK_ID");
        public final static Property Rank = new Property(5, int.class, "rank", false, "RANK");
        public final static Property Source = new Property(6, String.class, "source", false, "SOURCE");
        /**
         * Boolean properties are stored in INTEGER columns as 1, 0 or NULL, so each can hold three
         * states: true, false and unset.
         */
        public final static Property IsSelected = new Property(7, Boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property IsOlder = new Property(8, Boolean.class, "isOlder", false, "IS_OLDER");
        public final static Property IsPlay = new Property(9, Boolean.class, "isPlay", false, "IS_PLAY");
        public final static Property IsZheng = new Property(10, Boolean.class, "isZheng", false, "IS_ZHENG");
        public final static Property State = new Property(11, int.class, "state", false, "STATE");
        public final static Property IsHistory = new Property(12, Boolean.class, "isHistory", false, "IS_HISTORY");
        public final static Property Size = new Property(13, String.class, "size", false, "SIZE");
        public final static Property IsHistoryTime = new Property(14, int.class, "isHistoryTime", false, "IS_HISTORY_TIME");
        public final static Property IsDownload = new Property(15, int.class, "isDownload", false, "IS_DOWNLOAD");

    }

    public ChapterModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * This is the constructor DaoSession uses, so the dao keeps a reference to the session that
     * created it.
     */
    public ChapterModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement succeeds even when the table is already there; with
        // false it fails in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL appears only on the columns backed by primitive int fields (duration, rank,
        // state, isHistoryTime, isDownload), which bindValues always binds, so inserts never hit
        // that constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: db_id
                "\"DURATION\" INTEGER NOT NULL ," + // 1: duration
                "\"ID\" INTEGER," + // 2: id
                "\"NAME\" TEXT," + // 3: name
                "\"BOOK_ID\" TEXT," + // 4: bookId
                "\"RANK\" INTEGER NOT NULL ," + // 5: rank
                "\"SOURCE\" TEXT," + // 6: source
                "\"IS_SELECTED\" INTEGER," + // 7: isSelected
                "\"IS_OLDER\" INTEGER," + // 8: isOlder
                "\"IS_PLAY\" INTEGER," + // 9: isPlay
                "\"IS_ZHENG\" INTEGER," + // 10: isZheng
                "\"STATE\" INTEGER NOT NULL ," + // 11: state
                "\"IS_HISTORY\" INTEGER," + // 12: isHistory
                "\"SIZE\" TEXT," + // 13: size
                "\"IS_HISTORY_TIME\" INTEGER NOT NULL ," + // 14: isHistoryTime
                "\"IS_DOWNLOAD\" INTEGER NOT NULL );"); // 15: isDownload
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored chapter row; ifExists true avoids an error when the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterModel entity) {
        // greenDAO reuses compiled statements across entities, so without clearing, a field that
        // is null now would keep the previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();

        Long db_id = entity.getDb_id();
        if (db_id != null) {
            // Bind positions are 1-based, i.e. property ordinal plus one, e.g. Duration (ordinal
            // 1) binds at 2. A null db_id is left unbound, so the insert stores NULL into the
            // INTEGER PRIMARY KEY and SQLite assigns the row id.
            stmt.bindLong(1, db_id);
        }
        stmt.bindLong(2, entity.getDuration());

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(5, bookId);
        }
        stmt.bindLong(6, entity.getRank());

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(7, source);
        }

        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            // true binds 1 and false binds 0, while null stays unbound and is stored as NULL;
            // readEntity turns these back into true, false and null.
            stmt.bindLong(8, isSelected ? 1l : 0l);
        }

        Boolean isOlder = entity.getIsOlder();
        if (isOlder != null) {
            stmt.bindLong(9, isOlder ? 1l : 0l);
        }

        Boolean isPlay = entity.getIsPlay();
        if (isPlay != null) {
            stmt.bindLong(10, isPlay ? 1l : 0l);
        }

        Boolean isZheng = entity.getIsZheng();
        if (isZheng != null) {
            stmt.bindLong(11, isZheng ? 1l : 0l);
        }
        stmt.bindLong(12, entity.getState());

        Boolean isHistory = entity.getIsHistory();
        if (isHistory != null) {
            stmt.bindLong(13, isHistory ? 1l : 0l);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(14, size);
        }

        // Both fields are plain ints despite their names and are stored as the raw number, not as
        // a 1/0 flag.
        stmt.bindLong(15, entity.getIsHistoryTime());
        stmt.bindLong(16, entity.getIsDownload());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterModel entity) {
        stmt.clearBindings();

        Long db_id = entity.getDb_id();
        if (db_id != null) {
            stmt.bindLong(1, db_id);
        }
        stmt.bindLong(2, entity.getDuration());

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(5, bookId);
        }
        stmt.bindLong(6, entity.getRank());

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(7, source);
        }

        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            stmt.bindLong(8, isSelected ? 1l : 0l);
        }

        Boolean isOlder = entity.getIsOlder();
        if (isOlder != null) {
            stmt.bindLong(9, isOlder ? 1l : 0l);
        }

        Boolean isPlay = entity.getIsPlay();
        if (isPlay != null) {
            stmt.bindLong(10, isPlay ? 1l : 0l);
        }

        Boolean isZheng = entity.getIsZheng();
        if (isZheng != null) {
            stmt.bindLong(11, isZheng ? 1l : 0l);
        }
        stmt.bindLong(12, entity.getState());

        Boolean isHistory = entity.getIsHistory();
        if (isHistory != null) {
            stmt.bindLong(13, isHistory ? 1l : 0l);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(14, size);
        }

        stmt.bindLong(15, entity.getIsHistoryTime());
        stmt.bindLong(16, entity.getIsDownload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor; a NULL there yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ChapterModel readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so column i is read at offset
        // + i; with offset 0 NAME comes from index 3, with offset 16 from index 19. Constructor
        // arguments must follow ordinal order, booleans read as getShort != 0 so any nonzero value
        // means true, and NULL in a nullable column gives null.
        ChapterModel entity = new ChapterModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // db_id
                cursor.getInt(offset + 1), // duration
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bookId
                cursor.getInt(offset + 5), // rank
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // source
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isSelected
                cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isOlder
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isPlay
                cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isZheng
                cursor.getInt(offset + 11), // state
                cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isHistory
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // size
                cursor.getInt(offset + 14), // isHistoryTime
                cursor.getInt(offset + 15) // isDownload
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ChapterModel entity, int offset) {
        // Refills an existing entity in place using the same column order, overwriting every
        // field, including setting nullable fields to null when the row holds NULL.
        entity.setDb_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDuration(cursor.getInt(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBookId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRank(cursor.getInt(offset + 5));
        entity.setSource(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsSelected(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsOlder(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setIsPlay(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setIsZheng(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setState(cursor.getInt(offset + 11));
        entity.setIsHistory(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setSize(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsHistoryTime(cursor.getInt(offset + 14));
        entity.setIsDownload(cursor.getInt(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChapterModel entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it into db_id makes hasKey true and
        // lets later updates and deletes find the row, e.g. an entity inserted with null db_id
        // into a table whose highest id ever used is 7 gets 8.
        entity.setDb_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChapterModel entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getDb_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChapterModel entity) {
        // This dereferences entity directly, so callers must pass a non-null entity; a null db_id
        // means the entity has no row yet.
        return entity.getDb_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update operations for ChapterModel, which rebind all
        // columns through bindValues keyed by db_id.
        return true;
    }

}
