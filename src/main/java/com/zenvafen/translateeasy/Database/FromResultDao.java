/*
 * Maps FromResult objects to FROM_RESULT for greenDAO. bindValues copies an entity into an insert
 * or update statement, readEntity builds or refills one from a cursor row, and the key methods let
 * AbstractDao track rows by their Long id. Positions must agree everywhere: the bind index is the
 * ordinal plus one, and the cursor position is the offset plus the ordinal.
 */
package com.zenvafen.translateeasy.Database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FROM_RESULT".
*/
public class FromResultDao extends AbstractDao<FromResult, Long> {

    public static final String TABLENAME = "FROM_RESULT";

    /**
     * Properties of entity FromResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal fixes this column's cursor position and bind index; true marks the primary
         * key, which is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "Text", false, "TEXT");
        public final static Property LanguageCode = new Property(2, String.class, "LanguageCode", false, "LANGUAGE_CODE");
        /**
         * Primitive type: bindValues always binds it and readEntity reads it with no null check,
         * which the NOT NULL column allows.
         */
        public final static Property StarColor = new Property(3, int.class, "StarColor", false, "STAR_COLOR");
        public final static Property ListPosition = new Property(4, Long.class, "ListPosition", false, "LIST_POSITION");
        public final static Property LanguageName = new Property(5, String.class, "LanguageName", false, "LANGUAGE_NAME");
    }



    public FromResultDao(DaoConfig config) {
        super(config);
    }
    
    public FromResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is kept instead of making the statement
        // fail; DaoMaster.OpenHelper passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows, so a FromId left pointing
        // at a deleted row never matches a newer one.
        db.execSQL("CREATE TABLE " + constraint + "\"FROM_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT\" TEXT," + // 1: Text
                "\"LANGUAGE_CODE\" TEXT," + // 2: LanguageCode
                "\"STAR_COLOR\" INTEGER NOT NULL ," + // 3: StarColor
                "\"LIST_POSITION\" INTEGER," + // 4: ListPosition
                "\"LANGUAGE_NAME\" TEXT);"); // 5: LanguageName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FROM_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FromResult entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns them into
        // NULL; otherwise a reused statement keeps the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, goes in as NULL, and SQLite assigns the next row id on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String Text = entity.getText();
        if (Text != null) {
            stmt.bindString(2, Text);
        }
 
        String LanguageCode = entity.getLanguageCode();
        if (LanguageCode != null) {
            stmt.bindString(3, LanguageCode);
        }
        // The bind index is the ordinal plus one: StarColor, ordinal 3, binds at 4.
        stmt.bindLong(4, entity.getStarColor());
 
        Long ListPosition = entity.getListPosition();
        if (ListPosition != null) {
            stmt.bindLong(5, ListPosition);
        }
 
        String LanguageName = entity.getLanguageName();
        if (LanguageName != null) {
            stmt.bindString(6, LanguageName);
        }
    }

    /**
     * The same bindings for a raw Android SQLiteStatement; keep both versions in step when a
     * column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FromResult entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Text = entity.getText();
        if (Text != null) {
            stmt.bindString(2, Text);
        }
 
        String LanguageCode = entity.getLanguageCode();
        if (LanguageCode != null) {
            stmt.bindString(3, LanguageCode);
        }
        stmt.bindLong(4, entity.getStarColor());
 
        Long ListPosition = entity.getListPosition();
        if (ListPosition != null) {
            stmt.bindLong(5, ListPosition);
        }
 
        String LanguageName = entity.getLanguageName();
        if (LanguageName != null) {
            stmt.bindString(6, LanguageName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so other columns may come before
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FromResult readEntity(Cursor cursor, int offset) {
        // getLong returns 0 for a NULL column, so the isNull checks are what keep a missing id or
        // ListPosition null instead of 0.
        FromResult entity = new FromResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Text
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // LanguageCode
            cursor.getInt(offset + 3), // StarColor
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // ListPosition
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // LanguageName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FromResult entity, int offset) {
        // Overwrites every stored field of an existing object in place and leaves toResultList
        // untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLanguageCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStarColor(cursor.getInt(offset + 3));
        entity.setListPosition(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setLanguageName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FromResult entity, long rowId) {
        // Writes the new row id back, so after an insert getId is no longer null and hasKey
        // returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FromResult entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FromResult entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true because the entity has setters, so the DAO may write keys and reloaded values into
        // an existing object.
        return true;
    }
    
}
