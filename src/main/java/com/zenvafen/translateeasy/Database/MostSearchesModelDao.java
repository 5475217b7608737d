/*
 * Maps MostSearchesModel objects to the MOST_SEARCHES_MODEL table for greenDAO. The Properties
 * describe the five columns, the bind methods write an object's fields as statement parameters,
 * and the read methods rebuild objects from cursor rows. All of them share one column order: id at
 * 0, then language source, language target, word source and word target at 1 to 4, with statement
 * parameters one higher. After an insert the generated row id is written back into the object, and
 * the base DAO then uses it as the key.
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
 * DAO for table "MOST_SEARCHES_MODEL".
*/
public class MostSearchesModelDao extends AbstractDao<MostSearchesModel, Long> {

    public static final String TABLENAME = "MOST_SEARCHES_MODEL";

    /**
     * Properties of entity MostSearchesModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, whether it is the primary key,
         * and its column name. The ordinal must match the column's position in createTable and in
         * the read methods; the id maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LanguageSource = new Property(1, String.class, "LanguageSource", false, "LANGUAGE_SOURCE");
        public final static Property LanguageTarget = new Property(2, String.class, "LanguageTarget", false, "LANGUAGE_TARGET");
        public final static Property WordSource = new Property(3, String.class, "WordSource", false, "WORD_SOURCE");
        public final static Property WordTarget = new Property(4, String.class, "WordTarget", false, "WORD_TARGET");
    }


    public MostSearchesModelDao(DaoConfig config) {
        super(config);
    }
    
    public MostSearchesModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS; with false it
        // fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MOST_SEARCHES_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LANGUAGE_SOURCE\" TEXT," + // 1: LanguageSource
                "\"LANGUAGE_TARGET\" TEXT," + // 2: LanguageTarget
                "\"WORD_SOURCE\" TEXT," + // 3: WordSource
                "\"WORD_TARGET\" TEXT);"); // 4: WordTarget
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOST_SEARCHES_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, so column ordinal n binds at n + 1. Bindings are cleared first so a
     * null field leaves its parameter unbound, and thus NULL, instead of keeping the previous
     * entity's value. A null id lets the AUTOINCREMENT key choose the next id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MostSearchesModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String LanguageSource = entity.getLanguageSource();
        if (LanguageSource != null) {
            stmt.bindString(2, LanguageSource);
        }
 
        String LanguageTarget = entity.getLanguageTarget();
        if (LanguageTarget != null) {
            stmt.bindString(3, LanguageTarget);
        }
 
        String WordSource = entity.getWordSource();
        if (WordSource != null) {
            stmt.bindString(4, WordSource);
        }
 
        String WordTarget = entity.getWordTarget();
        if (WordTarget != null) {
            stmt.bindString(5, WordTarget);
        }
    }

    /**
     * Same binding as the DatabaseStatement form, for the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MostSearchesModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String LanguageSource = entity.getLanguageSource();
        if (LanguageSource != null) {
            stmt.bindString(2, LanguageSource);
        }
 
        String LanguageTarget = entity.getLanguageTarget();
        if (LanguageTarget != null) {
            stmt.bindString(3, LanguageTarget);
        }
 
        String WordSource = entity.getWordSource();
        if (WordSource != null) {
            stmt.bindString(4, WordSource);
        }
 
        String WordTarget = entity.getWordTarget();
        if (WordTarget != null) {
            stmt.bindString(5, WordTarget);
        }
    }

    /**
     * The key is the first of this entity's columns, read relative to offset so the entity can sit
     * inside a wider result row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new object from five consecutive columns starting at offset, turning SQL NULLs into
     * Java nulls.
     */
    @Override
    public MostSearchesModel readEntity(Cursor cursor, int offset) {
        MostSearchesModel entity = new MostSearchesModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // LanguageSource
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // LanguageTarget
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // WordSource
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // WordTarget
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place from the same five columns.
     */
    @Override
    public void readEntity(Cursor cursor, MostSearchesModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguageSource(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLanguageTarget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWordSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWordTarget(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * Stores the row id SQLite assigned, so the object carries its key after insert; the same
     * value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(MostSearchesModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of dereferencing it.
     */
    @Override
    public Long getKey(MostSearchesModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; true once an id has been set.
     */
    @Override
    public boolean hasKey(MostSearchesModel entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true permits update calls on these objects.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
