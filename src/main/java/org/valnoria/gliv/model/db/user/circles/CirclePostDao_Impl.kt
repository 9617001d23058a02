/*
 * Stores CirclePost rows in a SQLite table through Room and reads them back as pages of a circle's
 * feed. Root posts have a null threadId; thread posts carry the id of their thread. Ids and
 * timestamps are converted to strings by ConvertUuid and ConvertDateTime, and the archived flag is
 * stored as 1 or 0, so the bind code and the row-mapping code must agree on the same six-column
 * order. Writes and deletes run through CoroutinesRoom.execute inside an explicit transaction,
 * reusing compiled statements that are acquired and released on each call. Reads take a pooled
 * RoomSQLiteQuery, bind its arguments, skip archived rows and map each cursor row back into a
 * CirclePost.
 */
package org.valnoria.gliv.model.db.user.circles

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.google.firebase.Timestamp

import java.util.concurrent.Callable

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * Implements CirclePostDao against one RoomDatabase. The constructor argument is kept in __db, and
 * every adapter, shared statement and query built below is tied to that same database, so one
 * instance serves one database.
 */
class CirclePostDao_Impl(
  `__db`: RoomDatabase,
) : CirclePostDao() {
  /**
   * Passed to CoroutinesRoom.execute, to beginTransaction and endTransaction, and to the query
   * helper, so every call in this class shares this database's transaction state.
   */
  internal val `__db`: RoomDatabase

  private val `__insertionAdapterOfCirclePost`: EntityInsertionAdapter<CirclePost>

  /**
   * Writes with INSERT OR REPLACE, so a post that collides with an existing row on a unique or
   * primary key replaces that row instead of failing. Both save overloads write through this
   * adapter.
   */
  internal val `__insertionAdapterOfCirclePost_1`: EntityInsertionAdapter<CirclePost>

  /**
   * Every bind and every cursor read converts Uuid values through this object. Changing its string
   * form changes what existing rows match in the circleId and threadId filters.
   */
  val `__convertUuid`: ConvertUuid = ConvertUuid

  /**
   * Converts Timestamp to and from the stored text. The timestamp < ? and timestamp > ? filters
   * and every order by timestamp compare these strings, so they follow time order only as far as
   * that string form sorts chronologically.
   */
  val `__convertDateTime`: ConvertDateTime = ConvertDateTime

  /**
   * Deletes by postId alone; the other fields of the CirclePost passed in are ignored when
   * binding.
   */
  private val `__deletionAdapterOfCirclePost`: EntityDeletionOrUpdateAdapter<CirclePost>

  /**
   * Rewrites all six columns of the row whose postId equals the entity's, and matches on the same
   * postId that it sets.
   */
  private val `__updateAdapterOfCirclePost`: EntityDeletionOrUpdateAdapter<CirclePost>

  /**
   * Each of the six shared statements keeps one compiled SQL statement that is reused across
   * calls. Callers must acquire it, bind, execute and then release it, in that order. If the
   * shared statement is already in use when acquire is called, Room hands out a fresh one instead.
   */
  internal val __preparedStmtOfClearAll: SharedSQLiteStatement

  internal val __preparedStmtOfClearArchived: SharedSQLiteStatement

  internal val __preparedStmtOfPruneOlderRoot: SharedSQLiteStatement

  internal val __preparedStmtOfPruneArchivedRoot: SharedSQLiteStatement

  internal val __preparedStmtOfPruneOlderThread: SharedSQLiteStatement

  internal val __preparedStmtOfPruneArchivedThread: SharedSQLiteStatement
  /**
   * The property initializers above run before this block, so __convertUuid and __convertDateTime
   * are already set. The anonymous adapters read them only later, when bind runs.
   */
  init {
    // The constructor parameter shadows the property of the same name, so the explicit this is
    // what stores it.
    this.__db = __db
    this.__insertionAdapterOfCirclePost = CirclePostInsertionAdapter(__db, this)
    this.__insertionAdapterOfCirclePost_1 = object : EntityInsertionAdapter<CirclePost>(__db) {
      // The six placeholders follow the column list, and bind must fill them in the same order: 1
      // postId, 2 circleId, 3 threadId, 4 timestamp, 5 postData, 6 archived.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CirclePost` (`postId`,`circleId`,`threadId`,`timestamp`,`postData`,`archived`) VALUES (?,?,?,?,?,?)"

      // Called once per entity by insert. A converter can return null, and every such result is
      // bound as SQL NULL rather than skipped, so each placeholder always receives a value.
      protected override fun bind(statement: SupportSQLiteStatement, entity: CirclePost) {
        val _tmpUuid: String? = __convertUuid.fromUuid(entity.postId)
        if (_tmpUuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpUuid)
        }
        val _tmpUuid_1: String? = __convertUuid.fromUuid(entity.circleId)
        if (_tmpUuid_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpUuid_1)
        }
        // Root posts have a null threadId, which is stored as NULL here. The root queries find
        // these rows with threadId is null.
        val _tmpUuid_2: String? = __convertUuid.fromUuid(entity.threadId)
        if (_tmpUuid_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpUuid_2)
        }
        val _tmpTimestamp: String? = __convertDateTime.fromTimestamp(entity.timestamp)
        if (_tmpTimestamp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpTimestamp)
        }
        // postData is a non-null String and is bound as is, with no converter.
        statement.bindString(5, entity.postData)
        // Stored as 1 or 0. Reads treat any non-zero integer as true, and the archived filters
        // test = 0 and <> 0 to match.
        val _tmp: Int = if (entity.archived) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
    this.__deletionAdapterOfCirclePost = object : EntityDeletionOrUpdateAdapter<CirclePost>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `CirclePost` WHERE `postId` = ?"

      // The query has only one placeholder, so only the converted postId is bound. An entity with
      // no matching row deletes nothing.
      protected override fun bind(statement: SupportSQLiteStatement, entity: CirclePost) {
        val _tmpUuid: String? = __convertUuid.fromUuid(entity.postId)
        if (_tmpUuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpUuid)
        }
      }
    }
    this.__updateAdapterOfCirclePost = object : EntityDeletionOrUpdateAdapter<CirclePost>(__db) {
      // OR ABORT means a constraint violation undoes this one statement's changes and raises an
      // error, instead of replacing or ignoring rows.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `CirclePost` SET `postId` = ?,`circleId` = ?,`threadId` = ?,`timestamp` = ?,`postData` = ?,`archived` = ? WHERE `postId` = ?"

      // Placeholders 1 to 6 are the SET values, in the same order as the insert adapter;
      // placeholder 7 is the WHERE key.
      protected override fun bind(statement: SupportSQLiteStatement, entity: CirclePost) {
        val _tmpUuid: String? = __convertUuid.fromUuid(entity.postId)
        if (_tmpUuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpUuid)
        }
        val _tmpUuid_1: String? = __convertUuid.fromUuid(entity.circleId)
        if (_tmpUuid_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpUuid_1)
        }
        val _tmpUuid_2: String? = __convertUuid.fromUuid(entity.threadId)
        if (_tmpUuid_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpUuid_2)
        }
        val _tmpTimestamp: String? = __convertDateTime.fromTimestamp(entity.timestamp)
        if (_tmpTimestamp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpTimestamp)
        }
        statement.bindString(5, entity.postData)
        val _tmp: Int = if (entity.archived) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // postId is bound a second time for the WHERE clause, so SET postId = ? writes back the
        // same value and an update never moves a row to a new key. An entity whose postId is
        // absent from the table updates zero rows.
        val _tmpUuid_3: String? = __convertUuid.fromUuid(entity.postId)
        if (_tmpUuid_3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpUuid_3)
        }
      }
    }
    // No WHERE clause, so archived and live rows of every circle and thread are removed.
    this.__preparedStmtOfClearAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "delete from CirclePost"
        return _query
      }
    }
    this.__preparedStmtOfClearArchived = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // <> 0 matches any non-zero archived value, which is the complement of the archived = 0
        // filter used by every read.
        val _query: String = "delete from CirclePost where archived <> 0"
        return _query
      }
    }
    // The query in PruneOlderRootStatement filters on circleId and timestamp only, with no
    // threadId condition.
    this.__preparedStmtOfPruneOlderRoot = PruneOlderRootStatement(__db)
    // threadId is null limits this delete to root posts, so archived thread posts are left for
    // pruneArchivedThread.
    this.__preparedStmtOfPruneArchivedRoot = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "delete from CirclePost where circleId = ? and threadId is null and archived <> 0"
        return _query
      }
    }
    // PruneOlderThreadStatement takes circleId, threadId and timestamp in that order;
    // PruneArchivedThreadStatement takes circleId and threadId.
    this.__preparedStmtOfPruneOlderThread = PruneOlderThreadStatement(__db)
    this.__preparedStmtOfPruneArchivedThread = PruneArchivedThreadStatement(__db)
  }

  /**
   * Inserts every given post in one transaction. The true argument makes CoroutinesRoom use Room's
   * transaction dispatcher, and the explicit begin and end make the batch commit or roll back as a
   * unit. An empty vararg inserts nothing and commits an empty transaction.
   */
  public override suspend fun save(vararg post: CirclePost): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The adapter inserts the array in order, so if two posts share a key, the later one
        // replaces the earlier within the same call. A failure part-way through throws before
        // setTransactionSuccessful, and none of the batch is kept.
        __insertionAdapterOfCirclePost_1.insert(post)
        __db.setTransactionSuccessful()
      } finally {
        // endTransaction commits only if setTransactionSuccessful ran. On any exception it rolls
        // back, and the exception still reaches the caller of save.
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transaction pattern for a single post. A post whose key already exists replaces that row,
   * because the adapter uses INSERT OR REPLACE.
   */
  public override suspend fun save(post: CirclePost): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCirclePost_1.insert(post)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Empties the table in one transaction, reusing the compiled statement held by
   * __preparedStmtOfClearAll.
   */
  public override suspend fun clearAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // acquire must be paired with the release in the outer finally. Without it the shared
      // statement stays locked, and later calls would each get a new statement instead of reusing
      // it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearAll.acquire()
      try {
        __db.beginTransaction()
        try {
          // The returned row count is discarded, so callers get no signal of how many rows went,
          // and zero rows is not an error.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearAll.release(_stmt)
      }
    }
  })

  /**
   * Removes archived posts of every circle and thread and leaves non-archived rows untouched.
   */
  public override suspend fun clearArchived(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Same acquire, transaction and release order as clearAll, on this method's own shared
      // statement.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearArchived.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearArchived.release(_stmt)
      }
    }
  })

  /**
   * Deletes every post of the circle, root or thread, archived or not, whose stored timestamp
   * string sorts before the bound. Example: with posts at t2, t5 and t8 and a bound of t5, only t2
   * is deleted, because the comparison is strict.
   */
  public override suspend fun pruneOlderRoot(circleId: Uuid, timestamp: Timestamp): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfPruneOlderRoot.acquire()
      // _argIndex walks the placeholders left to right: 1 is circleId and 2 is timestamp, matching
      // the order in PruneOlderRootStatement.
      var _argIndex: Int = 1
      val _tmpUuid: String? = __convertUuid.fromUuid(circleId)
      // A circleId converted to null is bound as NULL. Since circleId = NULL is never true in SQL,
      // the delete then removes nothing.
      if (_tmpUuid == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpUuid)
      }
      // The bound is converted by the same function the insert adapter used for stored rows, so
      // the < comparison is text against text of the same form.
      _argIndex = 2
      val _tmpTimestamp: String? = __convertDateTime.fromTimestamp(timestamp)
      if (_tmpTimestamp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpTimestamp)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Released even when the delete throws, which returns the shared statement for the next
        // prune call.
        __preparedStmtOfPruneOlderRoot.release(_stmt)
      }
    }
  })

  /**
   * Removes archived root posts of one circle; archived thread posts in the same circle stay.
   */
  public override suspend fun pruneArchivedRoot(circleId: Uuid): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfPruneArchivedRoot.acquire()
      var _argIndex: Int = 1
      val _tmpUuid: String? = __convertUuid.fromUuid(circleId)
      if (_tmpUuid == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpUuid)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfPruneArchivedRoot.release(_stmt)
      }
    }
  })

  /**
   * Deletes posts of one thread in one circle whose timestamp is before the bound, archived or
   * not. Root posts are never touched, because threadId = ? never matches NULL.
   */
  public override suspend fun pruneOlderThread(
    circleId: Uuid,
    threadId: Uuid,
    timestamp: Timestamp,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfPruneOlderThread.acquire()
      var _argIndex: Int = 1
      val _tmpUuid: String? = __convertUuid.fromUuid(circleId)
      if (_tmpUuid == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpUuid)
      }
      // Placeholder 2 is threadId and placeholder 3 is the timestamp. Swapping these index
      // assignments would compare the thread id string against the timestamp column.
      _argIndex = 2
      val _tmpUuid_1: String? = __convertUuid.fromUuid(threadId)
      if (_tmpUuid_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpUuid_1)
      }
      _argIndex = 3
      val _tmpTimestamp: String? = __convertDateTime.fromTimestamp(timestamp)
      if (_tmpTimestamp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpTimestamp)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfPruneOlderThread.release(_stmt)
      }
    }
  })

  /**
   * Removes archived posts of one thread; non-archived posts of that thread and all root posts
   * remain.
   */
  public override suspend fun pruneArchivedThread(circleId: Uuid, threadId: Uuid): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfPruneArchivedThread.acquire()
      var _argIndex: Int = 1
      val _tmpUuid: String? = __convertUuid.fromUuid(circleId)
      if (_tmpUuid == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpUuid)
      }
      // A threadId converted to null binds NULL, and threadId = NULL matches nothing, so no row is
      // deleted.
      _argIndex = 2
      val _tmpUuid_1: String? = __convertUuid.fromUuid(threadId)
      if (_tmpUuid_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpUuid_1)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfPruneArchivedThread.release(_stmt)
      }
    }
  })

  /**
   * Returns every non-archived post of one thread, newest first, with no limit. An unknown circle
   * or thread yields an empty list.
   */
  public override suspend fun findByCircleThread(circleId: Uuid, threadId: Uuid):
      List<CirclePost> {
    val _sql: String =
        "select * from CirclePost where circleId = ? and archived = 0 and threadId = ? order by timestamp desc"
    // acquire takes a pooled query sized for two arguments. The release in the finally inside call
    // hands it back after the cursor has been read.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    val _tmpUuid: String? = __convertUuid.fromUuid(circleId)
    if (_tmpUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid)
    }
    _argIndex = 2
    // A null threadId here makes the result empty; it does not list root posts.
    val _tmpUuid_1: String? = __convertUuid.fromUuid(threadId)
    if (_tmpUuid_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid_1)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false means the read runs outside a transaction as a single SELECT on Room's query
    // dispatcher, and the suspended caller receives the list that call returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CirclePost>> {
      public override fun call(): List<CirclePost> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up once, before the loop. select * returns all six
          // columns; a missing column would throw IllegalArgumentException here.
          val _cursorIndexOfPostId: Int = _cursor.getColumnIndexOrThrow("postId")
          val _cursorIndexOfCircleId: Int = _cursor.getColumnIndexOrThrow("circleId")
          val _cursorIndexOfThreadId: Int = _cursor.getColumnIndexOrThrow("threadId")
          val _cursorIndexOfTimestamp: Int = _cursor.getColumnIndexOrThrow("timestamp")
          val _cursorIndexOfPostData: Int = _cursor.getColumnIndexOrThrow("postData")
          val _cursorIndexOfArchived: Int = _cursor.getColumnIndexOrThrow("archived")
          val _result: MutableList<CirclePost> = mutableListOf<CirclePost>()
          // Builds one CirclePost per row in cursor order, so the list keeps the SQL ordering;
          // zero rows gives an empty list.
          while (_cursor.moveToNext()) {
            val _item: CirclePost
            val _tmpPostId: Uuid
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPostId)
            }
            // postId is non-null in CirclePost, so a null result from toUuid aborts the whole read
            // with IllegalStateException. The finally below still closes the cursor.
            val _tmpUuid_2: Uuid? = __convertUuid.toUuid(_tmp)
            if (_tmpUuid_2 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpPostId = _tmpUuid_2
            }
            val _tmpCircleId: Uuid
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCircleId)
            }
            val _tmpUuid_3: Uuid? = __convertUuid.toUuid(_tmp_1)
            if (_tmpUuid_3 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpCircleId = _tmpUuid_3
            }
            // threadId is the only nullable id: a NULL column stays null, which is how root posts
            // come back.
            val _tmpThreadId: Uuid?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfThreadId)
            }
            _tmpThreadId = __convertUuid.toUuid(_tmp_2)
            val _tmpTimestamp: Timestamp
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTimestamp)
            }
            // A null from toTimestamp throws instead of producing a post with a default time.
            val _tmpTimestamp_1: Timestamp? = __convertDateTime.toTimestamp(_tmp_3)
            if (_tmpTimestamp_1 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpTimestamp = _tmpTimestamp_1
            }
            val _tmpPostData: String
            // postData has no converter, and a NULL column value throws before getString is
            // reached.
            if (_cursor.isNull(_cursorIndexOfPostData)) {
              error("Expected NON-NULL 'kotlin.String', but it was NULL.")
            } else {
              _tmpPostData = _cursor.getString(_cursorIndexOfPostData)
            }
            val _tmpArchived: Boolean
            val _tmp_4: Int
            // archived is read as an integer with no null check. The query returns only rows where
            // it is 0, so every item built here has archived set to false.
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived)
            _tmpArchived = (_tmp_4 != 0)
            _item = CirclePost(_tmpPostId,_tmpCircleId,_tmpThreadId,_tmpTimestamp,_tmpPostData,_tmpArchived)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before the pooled query is released, both on normal return and on
          // exception.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns all non-archived root posts of the circle, newest first, with no limit.
   */
  public override suspend fun findByCircleRoot(circleId: Uuid): List<CirclePost> {
    val _sql: String =
        "select * from CirclePost where circleId = ? and archived = 0 and threadId is null order by timestamp desc"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmpUuid: String? = __convertUuid.fromUuid(circleId)
    if (_tmpUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CirclePost>> {
      public override fun call(): List<CirclePost> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPostId: Int = _cursor.getColumnIndexOrThrow("postId")
          val _cursorIndexOfCircleId: Int = _cursor.getColumnIndexOrThrow("circleId")
          val _cursorIndexOfThreadId: Int = _cursor.getColumnIndexOrThrow("threadId")
          val _cursorIndexOfTimestamp: Int = _cursor.getColumnIndexOrThrow("timestamp")
          val _cursorIndexOfPostData: Int = _cursor.getColumnIndexOrThrow("postData")
          val _cursorIndexOfArchived: Int = _cursor.getColumnIndexOrThrow("archived")
          val _result: MutableList<CirclePost> = mutableListOf<CirclePost>()
          while (_cursor.moveToNext()) {
            val _item: CirclePost
            val _tmpPostId: Uuid
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPostId)
            }
            val _tmpUuid_1: Uuid? = __convertUuid.toUuid(_tmp)
            if (_tmpUuid_1 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpPostId = _tmpUuid_1
            }
            val _tmpCircleId: Uuid
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCircleId)
            }
            val _tmpUuid_2: Uuid? = __convertUuid.toUuid(_tmp_1)
            if (_tmpUuid_2 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpCircleId = _tmpUuid_2
            }
            val _tmpThreadId: Uuid?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfThreadId)
            }
            // For these rows this is always null, since the query returns only rows whose threadId
            // is NULL.
            _tmpThreadId = __convertUuid.toUuid(_tmp_2)
            val _tmpTimestamp: Timestamp
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTimestamp)
            }
            val _tmpTimestamp_1: Timestamp? = __convertDateTime.toTimestamp(_tmp_3)
            if (_tmpTimestamp_1 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpTimestamp = _tmpTimestamp_1
            }
            val _tmpPostData: String
            if (_cursor.isNull(_cursorIndexOfPostData)) {
              error("Expected NON-NULL 'kotlin.String', but it was NULL.")
            } else {
              _tmpPostData = _cursor.getString(_cursorIndexOfPostData)
            }
            val _tmpArchived: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived)
            _tmpArchived = (_tmp_4 != 0)
            _item = CirclePost(_tmpPostId,_tmpCircleId,_tmpThreadId,_tmpTimestamp,_tmpPostData,_tmpArchived)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Pages backwards through a thread, returning up to limit posts strictly older than the bound,
   * newest first. Example: with posts at t1 to t9, a bound of t5 and a limit of 3, it returns t4,
   * t3, t2. Passing the last item's timestamp, t2, then fetches the next page, t1.
   */
  public override suspend fun findByCircleOlderThread(
    circleId: Uuid,
    threadId: Uuid,
    timestamp: Timestamp,
    limit: Int,
  ): List<CirclePost> {
    // The strict < excludes any post whose timestamp string equals the bound, including other
    // posts that share that value.
    val _sql: String =
        "select * from CirclePost where circleId = ? and archived = 0 and threadId = ? and timestamp < ? and archived = 0 order by timestamp desc limit ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    val _tmpUuid: String? = __convertUuid.fromUuid(circleId)
    if (_tmpUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid)
    }
    _argIndex = 2
    val _tmpUuid_1: String? = __convertUuid.fromUuid(threadId)
    if (_tmpUuid_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid_1)
    }
    _argIndex = 3
    val _tmpTimestamp: String? = __convertDateTime.fromTimestamp(timestamp)
    if (_tmpTimestamp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpTimestamp)
    }
    _argIndex = 4
    // limit is bound as an integer. SQLite treats a negative limit as no upper bound, and a limit
    // of 0 gives an empty result.
    _statement.bindLong(_argIndex, limit.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CirclePost>> {
      public override fun call(): List<CirclePost> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPostId: Int = _cursor.getColumnIndexOrThrow("postId")
          val _cursorIndexOfCircleId: Int = _cursor.getColumnIndexOrThrow("circleId")
          val _cursorIndexOfThreadId: Int = _cursor.getColumnIndexOrThrow("threadId")
          val _cursorIndexOfTimestamp: Int = _cursor.getColumnIndexOrThrow("timestamp")
          val _cursorIndexOfPostData: Int = _cursor.getColumnIndexOrThrow("postData")
          val _cursorIndexOfArchived: Int = _cursor.getColumnIndexOrThrow("archived")
          val _result: MutableList<CirclePost> = mutableListOf<CirclePost>()
          while (_cursor.moveToNext()) {
            val _item: CirclePost
            val _tmpPostId: Uuid
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPostId)
            }
            val _tmpUuid_2: Uuid? = __convertUuid.toUuid(_tmp)
            if (_tmpUuid_2 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpPostId = _tmpUuid_2
            }
            val _tmpCircleId: Uuid
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCircleId)
            }
            val _tmpUuid_3: Uuid? = __convertUuid.toUuid(_tmp_1)
            if (_tmpUuid_3 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpCircleId = _tmpUuid_3
            }
            val _tmpThreadId: Uuid?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfThreadId)
            }
            _tmpThreadId = __convertUuid.toUuid(_tmp_2)
            val _tmpTimestamp: Timestamp
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTimestamp)
            }
            val _tmpTimestamp_1: Timestamp? = __convertDateTime.toTimestamp(_tmp_3)
            if (_tmpTimestamp_1 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpTimestamp = _tmpTimestamp_1
            }
            val _tmpPostData: String
            if (_cursor.isNull(_cursorIndexOfPostData)) {
              error("Expected NON-NULL 'kotlin.String', but it was NULL.")
            } else {
              _tmpPostData = _cursor.getString(_cursorIndexOfPostData)
            }
            val _tmpArchived: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived)
            _tmpArchived = (_tmp_4 != 0)
            _item = CirclePost(_tmpPostId,_tmpCircleId,_tmpThreadId,_tmpTimestamp,_tmpPostData,_tmpArchived)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Pages forwards through a thread, returning up to limit posts strictly newer than the bound,
   * oldest first. Example: with posts at t1 to t9, a bound of t5 and a limit of 3, it returns t6,
   * t7, t8, the posts nearest the bound first.
   */
  public override suspend fun findByCircleNewerThread(
    circleId: Uuid,
    threadId: Uuid,
    timestamp: Timestamp,
    limit: Int,
  ): List<CirclePost> {
    // Ascending order is what makes the limit keep the posts closest to the bound. With desc, the
    // same call would keep t9, t8, t7 instead.
    val _sql: String =
        "select * from CirclePost where circleId = ? and archived = 0 and threadId = ? and timestamp > ? and archived = 0 order by timestamp limit ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    val _tmpUuid: String? = __convertUuid.fromUuid(circleId)
    if (_tmpUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid)
    }
    _argIndex = 2
    val _tmpUuid_1: String? = __convertUuid.fromUuid(threadId)
    if (_tmpUuid_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid_1)
    }
    _argIndex = 3
    // The bound is converted with the same function used on insert, so the > comparison is between
    // two strings of the same form.
    val _tmpTimestamp: String? = __convertDateTime.fromTimestamp(timestamp)
    if (_tmpTimestamp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpTimestamp)
    }
    _argIndex = 4
    _statement.bindLong(_argIndex, limit.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CirclePost>> {
      public override fun call(): List<CirclePost> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPostId: Int = _cursor.getColumnIndexOrThrow("postId")
          val _cursorIndexOfCircleId: Int = _cursor.getColumnIndexOrThrow("circleId")
          val _cursorIndexOfThreadId: Int = _cursor.getColumnIndexOrThrow("threadId")
          val _cursorIndexOfTimestamp: Int = _cursor.getColumnIndexOrThrow("timestamp")
          val _cursorIndexOfPostData: Int = _cursor.getColumnIndexOrThrow("postData")
          val _cursorIndexOfArchived: Int = _cursor.getColumnIndexOrThrow("archived")
          val _result: MutableList<CirclePost> = mutableListOf<CirclePost>()
          while (_cursor.moveToNext()) {
            val _item: CirclePost
            val _tmpPostId: Uuid
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPostId)
            }
            val _tmpUuid_2: Uuid? = __convertUuid.toUuid(_tmp)
            if (_tmpUuid_2 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpPostId = _tmpUuid_2
            }
            val _tmpCircleId: Uuid
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCircleId)
            }
            val _tmpUuid_3: Uuid? = __convertUuid.toUuid(_tmp_1)
            if (_tmpUuid_3 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpCircleId = _tmpUuid_3
            }
            val _tmpThreadId: Uuid?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfThreadId)
            }
            _tmpThreadId = __convertUuid.toUuid(_tmp_2)
            val _tmpTimestamp: Timestamp
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTimestamp)
            }
            val _tmpTimestamp_1: Timestamp? = __convertDateTime.toTimestamp(_tmp_3)
            if (_tmpTimestamp_1 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpTimestamp = _tmpTimestamp_1
            }
            val _tmpPostData: String
            if (_cursor.isNull(_cursorIndexOfPostData)) {
              error("Expected NON-NULL 'kotlin.String', but it was NULL.")
            } else {
              _tmpPostData = _cursor.getString(_cursorIndexOfPostData)
            }
            val _tmpArchived: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived)
            _tmpArchived = (_tmp_4 != 0)
            _item = CirclePost(_tmpPostId,_tmpCircleId,_tmpThreadId,_tmpTimestamp,_tmpPostData,_tmpArchived)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Root-post counterpart of findByCircleOlderThread: returns up to limit non-archived root posts
   * strictly older than the bound, newest first.
   */
  public override suspend fun findByCircleOlderRoot(
    circleId: Uuid,
    timestamp: Timestamp,
    limit: Int,
  ): List<CirclePost> {
    val _sql: String =
        "select * from CirclePost where circleId = ? and archived = 0 and threadId is null and timestamp < ? and archived = 0 order by timestamp desc limit ?"
    // Three placeholders: circleId, timestamp and limit. The threadId is null condition takes no
    // argument.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    val _tmpUuid: String? = __convertUuid.fromUuid(circleId)
    if (_tmpUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid)
    }
    _argIndex = 2
    val _tmpTimestamp: String? = __convertDateTime.fromTimestamp(timestamp)
    if (_tmpTimestamp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpTimestamp)
    }
    _argIndex = 3
    // As in the thread variant, a negative limit means unbounded and a limit of 0 returns an empty
    // list.
    _statement.bindLong(_argIndex, limit.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CirclePost>> {
      public override fun call(): List<CirclePost> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPostId: Int = _cursor.getColumnIndexOrThrow("postId")
          val _cursorIndexOfCircleId: Int = _cursor.getColumnIndexOrThrow("circleId")
          val _cursorIndexOfThreadId: Int = _cursor.getColumnIndexOrThrow("threadId")
          val _cursorIndexOfTimestamp: Int = _cursor.getColumnIndexOrThrow("timestamp")
          val _cursorIndexOfPostData: Int = _cursor.getColumnIndexOrThrow("postData")
          val _cursorIndexOfArchived: Int = _cursor.getColumnIndexOrThrow("archived")
          val _result: MutableList<CirclePost> = mutableListOf<CirclePost>()
          while (_cursor.moveToNext()) {
            val _item: CirclePost
            val _tmpPostId: Uuid
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPostId)
            }
            val _tmpUuid_1: Uuid? = __convertUuid.toUuid(_tmp)
            if (_tmpUuid_1 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpPostId = _tmpUuid_1
            }
            val _tmpCircleId: Uuid
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCircleId)
            }
            val _tmpUuid_2: Uuid? = __convertUuid.toUuid(_tmp_1)
            if (_tmpUuid_2 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpCircleId = _tmpUuid_2
            }
            val _tmpThreadId: Uuid?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfThreadId)
            }
            // Always null here, since only root rows pass the filter.
            _tmpThreadId = __convertUuid.toUuid(_tmp_2)
            val _tmpTimestamp: Timestamp
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTimestamp)
            }
            val _tmpTimestamp_1: Timestamp? = __convertDateTime.toTimestamp(_tmp_3)
            if (_tmpTimestamp_1 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpTimestamp = _tmpTimestamp_1
            }
            val _tmpPostData: String
            if (_cursor.isNull(_cursorIndexOfPostData)) {
              error("Expected NON-NULL 'kotlin.String', but it was NULL.")
            } else {
              _tmpPostData = _cursor.getString(_cursorIndexOfPostData)
            }
            val _tmpArchived: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived)
            _tmpArchived = (_tmp_4 != 0)
            _item = CirclePost(_tmpPostId,_tmpCircleId,_tmpThreadId,_tmpTimestamp,_tmpPostData,_tmpArchived)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Root-post counterpart of findByCircleNewerThread: returns up to limit root posts strictly
   * newer than the bound, oldest first. Example: with root posts at t1 to t4, a bound of t2 and a
   * limit of 5, it returns t3, t4, which is fewer than the limit once the feed runs out.
   */
  public override suspend fun findByCircleNewerRoot(
    circleId: Uuid,
    timestamp: Timestamp,
    limit: Int,
  ): List<CirclePost> {
    val _sql: String =
        "select * from CirclePost where circleId = ? and archived = 0 and threadId is null and timestamp > ? and archived = 0 order by timestamp limit ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    val _tmpUuid: String? = __convertUuid.fromUuid(circleId)
    if (_tmpUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid)
    }
    _argIndex = 2
    val _tmpTimestamp: String? = __convertDateTime.fromTimestamp(timestamp)
    if (_tmpTimestamp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpTimestamp)
    }
    _argIndex = 3
    // A limit of 0 returns nothing, and a negative value lists every newer root post.
    _statement.bindLong(_argIndex, limit.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CirclePost>> {
      public override fun call(): List<CirclePost> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPostId: Int = _cursor.getColumnIndexOrThrow("postId")
          val _cursorIndexOfCircleId: Int = _cursor.getColumnIndexOrThrow("circleId")
          val _cursorIndexOfThreadId: Int = _cursor.getColumnIndexOrThrow("threadId")
          val _cursorIndexOfTimestamp: Int = _cursor.getColumnIndexOrThrow("timestamp")
          val _cursorIndexOfPostData: Int = _cursor.getColumnIndexOrThrow("postData")
          val _cursorIndexOfArchived: Int = _cursor.getColumnIndexOrThrow("archived")
          val _result: MutableList<CirclePost> = mutableListOf<CirclePost>()
          while (_cursor.moveToNext()) {
            val _item: CirclePost
            val _tmpPostId: Uuid
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPostId)
            }
            val _tmpUuid_1: Uuid? = __convertUuid.toUuid(_tmp)
            if (_tmpUuid_1 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpPostId = _tmpUuid_1
            }
            val _tmpCircleId: Uuid
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCircleId)
            }
            val _tmpUuid_2: Uuid? = __convertUuid.toUuid(_tmp_1)
            if (_tmpUuid_2 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpCircleId = _tmpUuid_2
            }
            val _tmpThreadId: Uuid?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfThreadId)
            }
            _tmpThreadId = __convertUuid.toUuid(_tmp_2)
            val _tmpTimestamp: Timestamp
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTimestamp)
            }
            val _tmpTimestamp_1: Timestamp? = __convertDateTime.toTimestamp(_tmp_3)
            if (_tmpTimestamp_1 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpTimestamp = _tmpTimestamp_1
            }
            val _tmpPostData: String
            if (_cursor.isNull(_cursorIndexOfPostData)) {
              error("Expected NON-NULL 'kotlin.String', but it was NULL.")
            } else {
              _tmpPostData = _cursor.getString(_cursorIndexOfPostData)
            }
            val _tmpArchived: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived)
            _tmpArchived = (_tmp_4 != 0)
            _item = CirclePost(_tmpPostId,_tmpCircleId,_tmpThreadId,_tmpTimestamp,_tmpPostData,_tmpArchived)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Picks the single root post at a zero-based position in newest-first order. Example: with root
   * posts at t1 to t5, offset 0 gives t5, offset 2 gives t3, and offset 5 or more gives null.
   */
  public override suspend fun findByCircleOffsetRoot(circleId: Uuid, offset: Int): CirclePost? {
    val _sql: String =
        "select * from CirclePost where circleId = ? and archived = 0 and threadId is null order by timestamp desc limit 1 offset ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    val _tmpUuid: String? = __convertUuid.fromUuid(circleId)
    if (_tmpUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid)
    }
    _argIndex = 2
    // SQLite treats a negative offset like 0, so an offset of -1 returns the newest post.
    _statement.bindLong(_argIndex, offset.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CirclePost?> {
      public override fun call(): CirclePost? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPostId: Int = _cursor.getColumnIndexOrThrow("postId")
          val _cursorIndexOfCircleId: Int = _cursor.getColumnIndexOrThrow("circleId")
          val _cursorIndexOfThreadId: Int = _cursor.getColumnIndexOrThrow("threadId")
          val _cursorIndexOfTimestamp: Int = _cursor.getColumnIndexOrThrow("timestamp")
          val _cursorIndexOfPostData: Int = _cursor.getColumnIndexOrThrow("postData")
          val _cursorIndexOfArchived: Int = _cursor.getColumnIndexOrThrow("archived")
          val _result: CirclePost?
          if (_cursor.moveToFirst()) {
            val _tmpPostId: Uuid
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPostId)
            }
            val _tmpUuid_1: Uuid? = __convertUuid.toUuid(_tmp)
            if (_tmpUuid_1 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpPostId = _tmpUuid_1
            }
            val _tmpCircleId: Uuid
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCircleId)
            }
            val _tmpUuid_2: Uuid? = __convertUuid.toUuid(_tmp_1)
            if (_tmpUuid_2 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpCircleId = _tmpUuid_2
            }
            val _tmpThreadId: Uuid?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfThreadId)
            }
            // A root post always comes back with a null threadId here.
            _tmpThreadId = __convertUuid.toUuid(_tmp_2)
            val _tmpTimestamp: Timestamp
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTimestamp)
            }
            val _tmpTimestamp_1: Timestamp? = __convertDateTime.toTimestamp(_tmp_3)
            if (_tmpTimestamp_1 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpTimestamp = _tmpTimestamp_1
            }
            val _tmpPostData: String
            if (_cursor.isNull(_cursorIndexOfPostData)) {
              error("Expected NON-NULL 'kotlin.String', but it was NULL.")
            } else {
              _tmpPostData = _cursor.getString(_cursorIndexOfPostData)
            }
            val _tmpArchived: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived)
            _tmpArchived = (_tmp_4 != 0)
            _result = CirclePost(_tmpPostId,_tmpCircleId,_tmpThreadId,_tmpTimestamp,_tmpPostData,_tmpArchived)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Thread counterpart of findByCircleOffsetRoot: returns the non-archived post at a zero-based
   * position among the thread's posts, newest first, or null past the end.
   */
  public override suspend fun findByCircleOffsetThread(
    circleId: Uuid,
    threadId: Uuid,
    offset: Int,
  ): CirclePost? {
    val _sql: String =
        "select * from CirclePost where circleId = ? and archived = 0 and threadId = ? order by timestamp desc limit 1 offset ?"
    // Three placeholders: circleId, threadId and offset. limit 1 is written into the SQL, so at
    // most one row can come back.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    val _tmpUuid: String? = __convertUuid.fromUuid(circleId)
    if (_tmpUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid)
    }
    _argIndex = 2
    val _tmpUuid_1: String? = __convertUuid.fromUuid(threadId)
    if (_tmpUuid_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid_1)
    }
    _argIndex = 3
    _statement.bindLong(_argIndex, offset.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CirclePost?> {
      public override fun call(): CirclePost? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPostId: Int = _cursor.getColumnIndexOrThrow("postId")
          val _cursorIndexOfCircleId: Int = _cursor.getColumnIndexOrThrow("circleId")
          val _cursorIndexOfThreadId: Int = _cursor.getColumnIndexOrThrow("threadId")
          val _cursorIndexOfTimestamp: Int = _cursor.getColumnIndexOrThrow("timestamp")
          val _cursorIndexOfPostData: Int = _cursor.getColumnIndexOrThrow("postData")
          val _cursorIndexOfArchived: Int = _cursor.getColumnIndexOrThrow("archived")
          // Declared without a value and assigned on both branches below, which Kotlin requires
          // before the return. Null marks an offset past the last post.
          val _result: CirclePost?
          if (_cursor.moveToFirst()) {
            val _tmpPostId: Uuid
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPostId)
            }
            val _tmpUuid_2: Uuid? = __convertUuid.toUuid(_tmp)
            if (_tmpUuid_2 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpPostId = _tmpUuid_2
            }
            val _tmpCircleId: Uuid
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCircleId)
            }
            val _tmpUuid_3: Uuid? = __convertUuid.toUuid(_tmp_1)
            if (_tmpUuid_3 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.data.Uuid', but it was NULL.")
            } else {
              _tmpCircleId = _tmpUuid_3
            }
            val _tmpThreadId: Uuid?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfThreadId)
            }
            _tmpThreadId = __convertUuid.toUuid(_tmp_2)
            val _tmpTimestamp: Timestamp
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTimestamp)
            }
            val _tmpTimestamp_1: Timestamp? = __convertDateTime.toTimestamp(_tmp_3)
            if (_tmpTimestamp_1 == null) {
              error("Expected NON-NULL 'com.google.firebase.Timestamp', but it was NULL.")
            } else {
              _tmpTimestamp = _tmpTimestamp_1
            }
            val _tmpPostData: String
            if (_cursor.isNull(_cursorIndexOfPostData)) {
              error("Expected NON-NULL 'kotlin.String', but it was NULL.")
            } else {
              _tmpPostData = _cursor.getString(_cursorIndexOfPostData)
            }
            val _tmpArchived: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived)
            _tmpArchived = (_tmp_4 != 0)
            // The row is mapped the same way as in the list queries; the loop is replaced by a
            // single moveToFirst.
            _result = CirclePost(_tmpPostId,_tmpCircleId,_tmpThreadId,_tmpTimestamp,_tmpPostData,_tmpArchived)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Released after the cursor is closed on every path, including a null result and a
          // conversion error.
          _statement.release()
        }
      }
    })
  }
}
