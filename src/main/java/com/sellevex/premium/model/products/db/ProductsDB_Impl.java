/*
 * Room database holding a single ProductDbo table, together with its open helper, schema check,
 * invalidation tracker, table wipe and a lazily built ProductsDao. When the database opens, the
 * helper creates the table on first use and checks the live table against the expected nine-column
 * layout. On open it stores the connection and starts invalidation tracking before notifying
 * registered callbacks. productsDao builds one ProductsDao_Impl per database object and hands it
 * this instance, so every DAO statement runs on the connection and transactions managed here.
 */
package com.sellevex.premium.model.products.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDB_Impl extends ProductsDB {
  // Volatile so that the unsynchronized read in productsDao sees a fully built DAO published by
  // another thread.
  private volatile ProductsDao _productsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Schema version 1; the two hash strings passed after this delegate let RoomOpenHelper check
    // whether a stored schema matches this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // productId is the only key; the reg_ columns are NOT NULL while the prom_ columns accept
        // NULL, which is how a product with no promotional offer is stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductDbo` (`productId` TEXT NOT NULL, `reg_times` INTEGER NOT NULL, `reg_unit` TEXT NOT NULL, `reg_amount` INTEGER NOT NULL, `reg_formatted` TEXT NOT NULL, `prom_times` INTEGER, `prom_unit` TEXT, `prom_amount` INTEGER, `prom_formatted` TEXT, PRIMARY KEY(`productId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in the master table so that a later open can compare it with
        // the hash this class carries.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75a018a60af1b858da2bcf20f40a9159')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ProductDbo`");
        // Callbacks learn of the drop only after the table is gone; a null list skips them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The connection is stored first, and the invalidation tracker is then set up on this same
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration runs; this schema creates only
        // the ProductDbo table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // Expected layout: productId has primary-key position 1 and every other column 0, and
        // nullability matches the CREATE statement. For example, a database where prom_unit were
        // NOT NULL would fail the comparison below.
        final HashMap<String, TableInfo.Column> _columnsProductDbo = new HashMap<String, TableInfo.Column>(9);
        _columnsProductDbo.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDbo.put("reg_times", new TableInfo.Column("reg_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDbo.put("reg_unit", new TableInfo.Column("reg_unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDbo.put("reg_amount", new TableInfo.Column("reg_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDbo.put("reg_formatted", new TableInfo.Column("reg_formatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDbo.put("prom_times", new TableInfo.Column("prom_times", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDbo.put("prom_unit", new TableInfo.Column("prom_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDbo.put("prom_amount", new TableInfo.Column("prom_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDbo.put("prom_formatted", new TableInfo.Column("prom_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductDbo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductDbo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductDbo = new TableInfo("ProductDbo", _columnsProductDbo, _foreignKeysProductDbo, _indicesProductDbo);
        final TableInfo _existingProductDbo = TableInfo.read(_db, "ProductDbo");
        // On a mismatch, the message carries both the expected and the found layout, and the
        // database is not accepted.
        if (!_infoProductDbo.equals(_existingProductDbo)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductDbo(com.sellevex.premium.model.products.db.ProductDbo).\n"
                  + " Expected:\n" + _infoProductDbo + "\n"
                  + " Found:\n" + _existingProductDbo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "75a018a60af1b858da2bcf20f40a9159", "1f89a5ef5198416f9ba1cbe987ac4e69");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper, so whoever built the configuration
    // chooses the SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views; ProductDbo is the only table watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProductDbo");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM below all block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, and endTransaction in the finally block either
      // commits it or rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ProductDbo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file
      // and VACUUM then reclaims the freed space. VACUUM is skipped while an outer transaction is
      // still open, because SQLite refuses to run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class; ProductsDao_Impl reports an empty list, so no converters have to be
    // supplied.
    _typeConvertersMap.put(ProductsDao.class, ProductsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations, which fits a schema still at version 1.
    return Arrays.asList();
  }

  @Override
  public ProductsDao productsDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (_productsDao != null) {
      return _productsDao;
    } else {
      synchronized(this) {
        if(_productsDao == null) {
          _productsDao = new ProductsDao_Impl(this);
        }
        return _productsDao;
      }
    }
  }
}
