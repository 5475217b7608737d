/*
 * Maps ToResult objects to TO_RESULT for greenDAO, in the same shape as FromResultDao. createTable
 * and dropTable run the DDL, the two bindValues fill insert and update statements, the readEntity
 * pair reads cursor rows, and the key methods track rows by Long id. A new column must take the
 * same ordinal in Properties, the DDL, every bind and every read.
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
 * DAO for table "TO_RESULT".
*/
public class ToResultDao extends AbstractDao<ToResult, Long> {

    public static final String TABLENAME = "TO_RESULT";

    /**
     * Properties of entity ToResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key that readKey reads and updateKeyAfterInsert fills.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "Text", false, "TEXT");
        public final static Property LanguageCode = new Property(2, String.class, "LanguageCode", false, "LANGUAGE_CODE");
        /**
         * FROM_ID holds a FROM_RESULT _id, but the table declares no foreign key, so deleting a
         * FROM_RESULT row leaves its TO_RESULT rows in place.
         */
        public final static Property FromId = new Property(3, Long.class, "FromId", false, "FROM_ID");
        public final static Property TranslationOrder = new Property(4, int.class, "TranslationOrder", false, "TRANSLATION_ORDER");
        public final static Property LanguageName = new Property(5, String.class, "LanguageName", false, "LANGUAGE_NAME");
    }



    public ToResultDao(DaoConfig config) {
        super(config);
    }
    
    public ToResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty unless ifNotExists is true, giving the plain CREATE TABLE that
        // DaoMaster.OpenHelper uses.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the key, only TRANSLATION_ORDER is NOT NULL, matching its int field; FROM_ID
        // may be NULL, which leaves a translation tied to no text.
        db.execSQL("CREATE TABLE " + constraint + "\"TO_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT\" TEXT," + // 1: Text
                "\"LANGUAGE_CODE\" TEXT," + // 2: LanguageCode
                "\"FROM_ID\" INTEGER," + // 3: FromId
                "\"TRANSLATION_ORDER\" INTEGER NOT NULL ," + // 4: TranslationOrder
                "\"LANGUAGE_NAME\" TEXT);"); // 5: LanguageName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TO_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ToResult entity) {
        // Clearing first means a field skipped below as null ends up NULL instead of keeping what
        // the previous entity bound.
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
 
        Long FromId = entity.getFromId();
        // A null FromId stays unbound and is stored as NULL.
        if (FromId != null) {
            stmt.bindLong(4, FromId);
        }
        // Always bound, since an int cannot be null; ordinal 4 gives index 5.
        stmt.bindLong(5, entity.getTranslationOrder());
 
        String LanguageName = entity.getLanguageName();
        if (LanguageName != null) {
            stmt.bindString(6, LanguageName);
        }
    }

    /**
     * Mirrors the DatabaseStatement version for a raw SQLiteStatement; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ToResult entity) {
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
 
        Long FromId = entity.getFromId();
        if (FromId != null) {
            stmt.bindLong(4, FromId);
        }
        stmt.bindLong(5, entity.getTranslationOrder());
 
        String LanguageName = entity.getLanguageName();
        if (LanguageName != null) {
            stmt.bindString(6, LanguageName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's part of the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ToResult readEntity(Cursor cursor, int offset) {
        // getLong would give 0 for NULL, so FromId is checked with isNull first: a row with no
        // FROM_ID reads back as null, not as a link to id 0.
        ToResult entity = new ToResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Text
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // LanguageCode
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // FromId
            cursor.getInt(offset + 4), // TranslationOrder
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // LanguageName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ToResult entity, int offset) {
        // Reuses the given object and replaces all six stored fields; playingSound keeps its
        // current value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLanguageCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTranslationOrder(cursor.getInt(offset + 4));
        entity.setLanguageName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ToResult entity, long rowId) {
        // After an insert the entity carries its row id, so a later update or delete can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ToResult entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ToResult entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true because the setters let the DAO write a key and reloaded values into an existing
        // ToResult.
        return true;
    }
    
}
