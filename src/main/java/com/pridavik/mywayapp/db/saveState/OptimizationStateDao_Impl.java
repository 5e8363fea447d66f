/*
 * Stores and reads one route-optimization state in optimization_state_table through Room, and each
 * DAO method suspends through a Kotlin Continuation. insertRouteState writes through a reused
 * insertion adapter, and clearRouteState empties the table with a shared DELETE statement.
 * getRouteState reads back at most one row and maps its four columns into an
 * OptimizationStateEntity. saveRouteState runs the interface's default body inside one database
 * transaction, so the DAO calls that body makes commit or roll back together. Every path goes
 * through the single RoomDatabase given to the constructor.
 */
package com.pridavik.mywayapp.db.saveState;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OptimizationStateDao_Impl implements OptimizationStateDao {
  private final RoomDatabase __db;

  // Compiled insert reused by each insertRouteState call; bind fills the four placeholders in
  // column order.
  private final EntityInsertionAdapter<OptimizationStateEntity> __insertionAdapterOfOptimizationStateEntity;

  // One DELETE statement shared across calls; every acquire must be paired with a release so it
  // can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearRouteState;

  public OptimizationStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOptimizationStateEntity = new EntityInsertionAdapter<OptimizationStateEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a constraint conflict deletes the existing row and inserts the
        // new one in its place.
        return "INSERT OR REPLACE INTO `optimization_state_table` (`id`,`optimizationResponse`,`route`,`isReOptimize`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OptimizationStateEntity value) {
        // A null string field binds SQL NULL, and getRouteState maps NULL back to null, so nulls
        // survive a round trip.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOptimizationResponse() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOptimizationResponse());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoute());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isReOptimize() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfClearRouteState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM optimization_state_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertRouteState(final OptimizationStateEntity state,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a write in Room's transaction context, and the explicit
    // begin and end below make the insert and its commit one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOptimizationStateEntity.insert(state);
          // Without this call endTransaction rolls the insert back, so it must follow a successful
          // insert and come before the return.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveRouteState(final OptimizationStateEntity state,
      final Continuation<? super Unit> $completion) {
    // The interface's default saveRouteState body runs inside withTransaction, and the lambda
    // passes on its own continuation so that body suspends within the transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> OptimizationStateDao.DefaultImpls.saveRouteState(OptimizationStateDao_Impl.this, state, __cont), $completion);
  }

  @Override
  public Object clearRouteState(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRouteState.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the statement goes back for reuse even when the
          // delete or the transaction throws.
          __preparedStmtOfClearRouteState.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getRouteState(final Continuation<? super OptimizationStateEntity> $completion) {
    // LIMIT 1 returns at most one row; with no ORDER BY, SQLite decides which row comes back when
    // several exist.
    final String _sql = "SELECT * FROM optimization_state_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction, and the cancellation signal lets a
    // cancelled coroutine cancel the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OptimizationStateEntity>() {
      @Override
      public OptimizationStateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is missing from the result, so a schema mismatch
          // fails here instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOptimizationResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationResponse");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfIsReOptimize = CursorUtil.getColumnIndexOrThrow(_cursor, "isReOptimize");
          final OptimizationStateEntity _result;
          // On an empty table moveToFirst is false and the method returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpOptimizationResponse;
            if (_cursor.isNull(_cursorIndexOfOptimizationResponse)) {
              _tmpOptimizationResponse = null;
            } else {
              _tmpOptimizationResponse = _cursor.getString(_cursorIndexOfOptimizationResponse);
            }
            final String _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            final boolean _tmpIsReOptimize;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsReOptimize);
            // Any nonzero value reads as true, so a stored 1 or 2 both give isReOptimize true,
            // which matches the 1 or 0 that bind writes.
            _tmpIsReOptimize = _tmp != 0;
            _result = new OptimizationStateEntity(_tmpId,_tmpOptimizationResponse,_tmpRoute,_tmpIsReOptimize);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if mapping throws; the statement must
          // not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps to a String or an int without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
