/*
 * Stores and loads ProductDbo rows by flattening each product into nine columns and rebuilding it
 * from them. A product holds an id and two optional groups, regular and promotional. Each group is
 * made of an optional period (times, unit) and an optional price (amount, formatted text). insert
 * binds the two groups to parameters 2 to 5 and 6 to 9 and writes them with INSERT OR REPLACE
 * inside a transaction. getProduct selects rows by id and rebuilds the nested objects, treating a
 * group or part as absent only when all of its columns are NULL. Both are suspending calls run
 * through CoroutinesRoom on the database given to the constructor.
 */
package com.sellevex.premium.model.products.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDao_Impl extends ProductsDao {
  // The database the owning ProductsDB_Impl passes in; every statement and transaction here goes
  // through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it prepares the statement below and
  // calls bind for each row.
  private final EntityInsertionAdapter<ProductDbo> __insertionAdapterOfProductDbo;

  public ProductsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductDbo = new EntityInsertionAdapter<ProductDbo>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting a productId that already exists overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `ProductDbo` (`productId`,`reg_times`,`reg_unit`,`reg_amount`,`reg_formatted`,`prom_times`,`prom_unit`,`prom_amount`,`prom_formatted`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ProductDbo value) {
        // Each String is null-checked because bindString does not accept null; NULL is bound in
        // its place, and for productId the NOT NULL column then rejects the row.
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        // The regular group fills parameters 2 to 5, and a missing period or price binds NULL into
        // its pair. Because the reg_ columns are NOT NULL, SQLite then rejects the row, so a
        // stored product needs a complete regular group.
        final PeriodAndPriceDbo _tmpRegular = value.getRegular();
        if (_tmpRegular != null) {
          final PeriodDbo _tmpRegularPeriod = _tmpRegular.getPeriod();
          if (_tmpRegularPeriod != null) {
            stmt.bindLong(2, _tmpRegularPeriod.getTimes());
            if (_tmpRegularPeriod.getUnit() == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, _tmpRegularPeriod.getUnit());
            }
          } else {
            stmt.bindNull(2);
            stmt.bindNull(3);
          }
          final PriceDbo _tmpRegularPrice = _tmpRegular.getPrice();
          if (_tmpRegularPrice != null) {
            stmt.bindLong(4, _tmpRegularPrice.getAmount());
            if (_tmpRegularPrice.getFormatted() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, _tmpRegularPrice.getFormatted());
            }
          } else {
            stmt.bindNull(4);
            stmt.bindNull(5);
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
        // The promotional group fills parameters 6 to 9, all nullable, so a product without an
        // offer is stored with four NULLs. For example, a promotional price with no period binds
        // NULL to 6 and 7 and the amount and text to 8 and 9.
        final PeriodAndPriceDbo _tmpPromotional = value.getPromotional();
        if (_tmpPromotional != null) {
          final PeriodDbo _tmpPromPeriod = _tmpPromotional.getPeriod();
          if (_tmpPromPeriod != null) {
            stmt.bindLong(6, _tmpPromPeriod.getTimes());
            if (_tmpPromPeriod.getUnit() == null) {
              stmt.bindNull(7);
            } else {
              stmt.bindString(7, _tmpPromPeriod.getUnit());
            }
          } else {
            stmt.bindNull(6);
            stmt.bindNull(7);
          }
          final PriceDbo _tmpPromPrice = _tmpPromotional.getPrice();
          if (_tmpPromPrice != null) {
            stmt.bindLong(8, _tmpPromPrice.getAmount());
            if (_tmpPromPrice.getFormatted() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpPromPrice.getFormatted());
            }
          } else {
            stmt.bindNull(8);
            stmt.bindNull(9);
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
  }

  @Override
  public Object insert(final ProductDbo product, final Continuation<? super Unit> continuation) {
    // The true flag marks the callable as transactional write work for CoroutinesRoom.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back; on success the same call commits.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductDbo.insert(product);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getProduct(final String productId,
      final Continuation<? super List<ProductDbo>> continuation) {
    final String _sql = "SELECT * FROM ProductDbo WHERE productId = ?";
    // The statement comes from Room's shared pool and must be released, which the finally block in
    // the callable does after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and because NULL never compares equal in SQL, the query then returns
    // an empty list.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductDbo>>() {
      @Override
      public List<ProductDbo> call() throws Exception {
        // The false argument reads the cursor directly instead of copying it into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfRegTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_times");
          final int _cursorIndexOfRegUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_unit");
          final int _cursorIndexOfRegAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_amount");
          final int _cursorIndexOfRegFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_formatted");
          final int _cursorIndexOfPromTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "prom_times");
          final int _cursorIndexOfPromUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "prom_unit");
          final int _cursorIndexOfPromAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "prom_amount");
          final int _cursorIndexOfPromFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "prom_formatted");
          // Sized from the row count. productId is the primary key, so the list holds zero or one
          // product.
          final List<ProductDbo> _result = new ArrayList<ProductDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final PeriodAndPriceDbo _tmpRegular;
            // The whole regular group is null only when all four of its columns are NULL; any
            // single non-null value builds the group, possibly with a null period or price.
            if (_cursor.isNull(_cursorIndexOfRegTimes) && _cursor.isNull(_cursorIndexOfRegUnit) && _cursor.isNull(_cursorIndexOfRegAmount) && _cursor.isNull(_cursorIndexOfRegFormatted)) {
              _tmpRegular = null;
            } else {
              final PeriodDbo _tmpPeriod;
              // A period exists when either times or unit is non-null. For example, reg_times 1
              // and reg_unit "month" give PeriodDbo(1, "month").
              if (_cursor.isNull(_cursorIndexOfRegTimes) && _cursor.isNull(_cursorIndexOfRegUnit)) {
                _tmpPeriod = null;
              } else {
                final int _tmpTimes;
                _tmpTimes = _cursor.getInt(_cursorIndexOfRegTimes);
                final String _tmpUnit;
                if (_cursor.isNull(_cursorIndexOfRegUnit)) {
                  _tmpUnit = null;
                } else {
                  _tmpUnit = _cursor.getString(_cursorIndexOfRegUnit);
                }
                _tmpPeriod = new PeriodDbo(_tmpTimes,_tmpUnit);
              }
              final PriceDbo _tmpPrice;
              // The price follows the same rule: amount and formatted text must both be NULL for
              // it to be left out.
              if (_cursor.isNull(_cursorIndexOfRegAmount) && _cursor.isNull(_cursorIndexOfRegFormatted)) {
                _tmpPrice = null;
              } else {
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfRegAmount);
                final String _tmpFormatted;
                if (_cursor.isNull(_cursorIndexOfRegFormatted)) {
                  _tmpFormatted = null;
                } else {
                  _tmpFormatted = _cursor.getString(_cursorIndexOfRegFormatted);
                }
                _tmpPrice = new PriceDbo(_tmpAmount,_tmpFormatted);
              }
              _tmpRegular = new PeriodAndPriceDbo(_tmpPeriod,_tmpPrice);
            }
            final PeriodAndPriceDbo _tmpPromotional;
            // The promotional columns are nullable, so for a product with no offer all four are
            // NULL and the group is null. If only prom_amount 499 and prom_formatted were set, the
            // group would hold a null period and a PriceDbo with amount 499.
            if (_cursor.isNull(_cursorIndexOfPromTimes) && _cursor.isNull(_cursorIndexOfPromUnit) && _cursor.isNull(_cursorIndexOfPromAmount) && _cursor.isNull(_cursorIndexOfPromFormatted)) {
              _tmpPromotional = null;
            } else {
              final PeriodDbo _tmpPeriod_1;
              if (_cursor.isNull(_cursorIndexOfPromTimes) && _cursor.isNull(_cursorIndexOfPromUnit)) {
                _tmpPeriod_1 = null;
              } else {
                final int _tmpTimes_1;
                _tmpTimes_1 = _cursor.getInt(_cursorIndexOfPromTimes);
                final String _tmpUnit_1;
                if (_cursor.isNull(_cursorIndexOfPromUnit)) {
                  _tmpUnit_1 = null;
                } else {
                  _tmpUnit_1 = _cursor.getString(_cursorIndexOfPromUnit);
                }
                _tmpPeriod_1 = new PeriodDbo(_tmpTimes_1,_tmpUnit_1);
              }
              final PriceDbo _tmpPrice_1;
              if (_cursor.isNull(_cursorIndexOfPromAmount) && _cursor.isNull(_cursorIndexOfPromFormatted)) {
                _tmpPrice_1 = null;
              } else {
                final long _tmpAmount_1;
                _tmpAmount_1 = _cursor.getLong(_cursorIndexOfPromAmount);
                final String _tmpFormatted_1;
                if (_cursor.isNull(_cursorIndexOfPromFormatted)) {
                  _tmpFormatted_1 = null;
                } else {
                  _tmpFormatted_1 = _cursor.getString(_cursorIndexOfPromFormatted);
                }
                _tmpPrice_1 = new PriceDbo(_tmpAmount_1,_tmpFormatted_1);
              }
              _tmpPromotional = new PeriodAndPriceDbo(_tmpPeriod_1,_tmpPrice_1);
            }
            // Each row becomes one product made of its id, regular group and promotional group.
            final ProductDbo _item = new ProductDbo(_tmpProductId,_tmpRegular,_tmpPromotional);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement happen in finally, so both run
          // even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The queries here need no type converters, so ProductsDB_Impl has none to register for this
    // DAO.
    return Collections.emptyList();
  }
}
