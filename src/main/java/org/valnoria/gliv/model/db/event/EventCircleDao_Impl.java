/*
 * Stores and reads EventCircle rows for the EventCircleDao interface through a Room database. Each
 * row is keyed by the pair eventId and circleId, the pair the delete and update statements match
 * on. Every write is a suspend call that CoroutinesRoom.execute runs inside an explicit
 * transaction, using one of four prebuilt statement adapters or a shared delete statement. Reads
 * bind their argument up front, then turn cursor rows into EventCircle objects, either once or as
 * a Flow that re-queries when the table changes. One ConvertUuid instance turns Uuid values into
 * the strings stored in the table and back again on every path.
 */
package org.valnoria.gliv.model.db.event;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.gliv.model.data.Uuid;
import org.valnoria.gliv.model.db.util.ConvertUuid;

/**
 * Every public method delegates to db and does its SQL through one of the adapters below or a
 * query built per call.
 */
public final class EventCircleDao_Impl implements EventCircleDao {
  private final RoomDatabase db;

  /**
   * A single converter shared by all binders and readers, so a Uuid written by one method reads
   * back the same way through the others.
   */
  private final ConvertUuid convertUuid = new ConvertUuid();

  /**
   * Backs insert with OR ABORT: a row whose eventId and circleId pair already exists makes the
   * statement fail, and the surrounding transaction rolls back.
   */
  private final EntityInsertionAdapter<EventCircle> insertionAdapter;

  /**
   * Backs save with OR REPLACE: SQLite deletes the conflicting row and then inserts the new one,
   * so save works as an upsert on the key pair.
   */
  private final EntityInsertionAdapter<EventCircle> replaceInsertionAdapter;

  /**
   * Matches rows only by eventId and circleId, so circleName, iconName and postId of the passed
   * entity play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<EventCircle> deletionAdapter;

  /**
   * Rewrites every column of the row whose key pair matches the entity's own key.
   */
  private final EntityDeletionOrUpdateAdapter<EventCircle> updateAdapter;

  /**
   * One reusable compiled statement for deleteByEvent. Callers must acquire it, bind it and
   * release it after use.
   */
  private final SharedSQLiteStatement deleteByEventStatement;

  public EventCircleDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<EventCircle>(__db) {
      @Override
      public String createQuery() {
        // The five placeholders follow this column order, and bind below fills positions 1 to 5 in
        // the same order.
        return "INSERT OR ABORT INTO `EventCircle` (`eventId`,`circleId`,`circleName`,`iconName`,`postId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventCircle entity) {
        // Each nullable value goes through bindNull or bindString, because bindString cannot take
        // a null string.
        final String _tmp = convertUuid.fromUuid(entity.getEventId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = convertUuid.fromUuid(entity.getCircleId());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        if (entity.getCircleName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCircleName());
        }
        if (entity.getIconName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIconName());
        }
        final String _tmp_2 = convertUuid.fromUuid(entity.getPostId());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
      }
    };
    this.replaceInsertionAdapter = new EntityInsertionAdapter<EventCircle>(__db) {
      @Override
      public String createQuery() {
        // Same column order and binding as the plain insert. Only the conflict clause differs.
        return "INSERT OR REPLACE INTO `EventCircle` (`eventId`,`circleId`,`circleName`,`iconName`,`postId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventCircle entity) {
        final String _tmp = convertUuid.fromUuid(entity.getEventId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = convertUuid.fromUuid(entity.getCircleId());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        if (entity.getCircleName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCircleName());
        }
        if (entity.getIconName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIconName());
        }
        final String _tmp_2 = convertUuid.fromUuid(entity.getPostId());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EventCircle>(__db) {
      @Override
      public String createQuery() {
        // Binds only the two key columns, as positions 1 and 2.
        return "DELETE FROM `EventCircle` WHERE `eventId` = ? AND `circleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventCircle entity) {
        final String _tmp = convertUuid.fromUuid(entity.getEventId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = convertUuid.fromUuid(entity.getCircleId());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EventCircle>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: 1 to 5 carry the new values and 6 and 7 the key in the WHERE clause.
        // Both come from the same entity, so an entity with eventId E and circleId C rewrites row
        // (E, C) in place and cannot move it to another key.
        return "UPDATE OR ABORT `EventCircle` SET `eventId` = ?,`circleId` = ?,`circleName` = ?,`iconName` = ?,`postId` = ? WHERE `eventId` = ? AND `circleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventCircle entity) {
        final String _tmp = convertUuid.fromUuid(entity.getEventId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = convertUuid.fromUuid(entity.getCircleId());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        if (entity.getCircleName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCircleName());
        }
        if (entity.getIconName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIconName());
        }
        final String _tmp_2 = convertUuid.fromUuid(entity.getPostId());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        // The key is bound a second time for the WHERE clause, positions 6 and 7.
        final String _tmp_3 = convertUuid.fromUuid(entity.getEventId());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final String _tmp_4 = convertUuid.fromUuid(entity.getCircleId());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_4);
        }
      }
    };
    this.deleteByEventStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every circle row of one event, zero rows or many, in a single statement.
        final String _query = "delete from EventCircle where eventId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final EventCircle obj, final Continuation<? super Unit> $completion) {
    // Passing true marks the work as transactional for Room. The callable still opens its own
    // transaction so the write commits or rolls back as a unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must run before endTransaction to commit. If insert throws, it
        // is skipped and endTransaction in the finally block rolls back.
        db.beginTransaction();
        try {
          insertionAdapter.insert(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final EventCircle[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All elements go in within one transaction, so one key conflict aborts the whole array
          // and no element is kept.
          insertionAdapter.insert(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object save(final EventCircle obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Unlike insert, a key that already exists does not fail here. The old row is replaced.
          replaceInsertionAdapter.insert(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object save(final EventCircle[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Each element replaces its own key's row. If the array holds one key twice, the later
          // element wins because it is inserted last.
          replaceInsertionAdapter.insert(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final EventCircle obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the count of deleted rows, and that count is dropped. Deleting an
          // entity with no stored row completes without error.
          deletionAdapter.handle(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final EventCircle obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If no row has this key pair, the update changes nothing and raises no error. It does
          // not insert.
          updateAdapter.handle(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final EventCircle[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple runs the same statement for each element inside this one transaction.
          updateAdapter.handleMultiple(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByEvent(final Uuid eventId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins. The finally
        // block releases it even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByEventStatement.acquire();
        final String _tmp = convertUuid.fromUuid(eventId);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Release comes after endTransaction, so the statement goes back to the shared pool only
          // when this call has finished with it.
          deleteByEventStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * A blocking, non-suspend read. It returns each distinct circleId once, however many events use
   * it, in no set order.
   */
  @Override
  public List<Uuid> findAllCircles() {
    final String _sql = "select distinct circleId from EventCircle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when this blocking query is called from inside a suspending Room transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The row count presizes the list. An empty table gives an empty list, not null.
      final List<Uuid> _result = new ArrayList<Uuid>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Uuid _item;
        final String _tmp;
        // The query selects one column, so index 0 is always circleId.
        _tmp = _cursor.getString(0);
        _item = convertUuid.toUuid(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released, on success and on
      // failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object findByCircle(final Uuid circleId,
      final Continuation<? super List<EventCircle>> $completion) {
    // The statement is bound on the caller's thread, before execute. The callable releases it in
    // its finally block, so each call builds and uses its own statement once.
    final String _sql = "select * from EventCircle where circleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = convertUuid.fromUuid(circleId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // The signal lets a cancelled coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction: a single read does not need one.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<EventCircle>>() {
      @Override
      public List<EventCircle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name once per query, because select * does not fix their
          // positions. A missing column throws at once instead of reading the wrong data.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfCircleName = CursorUtil.getColumnIndexOrThrow(_cursor, "circleName");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final List<EventCircle> _result = new ArrayList<EventCircle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventCircle _item;
            final Uuid _tmpEventId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEventId);
            _tmpEventId = convertUuid.toUuid(_tmp_1);
            final Uuid _tmpCircleId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCircleId);
            _tmpCircleId = convertUuid.toUuid(_tmp_2);
            final String _tmpCircleName;
            _tmpCircleName = _cursor.getString(_cursorIndexOfCircleName);
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final Uuid _tmpPostId;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPostId);
            _tmpPostId = convertUuid.toUuid(_tmp_3);
            // The argument order must match the EventCircle constructor: eventId, circleId,
            // circleName, iconName, postId.
            _item = new EventCircle(_tmpEventId,_tmpCircleId,_tmpCircleName,_tmpIconName,_tmpPostId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findByEvent(final Uuid eventId,
      final Continuation<? super List<EventCircle>> $completion) {
    // Rows come back ordered by circleName. In SQLite's ascending order, rows whose circleName is
    // NULL come first.
    final String _sql = "select * from EventCircle where eventId = ? order by circleName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = convertUuid.fromUuid(eventId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<EventCircle>>() {
      @Override
      public List<EventCircle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfCircleName = CursorUtil.getColumnIndexOrThrow(_cursor, "circleName");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          // An event with no circle rows yields an empty list.
          final List<EventCircle> _result = new ArrayList<EventCircle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventCircle _item;
            final Uuid _tmpEventId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEventId);
            _tmpEventId = convertUuid.toUuid(_tmp_1);
            final Uuid _tmpCircleId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCircleId);
            _tmpCircleId = convertUuid.toUuid(_tmp_2);
            final String _tmpCircleName;
            _tmpCircleName = _cursor.getString(_cursorIndexOfCircleName);
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final Uuid _tmpPostId;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPostId);
            _tmpPostId = convertUuid.toUuid(_tmp_3);
            _item = new EventCircle(_tmpEventId,_tmpCircleId,_tmpCircleName,_tmpIconName,_tmpPostId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<EventCircle>> findByEventFlow(final Uuid eventId) {
    // The statement is bound once here and reused each time the Flow re-runs its query, so eventId
    // is fixed for the life of the returned Flow.
    final String _sql = "select * from EventCircle where eventId = ? order by circleName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = convertUuid.fromUuid(eventId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // Listing the EventCircle table makes Room run the callable again and emit a fresh list after
    // each change to that table, including changes that do not touch this event.
    return CoroutinesRoom.createFlow(db, false, new String[]{"EventCircle"}, new Callable<List<EventCircle>>() {
      @Override
      public List<EventCircle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfCircleName = CursorUtil.getColumnIndexOrThrow(_cursor, "circleName");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final List<EventCircle> _result = new ArrayList<EventCircle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventCircle _item;
            final Uuid _tmpEventId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEventId);
            _tmpEventId = convertUuid.toUuid(_tmp_1);
            final Uuid _tmpCircleId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCircleId);
            _tmpCircleId = convertUuid.toUuid(_tmp_2);
            final String _tmpCircleName;
            _tmpCircleName = _cursor.getString(_cursorIndexOfCircleName);
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final Uuid _tmpPostId;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPostId);
            _tmpPostId = convertUuid.toUuid(_tmp_3);
            _item = new EventCircle(_tmpEventId,_tmpCircleId,_tmpCircleName,_tmpIconName,_tmpPostId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays alive because later emissions run
          // it again.
          _cursor.close();
        }
      }

      // The shared query object is released only when the callable is garbage-collected, since no
      // single emission can tell that it is the last.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
