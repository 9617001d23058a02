package org.valnoria.gliv.model.db.user.note

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteDao.TagCount
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

@Suppress("LocalVariableName", "UNCHECKED_CAST")
class NoteDao_Impl(
    __db: RoomDatabase
) : NoteDao {
    internal val __db: RoomDatabase

    private val __insertionAdapterOfNote: NoteInsertAdapter

    internal val __insertionAdapterOfNote_1: NoteInsertOrReplaceAdapter

    private val __updateAdapterOfNote: NoteUpdateAdapter

    internal val __deletionAdapterOfNote: NoteDeleteAdapter

    internal val __convertUuid: ConvertUuid = ConvertUuid

    private val __preparedStmtOfDeleteById: DeleteNoteQuery

    internal val __preparedStmtOfDeleteShares: DeleteSharedNotesQuery

    internal val __preparedStmtOfTouchNote: UpdateNoteLastModifiedQuery
    init {
        this.__db = __db
        this.__insertionAdapterOfNote = NoteInsertAdapter(__db, this)
        this.__insertionAdapterOfNote_1 = NoteInsertOrReplaceAdapter(__db, this)
        this.__updateAdapterOfNote = NoteUpdateAdapter(__db, this)
        this.__deletionAdapterOfNote = NoteDeleteAdapter(__db, this)
        this.__preparedStmtOfDeleteById = DeleteNoteQuery(__db)
        this.__preparedStmtOfDeleteShares = DeleteSharedNotesQuery(__db)
        this.__preparedStmtOfTouchNote = UpdateNoteLastModifiedQuery(__db)
    }

    public override suspend fun insert(note: Note): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfNote.insert(note)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun save(note: Note): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
  public override fun call() {
    // The insert runs in its own transaction, so a failure rolls it back without leaving partial
    // writes.
    __db.beginTransaction()
    try {
      __insertionAdapterOfNote_1.insert(note)
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
    })

    public override suspend fun update(note: Note): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __updateAdapterOfNote.handle(note)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun delete(note: Note): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
  public override fun call() {
    __db.beginTransaction()
    try {
      __deletionAdapterOfNote.handle(note)
      // Only marking success commits; if handle throws, endTransaction rolls the delete back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
    })

    public override suspend fun deleteById(id: Uuid): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
            val _tmp: String? = __convertUuid.fromUuid(id)
            if (_tmp == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindString(1, _tmp)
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
                __preparedStmtOfDeleteById.release(_stmt)
            }
        }
    })

    public override suspend fun deleteShares(): Int? = CoroutinesRoom.execute(__db, true,
            object : Callable<Int?> {
  public override fun call(): Int? {
      val _stmt: SharedSQLiteStatement = __preparedStmtOfDeleteShares
      val _db: RoomDatabase = __db
      // The _stmt is acquired before the transaction begins and released in the outer finally,
      // so it goes back to the shared pool even when the update throws.
      val _stmt_1: SupportSQLiteStatement = _stmt.acquire()
      try {
        _db.beginTransaction()
        try {
          // The row count is returned only after the transaction is marked successful; a failure
          // rolls back and propagates.
          val _result: Int = _stmt_1.executeUpdateDelete()
          _db.setTransactionSuccessful()
          return _result
        } finally {
          _db.endTransaction()
        }
      } finally {
        _stmt.release(_stmt_1)
      }
  }
    })

    public override suspend fun touchNote(modified: LocalDateTime, noteId: Uuid): Unit =
            CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
  public override fun call() {
    // The shared prepared _stmt is acquired here and must be released in the outer finally so
    // others can reuse it.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfTouchNote.acquire()
    var _argIndex: Int = 1
    // Binding uses 1-based indexes; the first placeholder is the modification time as its toString
    // form.
    _stmt.bindString(_argIndex, modified.toString())
    _argIndex = 2
    val _tmp: String?
    val _tmp_1: Uuid? = noteId
    _tmp = _tmp_1?.let { it.toString() }
    // noteId is declared non-null, so the NULL branch does not run through this constructor.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    try {
      __db.beginTransaction()
      try {
        // The update runs inside a transaction; it is committed only if executeUpdateDelete
        // returns without throwing.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Release happens even if the transaction fails, returning the _stmt for the next call.
      __preparedStmtOfTouchNote.release(_stmt)
    }
  }
    })

    public override suspend fun findByTag(tagId: Uuid): List<Note> {
        val _sql: String = "select * from Note where tagId = ? and trashed = 0 order by lastModified desc"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(tagId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Any?> {
  /**
   * Runs the query once and returns a list with one Note per row in cursor order; an empty result
   * gives an empty list, never null.
   */
  override fun call(): Any? {
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Columns are looked up by name once before the loop, so a missing column fails here with an
      // exception before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
      val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
      val _cursorIndexOfShared: Int = getColumnIndexOrThrow(_cursor, "shared")
      val _cursorIndexOfTagId: Int = getColumnIndexOrThrow(_cursor, "tagId")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
      val _cursorIndexOfTargetDate: Int = getColumnIndexOrThrow(_cursor, "targetDate")
      val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
      val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
      val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor, "intellectual")
      val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
      val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
      val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
      // The list is sized from the row count up front, so adding rows never has to grow it.
      val _result: MutableList<Note> = ArrayList<Note>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Note
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId)
        }
        val _tmpId: Uuid? = ConvertUuid.toUuid(_tmp)
        // A row whose id is null makes the whole call throw, and no partial list is returned.
        if (_tmpId == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
        }
        val _tmpCreationDate: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_1)
        // The creation and modified dates must both be present; a null in either throws and aborts
        // the read.
        if (_tmpCreationDate == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        }
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastModified)
        }
        val _tmpLastModified: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_2)
        if (_tmpLastModified == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        }
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfCompleted)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCompleted)
        }
        // Completed may stay null, and that is kept as null rather than treated as an error.
        val _tmpCompleted: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_3)
        val _tmp_4: Int
        // Shared is read with getInt and no null check, so a SQL NULL here is read as 0 and
        // becomes false.
        _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
        val _tmpShared: Boolean
        _tmpShared = _tmp_4 != 0
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTagId)
        }
        // A null tag id stays null and is passed on to the Note as is.
        val _tmpTagId: Uuid? = ConvertUuid.toUuid(_tmp_5)
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfType)
        }
        // Type is handed to ConvertNote even when null, so what a null type becomes is up to that
        // converter.
        val _tmpType: NoteType = toNoteType(_tmp_6)
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        val _tmp_7: String?
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTargetDate)
        }
        val _tmpTargetDate: LocalDate? =
            ConvertDateTime.toLocalDate(_tmp_7)
        // The four area flags are tri-state: SQL NULL stays null, 0 gives false, and any other
        // integer gives true (for example 2 gives true).
        val _tmp_8: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfSpiritual)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSpiritual)
        }
        val _tmpSpiritual: kotlin.Boolean?
        _tmpSpiritual = if (_tmp_8 == null) {
          null
        } else {
          _tmp_8 != 0
        }
        val _tmp_9: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfSocial)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfSocial)
        }
        val _tmpSocial: kotlin.Boolean?
        _tmpSocial = if (_tmp_9 == null) {
          null
        } else {
          _tmp_9 != 0
        }
        val _tmp_10: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfIntellectual)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIntellectual)
        }
        val _tmpIntellectual: kotlin.Boolean?
        _tmpIntellectual = if (_tmp_10 == null) {
          null
        } else {
          _tmp_10 != 0
        }
        val _tmp_11: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfPhysical)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPhysical)
        }
        val _tmpPhysical: kotlin.Boolean?
        _tmpPhysical = if (_tmp_11 == null) {
          null
        } else {
          _tmp_11 != 0
        }
        val _tmp_12: Int
        // Like shared, isAllDay and trashed have no null check, so NULL reads as false.
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsAllDay)
        val _tmpIsAllDay: Boolean
        _tmpIsAllDay = _tmp_12 != 0
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfTrashed)
        val _tmpTrashed: Boolean
        _tmpTrashed = _tmp_13 != 0
        // The arguments are positional and must stay in the order of Note's constructor
        // parameters.
        _item = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the _stmt released on every exit, including the exceptions
      // above, so this callable must not be run a second time.
      _cursor.close()
      _stmt.release()
    }
  }
    }) as List<Note>
    }

    public override suspend fun findLastModified(): LocalDateTime? {
        val _sql: String = "select max(lastModified) from Note"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Any?> {
  /**
   * Reads column 0 of the first row. No row, or a NULL value, gives null; the converter's result
   * is returned without any null check.
   */
  override fun call(): Any? {
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _result: LocalDateTime?
      if (_cursor.moveToFirst()) {
        val _tmp: String?
        if (_cursor.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(0)
        }
        _result = ConvertDateTime.toLocalDateTime(_tmp)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // The _stmt is released after this one run, so this callable must not be called again.
      _stmt.release()
    }
  }
    }) as LocalDateTime?
    }

    public override suspend fun findMine(): List<Note> {
        val _sql: String = "select * from Note where shared = 0"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Any?> {
  /**
   * Runs the query once and returns one Note per row in cursor order; no rows give an empty list.
   */
  override fun call(): Any? {
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Every column is looked up by name before the loop, so a missing column throws before any
      // row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
      val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
      val _cursorIndexOfShared: Int = getColumnIndexOrThrow(_cursor, "shared")
      val _cursorIndexOfTagId: Int = getColumnIndexOrThrow(_cursor, "tagId")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
      val _cursorIndexOfTargetDate: Int = getColumnIndexOrThrow(_cursor, "targetDate")
      val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
      val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
      val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor, "intellectual")
      val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
      val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
      val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
      // The list capacity is set from the row count, so adds never resize it.
      val _result: MutableList<Note> = ArrayList<Note>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Note
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId)
        }
        val _tmpId: Uuid? = ConvertUuid.toUuid(_tmp)
        // A null id throws and discards every row already read.
        if (_tmpId == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
        }
        val _tmpCreationDate: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_1)
        // The creation and modified dates must not be null; either one being null aborts the whole
        // list.
        if (_tmpCreationDate == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        }
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastModified)
        }
        val _tmpLastModified: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_2)
        if (_tmpLastModified == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        }
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfCompleted)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCompleted)
        }
        // Completed is optional and is kept as null when it is absent.
        val _tmpCompleted: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_3)
        val _tmp_4: Int
        // Shared has no null check, so a SQL NULL here becomes false.
        _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
        val _tmpShared: Boolean
        _tmpShared = _tmp_4 != 0
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTagId)
        }
        // A null tag id is passed through as null.
        val _tmpTagId: Uuid? = ConvertUuid.toUuid(_tmp_5)
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfType)
        }
        // A null type is still passed to ConvertNote, which decides how to map it.
        val _tmpType: NoteType = toNoteType(_tmp_6)
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        val _tmp_7: String?
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTargetDate)
        }
        val _tmpTargetDate: LocalDate? =
            ConvertDateTime.toLocalDate(_tmp_7)
        // The area flags are tri-state: NULL gives null, 0 gives false, and any other value gives
        // true.
        val _tmp_8: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfSpiritual)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSpiritual)
        }
        val _tmpSpiritual: kotlin.Boolean?
        _tmpSpiritual = if (_tmp_8 == null) {
          null
        } else {
          _tmp_8 != 0
        }
        val _tmp_9: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfSocial)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfSocial)
        }
        val _tmpSocial: kotlin.Boolean?
        _tmpSocial = if (_tmp_9 == null) {
          null
        } else {
          _tmp_9 != 0
        }
        val _tmp_10: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfIntellectual)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIntellectual)
        }
        val _tmpIntellectual: kotlin.Boolean?
        _tmpIntellectual = if (_tmp_10 == null) {
          null
        } else {
          _tmp_10 != 0
        }
        val _tmp_11: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfPhysical)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPhysical)
        }
        val _tmpPhysical: kotlin.Boolean?
        _tmpPhysical = if (_tmp_11 == null) {
          null
        } else {
          _tmp_11 != 0
        }
        val _tmp_12: Int
        // isAllDay and trashed have no null check, so NULL reads as false.
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsAllDay)
        val _tmpIsAllDay: Boolean
        _tmpIsAllDay = _tmp_12 != 0
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfTrashed)
        val _tmpTrashed: Boolean
        _tmpTrashed = _tmp_13 != 0
        // The arguments are positional and must match Note's constructor order.
        _item = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the _stmt released on every exit, including when a row
      // throws, so this callable is used only once.
      _cursor.close()
      _stmt.release()
    }
  }
    }) as List<Note>
    }

    public override suspend fun findReflections(goalId: Uuid): List<Note> {
        val _sql: String = "select Note.* from Note inner join NoteItem ref on ref.noteId = Note.id where ref.type = 'REFERENCE' and ref.refType = 'GOAL' and ref.reference = ? and Note.type = 'REFLECTION' and Note.trashed = 0 order by Note.creationDate"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(goalId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Any> {
  override fun call(): Any {
    val result = run {
      // The _stmt is single-use here and released in the finally block below, so a second call
      // would run an already released query.
      val _cursor: Cursor = query(__db, _stmt, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor,
            "id")
        val _cursorIndexOfCreationDate: Int =
            getColumnIndexOrThrow(_cursor, "creationDate")
        val _cursorIndexOfLastModified: Int =
            getColumnIndexOrThrow(_cursor, "lastModified")
        val _cursorIndexOfCompleted: Int =
            getColumnIndexOrThrow(_cursor, "completed")
        val _cursorIndexOfShared: Int =
            getColumnIndexOrThrow(_cursor, "shared")
        val _cursorIndexOfTagId: Int =
            getColumnIndexOrThrow(_cursor, "tagId")
        val _cursorIndexOfType: Int =
            getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfTitle: Int =
            getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfText: Int =
            getColumnIndexOrThrow(_cursor, "text")
        val _cursorIndexOfTargetDate: Int =
            getColumnIndexOrThrow(_cursor, "targetDate")
        val _cursorIndexOfSpiritual: Int =
            getColumnIndexOrThrow(_cursor, "spiritual")
        val _cursorIndexOfSocial: Int =
            getColumnIndexOrThrow(_cursor, "social")
        val _cursorIndexOfIntellectual: Int =
            getColumnIndexOrThrow(_cursor, "intellectual")
        val _cursorIndexOfPhysical: Int =
            getColumnIndexOrThrow(_cursor, "physical")
        val _cursorIndexOfIsAllDay: Int =
            getColumnIndexOrThrow(_cursor, "isAllDay")
        val _cursorIndexOfTrashed: Int =
            getColumnIndexOrThrow(_cursor, "trashed")
        // The list is sized to the cursor's row count up front; an empty result yields an empty
        // list, never null.
        val _result: ArrayList<Note> = ArrayList<Note>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: Note
          val _tmpId: Uuid
          val _tmp: String?
          _tmp = if (_cursor.isNull(_cursorIndexOfId)) {
            null
          } else {
            _cursor.getString(_cursorIndexOfId)
          }
          // A null or unconvertible id aborts the whole query with IllegalStateException rather
          // than skipping the row.
          _tmpId = ConvertUuid.toUuid(_tmp)
              ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
          val _tmpCreationDate: LocalDateTime
          val _tmp_1: String?
          _tmp_1 = if (_cursor.isNull(_cursorIndexOfCreationDate)) {
            null
          } else {
            _cursor.getString(_cursorIndexOfCreationDate)
          }
          // Creation and last-modified dates are required; a null column fails the whole read like
          // a null id.
          _tmpCreationDate = ConvertDateTime.toLocalDateTime(_tmp_1)
              ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
          val _tmpLastModified: LocalDateTime
          val _tmp_2: String?
          _tmp_2 = if (_cursor.isNull(_cursorIndexOfLastModified)) {
            null
          } else {
            _cursor.getString(_cursorIndexOfLastModified)
          }
          _tmpLastModified = ConvertDateTime.toLocalDateTime(_tmp_2)
              ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
          val _tmpCompleted: LocalDateTime?
          val _tmp_3: String?
          _tmp_3 = if (_cursor.isNull(_cursorIndexOfCompleted)) {
            null
          } else {
            _cursor.getString(_cursorIndexOfCompleted)
          }
          // Completed stays nullable, so a null column gives a note with no completion time
          // instead of an error.
          _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_3)
          val _tmpShared: Boolean
          val _tmp_4: Int
          // Shared is read without a null check; getInt on a SQL NULL returns 0, so such a row
          // reads as not shared.
          _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
          _tmpShared = _tmp_4 != 0
          val _tmpTagId: Uuid?
          val _tmp_5: String?
          _tmp_5 = if (_cursor.isNull(_cursorIndexOfTagId)) {
            null
          } else {
            _cursor.getString(_cursorIndexOfTagId)
          }
          _tmpTagId = ConvertUuid.toUuid(_tmp_5)
          val _tmpType: NoteType?
          val _tmp_6: String?
          _tmp_6 = if (_cursor.isNull(_cursorIndexOfType)) {
            null
          } else {
            _cursor.getString(_cursorIndexOfType)
          }
          // The type column is passed through ConvertNote even when null, so the note's type may
          // be null.
          _tmpType = toNoteType(_tmp_6)
          val _tmpTitle: String?
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpText: String?
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText)
          }
          val _tmpTargetDate: LocalDate?
          val _tmp_7: String?
          _tmp_7 = if (_cursor.isNull(_cursorIndexOfTargetDate)) {
            null
          } else {
            _cursor.getString(_cursorIndexOfTargetDate)
          }
          _tmpTargetDate = ConvertDateTime.toLocalDate(_tmp_7)
          val _tmpSpiritual: Boolean?
          val _tmp_8: Int?
          _tmp_8 = if (_cursor.isNull(_cursorIndexOfSpiritual)) {
            null
          } else {
            _cursor.getInt(_cursorIndexOfSpiritual)
          }
          // The four area flags keep three states: SQL NULL stays null, 0 is false, any other
          // integer such as 2 is true.
          _tmpSpiritual = _tmp_8?.let { it != 0 }
          val _tmpSocial: Boolean?
          val _tmp_9: Int?
          _tmp_9 = if (_cursor.isNull(_cursorIndexOfSocial)) {
            null
          } else {
            _cursor.getInt(_cursorIndexOfSocial)
          }
          _tmpSocial = _tmp_9?.let { it != 0 }
          val _tmpIntellectual: Boolean?
          val _tmp_10: Int?
          _tmp_10 = if (_cursor.isNull(_cursorIndexOfIntellectual)) {
            null
          } else {
            _cursor.getInt(_cursorIndexOfIntellectual)
          }
          _tmpIntellectual = _tmp_10?.let { it != 0 }
          val _tmpPhysical: Boolean?
          val _tmp_11: Int?
          _tmp_11 = if (_cursor.isNull(_cursorIndexOfPhysical)) {
            null
          } else {
            _cursor.getInt(_cursorIndexOfPhysical)
          }
          _tmpPhysical = _tmp_11?.let { it != 0 }
          val _tmpIsAllDay: Boolean
          val _tmp_12: Int
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsAllDay)
          _tmpIsAllDay = _tmp_12 != 0
          val _tmpTrashed: Boolean
          val _tmp_13: Int
          _tmp_13 = _cursor.getInt(_cursorIndexOfTrashed)
          _tmpTrashed = _tmp_13 != 0
          // Arguments are positional and must match the Note constructor order exactly; swapping
          // two Booleans or dates would still compile.
          _item = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
          _result.add(_item)
        }
        _result
      } finally {
        // The cursor is closed before the _stmt is released, and both run even when a row
        // conversion throws.
        _cursor.close()
        _stmt.release()
      }
    }
    return result
  }
    }) as List<Note>
    }

    public override suspend fun findSteps(goalId: Uuid): List<Note> {
        val _sql: String = "select Note.* from Note inner join NoteItem ref on ref.noteId = Note.id where ref.type = 'REFERENCE' and ref.refType = 'GOAL' and ref.reference = ? and Note.type = 'STEP' and Note.trashed = 0 order by Note.creationDate"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(goalId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Any> {
    override fun call(): Any {
        val result = run {
            // The query _stmt belongs to this callable and is released in the finally block,
            // so call may run only once.
            val _cursor: Cursor = query(__db, _stmt, false, null)
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor,
                        "id")
                val _cursorIndexOfCreationDate: Int =
                        getColumnIndexOrThrow(_cursor, "creationDate")
                val _cursorIndexOfLastModified: Int =
                        getColumnIndexOrThrow(_cursor, "lastModified")
                val _cursorIndexOfCompleted: Int =
                        getColumnIndexOrThrow(_cursor, "completed")
                val _cursorIndexOfShared: Int =
                        getColumnIndexOrThrow(_cursor, "shared")
                val _cursorIndexOfTagId: Int =
                        getColumnIndexOrThrow(_cursor, "tagId")
                val _cursorIndexOfType: Int =
                        getColumnIndexOrThrow(_cursor, "type")
                val _cursorIndexOfTitle: Int =
                        getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfText: Int =
                        getColumnIndexOrThrow(_cursor, "text")
                val _cursorIndexOfTargetDate: Int =
                        getColumnIndexOrThrow(_cursor, "targetDate")
                val _cursorIndexOfSpiritual: Int =
                        getColumnIndexOrThrow(_cursor, "spiritual")
                val _cursorIndexOfSocial: Int =
                        getColumnIndexOrThrow(_cursor, "social")
                val _cursorIndexOfIntellectual: Int =
                        getColumnIndexOrThrow(_cursor, "intellectual")
                val _cursorIndexOfPhysical: Int =
                        getColumnIndexOrThrow(_cursor, "physical")
                val _cursorIndexOfIsAllDay: Int =
                        getColumnIndexOrThrow(_cursor, "isAllDay")
                val _cursorIndexOfTrashed: Int =
                        getColumnIndexOrThrow(_cursor, "trashed")
                // Capacity comes from the row count, which on an Android cursor can make SQLite
                // step through the whole result before the loop starts.
                val _result: ArrayList<Note> = ArrayList<Note>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: Note
                    val _tmpId: Uuid
                    val _tmp: String?
                    _tmp = if (_cursor.isNull(_cursorIndexOfId)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfId)
                    }
                    // A row whose id is null or does not convert throws IllegalStateException, and
                    // no partial list is returned.
                    _tmpId = ConvertUuid.toUuid(_tmp)
                            ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                    val _tmpCreationDate: LocalDateTime
                    val _tmp_1: String?
                    _tmp_1 = if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfCreationDate)
                    }
                    // Both timestamps are mandatory; if either converter returns null, the read
                    // fails with the same exception type as a missing id.
                    _tmpCreationDate = ConvertDateTime.toLocalDateTime(_tmp_1)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                    val _tmpLastModified: LocalDateTime
                    val _tmp_2: String?
                    _tmp_2 = if (_cursor.isNull(_cursorIndexOfLastModified)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfLastModified)
                    }
                    _tmpLastModified = ConvertDateTime.toLocalDateTime(_tmp_2)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                    val _tmpCompleted: LocalDateTime?
                    val _tmp_3: String?
                    _tmp_3 = if (_cursor.isNull(_cursorIndexOfCompleted)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfCompleted)
                    }
                    // Completed is optional, so null here means the note has no completion time
                    // and is not an error.
                    _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_3)
                    val _tmpShared: Boolean
                    val _tmp_4: Int
                    // Shared, isAllDay and trashed have no null check; a SQL NULL in these columns
                    // reads as 0 and so as false.
                    _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
                    _tmpShared = _tmp_4 != 0
                    val _tmpTagId: Uuid?
                    val _tmp_5: String?
                    _tmp_5 = if (_cursor.isNull(_cursorIndexOfTagId)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfTagId)
                    }
                    _tmpTagId = ConvertUuid.toUuid(_tmp_5)
                    val _tmpType: NoteType?
                    val _tmp_6: String?
                    _tmp_6 = if (_cursor.isNull(_cursorIndexOfType)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfType)
                    }
                    // The type converter receives the raw string or null, and its result is stored
                    // as a nullable NoteType.
                    _tmpType = toNoteType(_tmp_6)
                    val _tmpTitle: String?
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                    }
                    val _tmpText: String?
                    if (_cursor.isNull(_cursorIndexOfText)) {
                        _tmpText = null
                    } else {
                        _tmpText = _cursor.getString(_cursorIndexOfText)
                    }
                    val _tmpTargetDate: LocalDate?
                    val _tmp_7: String?
                    _tmp_7 = if (_cursor.isNull(_cursorIndexOfTargetDate)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfTargetDate)
                    }
                    _tmpTargetDate = ConvertDateTime.toLocalDate(_tmp_7)
                    val _tmpSpiritual: Boolean?
                    val _tmp_8: Int?
                    _tmp_8 = if (_cursor.isNull(_cursorIndexOfSpiritual)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfSpiritual)
                    }
                    // A null flag column stays null rather than false, so a caller can tell an
                    // unset area from a cleared one; 0 maps to false, 1 to true.
                    _tmpSpiritual = if (_tmp_8 == null) null else _tmp_8 != 0
                    val _tmpSocial: Boolean?
                    val _tmp_9: Int?
                    _tmp_9 = if (_cursor.isNull(_cursorIndexOfSocial)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfSocial)
                    }
                    _tmpSocial = if (_tmp_9 == null) null else _tmp_9 != 0
                    val _tmpIntellectual: Boolean?
                    val _tmp_10: Int?
                    _tmp_10 = if (_cursor.isNull(_cursorIndexOfIntellectual)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfIntellectual)
                    }
                    _tmpIntellectual = if (_tmp_10 == null) null else _tmp_10 != 0
                    val _tmpPhysical: Boolean?
                    val _tmp_11: Int?
                    _tmp_11 = if (_cursor.isNull(_cursorIndexOfPhysical)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfPhysical)
                    }
                    _tmpPhysical = if (_tmp_11 == null) null else _tmp_11 != 0
                    val _tmpIsAllDay: Boolean
                    val _tmp_12: Int
                    _tmp_12 = _cursor.getInt(_cursorIndexOfIsAllDay)
                    _tmpIsAllDay = _tmp_12 != 0
                    val _tmpTrashed: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _cursor.getInt(_cursorIndexOfTrashed)
                    _tmpTrashed = _tmp_13 != 0
                    // Note takes its sixteen fields by position, so this argument order must
                    // follow the constructor's parameter order.
                    _item = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing the cursor first and then releasing the _stmt frees both even when
                // building a row throws.
                _cursor.close()
                _stmt.release()
            }
        }
        return result
    }
    }) as List<Note>
    }

    public override suspend fun goalStepsGet(goalId: Uuid): List<StepPlus> {
        val _sql: String = "select step.*, goal.id as goalId, goal.title as goalTitle, goal.spiritual as goalSpiritual, goal.social as goalSocial, goal.physical as goalPhysical, goal.intellectual as goalIntellectual from Note step inner join NoteItem ref on ref.noteId = step.id and ref.type = 'REFERENCE' and ref.refType = 'GOAL' inner join Note goal on goal.id = ref.reference where ref.reference = ? and step.type = 'STEP' and step.trashed = 0 order by step.creationDate"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(goalId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<StepPlus>> {
  public override fun call(): List<StepPlus> {
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _cursorIndexOfGoalId: Int = getColumnIndexOrThrow(_cursor, "goalId")
      val _cursorIndexOfGoalTitle: Int = getColumnIndexOrThrow(_cursor, "goalTitle")
      val _cursorIndexOfGoalSpiritual: Int = getColumnIndexOrThrow(_cursor, "goalSpiritual")
      val _cursorIndexOfGoalSocial: Int = getColumnIndexOrThrow(_cursor, "goalSocial")
      val _cursorIndexOfGoalPhysical: Int = getColumnIndexOrThrow(_cursor, "goalPhysical")
      val _cursorIndexOfGoalIntellectual: Int = getColumnIndexOrThrow(_cursor, "goalIntellectual")
      val _result: MutableList<StepPlus> = ArrayList<StepPlus>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _tmpStep: Note = __entityCursorConverter_Note(_cursor)
        val _tmpGoalId: Uuid = ConvertUuid.toUuid(_cursor.getString(_cursorIndexOfGoalId))
            ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        // The goal title column is nullable in Note; StepPlus takes an empty title for NULL.
        val _tmpGoalTitle: String = if (_cursor.isNull(_cursorIndexOfGoalTitle)) "" else _cursor.getString(_cursorIndexOfGoalTitle)
        val _tmpGoalSpiritual: Boolean? = if (_cursor.isNull(_cursorIndexOfGoalSpiritual)) null else _cursor.getInt(_cursorIndexOfGoalSpiritual) != 0
        val _tmpGoalSocial: Boolean? = if (_cursor.isNull(_cursorIndexOfGoalSocial)) null else _cursor.getInt(_cursorIndexOfGoalSocial) != 0
        val _tmpGoalPhysical: Boolean? = if (_cursor.isNull(_cursorIndexOfGoalPhysical)) null else _cursor.getInt(_cursorIndexOfGoalPhysical) != 0
        val _tmpGoalIntellectual: Boolean? = if (_cursor.isNull(_cursorIndexOfGoalIntellectual)) null else _cursor.getInt(_cursorIndexOfGoalIntellectual) != 0
        _result.add(StepPlus(_tmpStep,_tmpGoalId,_tmpGoalTitle,_tmpGoalSpiritual,_tmpGoalSocial,_tmpGoalIntellectual,_tmpGoalPhysical))
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }
    })
    }

    public override suspend fun find(id: Uuid): Note? {
        val _sql: String = "select * from Note where id = ?"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(id)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Note?> {
  public override fun call(): Note? {
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _result: Note?
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Note(_cursor)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }
    })
    }

    public override fun findAllFlow(type: NoteType): Flow<List<Note>> {
        val _sql: String = "select * from Note where type = ? and trashed = 0 order by lastModified desc"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _stmt.bindString(1, fromNoteType(type))
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Note"), object : Callable<List<Note>> {
  public override fun call(): List<Note> {
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _result: MutableList<Note> = ArrayList<Note>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Note(_cursor))
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  protected fun finalize() {
    _stmt.release()
  }
    })
    }

    public override fun findSeenFlow(type: NoteType, date: LocalDate): Flow<List<Note>> {
        val _sql: String = "select * from Note where type = ? and trashed = 0 and targetDate > ?"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        _stmt.bindString(1, fromNoteType(type))
        val _tmp: String? = ConvertDateTime.fromLocalDate(date)
        if (_tmp == null) {
            _stmt.bindNull(2)
        } else {
            _stmt.bindString(2, _tmp)
        }
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Note"), object : Callable<List<Note>> {
  public override fun call(): List<Note> {
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _result: MutableList<Note> = ArrayList<Note>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Note(_cursor))
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  protected fun finalize() {
    _stmt.release()
  }
    })
    }

    /**
     * Reads the Note columns of the cursor's current row by name, as the queries above do.
     */
    private fun __entityCursorConverter_Note(_cursor: Cursor): Note {
        fun _string(name: String): String? {
            val _index: Int = getColumnIndexOrThrow(_cursor, name)
            return if (_cursor.isNull(_index)) null else _cursor.getString(_index)
        }
        fun _flag(name: String): Boolean? {
            val _index: Int = getColumnIndexOrThrow(_cursor, name)
            return if (_cursor.isNull(_index)) null else _cursor.getInt(_index) != 0
        }
        val _tmpId: Uuid = ConvertUuid.toUuid(_string("id"))
            ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        val _tmpCreationDate: LocalDateTime = ConvertDateTime.toLocalDateTime(_string("creationDate"))
            ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        val _tmpLastModified: LocalDateTime = ConvertDateTime.toLocalDateTime(_string("lastModified"))
            ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        return Note(
            _tmpId,
            _tmpCreationDate,
            _tmpLastModified,
            ConvertDateTime.toLocalDateTime(_string("completed")),
            _flag("shared") ?: false,
            ConvertUuid.toUuid(_string("tagId")),
            toNoteType(_string("type")),
            _string("title"),
            _string("text"),
            ConvertDateTime.toLocalDate(_string("targetDate")),
            _flag("spiritual"),
            _flag("social"),
            _flag("intellectual"),
            _flag("physical"),
            _flag("isAllDay") ?: false,
            _flag("trashed") ?: false,
        )
    }

    public override fun findFlow(id: Uuid): Flow<Note?> {
        val _sql: String = "select * from Note where id = ?"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(id)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Note"), object : Callable<Any?> {
  /**
   * Only the first row is read and any further rows are ignored; an empty cursor gives null.
   */
  override fun call(): Any? {
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Column indexes are found by name, so a query that lacks any of these columns fails before
      // a row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
      val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
      val _cursorIndexOfShared: Int = getColumnIndexOrThrow(_cursor, "shared")
      val _cursorIndexOfTagId: Int = getColumnIndexOrThrow(_cursor, "tagId")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
      val _cursorIndexOfTargetDate: Int = getColumnIndexOrThrow(_cursor, "targetDate")
      val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
      val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
      val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor, "intellectual")
      val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
      val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
      val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
      val _result: Note?
      if (_cursor.moveToFirst()) {
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId)
        }
        val _tmpId: Uuid? = ConvertUuid.toUuid(_tmp)
        // A null id throws instead of returning null, so callers cannot tell a broken row from a
        // missing one by the result alone.
        if (_tmpId == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
        }
        val _tmpCreationDate: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_1)
        // The creation and modified dates are required; a null in either throws.
        if (_tmpCreationDate == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        }
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastModified)
        }
        val _tmpLastModified: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_2)
        if (_tmpLastModified == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        }
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfCompleted)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCompleted)
        }
        // Completed may stay null and is passed through as null.
        val _tmpCompleted: LocalDateTime? =
            ConvertDateTime.toLocalDateTime(_tmp_3)
        val _tmp_4: Int
        // Shared, isAllDay and trashed are read with getInt and no null check, so NULL is read as
        // false.
        _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
        val _tmpShared: Boolean
        _tmpShared = _tmp_4 != 0
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTagId)
        }
        val _tmpTagId: Uuid? = ConvertUuid.toUuid(_tmp_5)
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfType)
        }
        // Type goes to ConvertNote even when it is null; that converter decides the result.
        val _tmpType: NoteType = toNoteType(_tmp_6)
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        val _tmp_7: String?
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTargetDate)
        }
        val _tmpTargetDate: LocalDate? =
            ConvertDateTime.toLocalDate(_tmp_7)
        // The area flags keep SQL NULL as null; any non-zero value is true.
        val _tmp_8: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfSpiritual)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSpiritual)
        }
        val _tmpSpiritual: kotlin.Boolean?
        _tmpSpiritual = if (_tmp_8 == null) {
          null
        } else {
          _tmp_8 != 0
        }
        val _tmp_9: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfSocial)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfSocial)
        }
        val _tmpSocial: kotlin.Boolean?
        _tmpSocial = if (_tmp_9 == null) {
          null
        } else {
          _tmp_9 != 0
        }
        val _tmp_10: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfIntellectual)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIntellectual)
        }
        val _tmpIntellectual: kotlin.Boolean?
        _tmpIntellectual = if (_tmp_10 == null) {
          null
        } else {
          _tmp_10 != 0
        }
        val _tmp_11: kotlin.Int?
        if (_cursor.isNull(_cursorIndexOfPhysical)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPhysical)
        }
        val _tmpPhysical: kotlin.Boolean?
        _tmpPhysical = if (_tmp_11 == null) {
          null
        } else {
          _tmp_11 != 0
        }
        val _tmp_12: Int
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsAllDay)
        val _tmpIsAllDay: Boolean
        _tmpIsAllDay = _tmp_12 != 0
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfTrashed)
        val _tmpTrashed: Boolean
        _tmpTrashed = _tmp_13 != 0
        // The arguments are positional and follow Note's constructor order.
        _result = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Only the cursor is closed here. The _stmt stays open so that it can be run again for
      // each new emission.
      _cursor.close()
    }
  }

  /**
   * The _stmt is released only when this object is finalized, which is why call never releases
   * it.
   */
  fun finalize() {
    _stmt.release()
  }
    }) as Flow<Note?>
    }

    public override fun goalStepsFlow(goalId: Uuid): Flow<List<NotePlus>> {
        val _sql: String = "select Note.*, exists(select 1 from NoteItem item where item.noteId = Note.id and item.isNew) as isNew from Note inner join NoteItem ref on ref.noteId = Note.id where ref.type = 'REFERENCE' and ref.refType = 'GOAL' and ref.reference = ? and Note.type = 'STEP' and Note.trashed = 0 order by Note.creationDate"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(goalId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        return CoroutinesRoom.createFlow(__db, false, arrayOf("NoteItem", "Note"), object : Callable<List<NotePlus>> {
  public override fun call(): List<NotePlus> {
    // The cursor is always closed in the finally block, even when a row fails to convert and
    // throws.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor, "creationDate")
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
      val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
      val _cursorIndexOfShared: Int = getColumnIndexOrThrow(_cursor, "shared")
      val _cursorIndexOfTagId: Int = getColumnIndexOrThrow(_cursor, "tagId")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
      val _cursorIndexOfTargetDate: Int = getColumnIndexOrThrow(_cursor, "targetDate")
      val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
      val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
      val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor, "intellectual")
      val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
      val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
      val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
      val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
      // Presizing to the row count avoids regrowth; with no rows the result is an empty list,
      // never null.
      val _result: MutableList<NotePlus> = ArrayList<NotePlus>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _tmpIsNew: Boolean
        // isNew is read as an integer, so any nonzero value counts as true and SQL NULL reads as
        // 0, that is false.
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0
        val _tmpNote: Note
        val _tmpId: Uuid
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId)
        }
        val _tmpIdConverted: Uuid? = ConvertUuid.toUuid(_tmp)
        // id is required, so a NULL column or a value the converter turns into null stops the
        // whole read with an exception rather than skipping the row.
        if (_tmpIdConverted == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        } else {
          _tmpId = _tmpIdConverted
        }
        val _tmpCreationDate: LocalDateTime
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
        }
        val _tmpCreationDateConverted: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_1)
        // creationDate must convert to a LocalDateTime; a NULL here fails the whole list, not just
        // this note.
        if (_tmpCreationDateConverted == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        } else {
          _tmpCreationDate = _tmpCreationDateConverted
        }
        val _tmpLastModified: LocalDateTime
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastModified)
        }
        val _tmpLastModifiedConverted: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_2)
        // lastModified follows the same non-null rule as creationDate.
        if (_tmpLastModifiedConverted == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        } else {
          _tmpLastModified = _tmpLastModifiedConverted
        }
        val _tmpCompleted: LocalDateTime?
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfCompleted)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCompleted)
        }
        // completed stays nullable, so a NULL column passes through as null, meaning the note has
        // no completion time.
        _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_3)
        val _tmpShared: Boolean
        val _tmp_4: Int
        // shared, isAllDay and trashed are read without a NULL check, so a NULL stored there
        // becomes false.
        _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
        _tmpShared = _tmp_4 != 0
        val _tmpTagId: Uuid?
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTagId)
        }
        // tagId is optional; NULL becomes a null tag instead of an error.
        _tmpTagId = ConvertUuid.toUuid(_tmp_5)
        val _tmpType: NoteType
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfType)
        }
        // type is handed to the converter even when NULL, so how a missing type is handled depends
        // on ConvertNote.
        _tmpType = toNoteType(_tmp_6)
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        val _tmpTargetDate: LocalDate?
        val _tmp_7: String?
        if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTargetDate)
        }
        _tmpTargetDate = ConvertDateTime.toLocalDate(_tmp_7)
        val _tmpSpiritual: Boolean?
        val _tmp_8: Int?
        if (_cursor.isNull(_cursorIndexOfSpiritual)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSpiritual)
        }
        // The four category flags stay three-valued: NULL stays null, 0 is false and any other
        // number is true, for example 2 reads as true.
        _tmpSpiritual = _tmp_8?.let { it != 0 }
        val _tmpSocial: Boolean?
        val _tmp_9: Int?
        if (_cursor.isNull(_cursorIndexOfSocial)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfSocial)
        }
        _tmpSocial = _tmp_9?.let { it != 0 }
        val _tmpIntellectual: Boolean?
        val _tmp_10: Int?
        if (_cursor.isNull(_cursorIndexOfIntellectual)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIntellectual)
        }
        _tmpIntellectual = _tmp_10?.let { it != 0 }
        val _tmpPhysical: Boolean?
        val _tmp_11: Int?
        if (_cursor.isNull(_cursorIndexOfPhysical)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPhysical)
        }
        _tmpPhysical = _tmp_11?.let { it != 0 }
        val _tmpIsAllDay: Boolean
        val _tmp_12: Int
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsAllDay)
        _tmpIsAllDay = _tmp_12 != 0
        val _tmpTrashed: Boolean
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfTrashed)
        _tmpTrashed = _tmp_13 != 0
        // Argument order must match the Note constructor; several neighbours share a type and
        // would still compile if swapped.
        _tmpNote = Note(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpCompleted, _tmpShared,
            _tmpTagId, _tmpType, _tmpTitle, _tmpText, _tmpTargetDate, _tmpSpiritual, _tmpSocial,
            _tmpIntellectual, _tmpPhysical, _tmpIsAllDay, _tmpTrashed)
        // isNew is not part of Note; it is a column computed by the query and carried next to the
        // note.
        val _item: NotePlus = NotePlus(_tmpNote, _tmpIsNew)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  // The query is reused on every emission, so it is only released when this callable is collected.
  fun finalize() {
    _stmt.release()
  }
    })
    }

    public override fun goalReflectionsFlow(goalId: Uuid): Flow<List<NotePlus>> {
        val _sql: String = "select Note.*, exists(select 1 from NoteItem item where item.noteId = Note.id and item.isNew) as isNew from Note inner join NoteItem ref on ref.noteId = Note.id where ref.type = 'REFERENCE' and ref.refType = 'GOAL' and ref.reference = ? and Note.type = 'REFLECTION' and Note.trashed = 0 order by Note.creationDate"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(goalId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        return CoroutinesRoom.createFlow(__db, false, arrayOf("NoteItem", "Note"), object : Callable<Any> {
  override fun call(): Any {
    // Unlike the single-shot callables, this one does not release the _stmt after reading, so
    // the same query can be run again on every call.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor,
          "id")
      val _cursorIndexOfCreationDate: Int =
          getColumnIndexOrThrow(_cursor, "creationDate")
      val _cursorIndexOfLastModified: Int =
          getColumnIndexOrThrow(_cursor, "lastModified")
      val _cursorIndexOfCompleted: Int =
          getColumnIndexOrThrow(_cursor, "completed")
      val _cursorIndexOfShared: Int =
          getColumnIndexOrThrow(_cursor, "shared")
      val _cursorIndexOfTagId: Int =
          getColumnIndexOrThrow(_cursor, "tagId")
      val _cursorIndexOfType: Int =
          getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfTitle: Int =
          getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfText: Int =
          getColumnIndexOrThrow(_cursor, "text")
      val _cursorIndexOfTargetDate: Int =
          getColumnIndexOrThrow(_cursor, "targetDate")
      val _cursorIndexOfSpiritual: Int =
          getColumnIndexOrThrow(_cursor, "spiritual")
      val _cursorIndexOfSocial: Int =
          getColumnIndexOrThrow(_cursor, "social")
      val _cursorIndexOfIntellectual: Int =
          getColumnIndexOrThrow(_cursor, "intellectual")
      val _cursorIndexOfPhysical: Int =
          getColumnIndexOrThrow(_cursor, "physical")
      val _cursorIndexOfIsAllDay: Int =
          getColumnIndexOrThrow(_cursor, "isAllDay")
      val _cursorIndexOfTrashed: Int =
          getColumnIndexOrThrow(_cursor, "trashed")
      // isNew is not a Note column; it is an extra result column and must be present or
      // getColumnIndexOrThrow fails.
      val _cursorIndexOfIsNew: Int =
          getColumnIndexOrThrow(_cursor, "isNew")
      val _result: ArrayList<NotePlus> = ArrayList<NotePlus>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: NotePlus
        val _tmpIsNew: Boolean
        val _tmp_14: Int
        // isNew is read before the note fields and without a null check, so a SQL NULL reads as
        // false.
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsNew)
        _tmpIsNew = _tmp_14 != 0
        val _tmpNote: Note
        val _tmpId: Uuid
        val _tmp: String?
        _tmp = if (_cursor.isNull(_cursorIndexOfId)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfId)
        }
        // A missing id or either timestamp throws IllegalStateException and drops the whole result
        // for this call.
        _tmpId = ConvertUuid.toUuid(_tmp)
            ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        val _tmpCreationDate: LocalDateTime
        val _tmp_1: String?
        _tmp_1 = if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfCreationDate)
        }
        _tmpCreationDate = ConvertDateTime.toLocalDateTime(_tmp_1)
            ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        val _tmpLastModified: LocalDateTime
        val _tmp_2: String?
        _tmp_2 = if (_cursor.isNull(_cursorIndexOfLastModified)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfLastModified)
        }
        _tmpLastModified = ConvertDateTime.toLocalDateTime(_tmp_2)
            ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        val _tmpCompleted: LocalDateTime?
        val _tmp_3: String?
        _tmp_3 = if (_cursor.isNull(_cursorIndexOfCompleted)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfCompleted)
        }
        _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_3)
        val _tmpShared: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
        _tmpShared = _tmp_4 != 0
        val _tmpTagId: Uuid?
        val _tmp_5: String?
        _tmp_5 = if (_cursor.isNull(_cursorIndexOfTagId)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfTagId)
        }
        _tmpTagId = ConvertUuid.toUuid(_tmp_5)
        val _tmpType: NoteType?
        val _tmp_6: String?
        _tmp_6 = if (_cursor.isNull(_cursorIndexOfType)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfType)
        }
        _tmpType = toNoteType(_tmp_6)
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        val _tmpTargetDate: LocalDate?
        val _tmp_7: String?
        _tmp_7 = if (_cursor.isNull(_cursorIndexOfTargetDate)) {
          null
        } else {
          _cursor.getString(_cursorIndexOfTargetDate)
        }
        _tmpTargetDate = ConvertDateTime.toLocalDate(_tmp_7)
        val _tmpSpiritual: Boolean?
        val _tmp_8: Int?
        _tmp_8 = if (_cursor.isNull(_cursorIndexOfSpiritual)) {
          null
        } else {
          _cursor.getInt(_cursorIndexOfSpiritual)
        }
        // Each area flag keeps null distinct from false, so 0 gives false, any nonzero value gives
        // true and NULL gives null.
        _tmpSpiritual = if (_tmp_8 == null) null else _tmp_8 != 0
        val _tmpSocial: Boolean?
        val _tmp_9: Int?
        _tmp_9 = if (_cursor.isNull(_cursorIndexOfSocial)) {
          null
        } else {
          _cursor.getInt(_cursorIndexOfSocial)
        }
        _tmpSocial = if (_tmp_9 == null) null else _tmp_9 != 0
        val _tmpIntellectual: Boolean?
        val _tmp_10: Int?
        _tmp_10 = if (_cursor.isNull(_cursorIndexOfIntellectual)) {
          null
        } else {
          _cursor.getInt(_cursorIndexOfIntellectual)
        }
        _tmpIntellectual = if (_tmp_10 == null) null else _tmp_10 != 0
        val _tmpPhysical: Boolean?
        val _tmp_11: Int?
        _tmp_11 = if (_cursor.isNull(_cursorIndexOfPhysical)) {
          null
        } else {
          _cursor.getInt(_cursorIndexOfPhysical)
        }
        _tmpPhysical = if (_tmp_11 == null) null else _tmp_11 != 0
        val _tmpIsAllDay: Boolean
        val _tmp_12: Int
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsAllDay)
        _tmpIsAllDay = _tmp_12 != 0
        val _tmpTrashed: Boolean
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfTrashed)
        _tmpTrashed = _tmp_13 != 0
        // The sixteen arguments match the Note constructor by position; the note is then wrapped
        // with its isNew flag.
        _tmpNote = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
        _item = NotePlus(_tmpNote, _tmpIsNew)
        _result.add(_item)
      }
      return _result
    } finally {
      // Only the cursor is closed after each call; the _stmt stays alive for the next run.
      _cursor.close()
    }
  }

  // The _stmt is kept for repeated calls and released only when this callable is collected.
  protected fun finalize() {
    _stmt.release()
  }
    }) as Flow<List<NotePlus>>
    }

    public override fun allGoalsFlow(): Flow<List<NotePlus>> {
        val _sql: String = "select Note.*, exists(select 1 from NoteItem item where item.noteId = Note.id and item.isNew) as isNew from Note where type = 'GOAL' and trashed = 0 order by lastModified desc"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("NoteItem", "Note"), object : Callable<ArrayList<NotePlus>> {
    public override fun call(): ArrayList<NotePlus> {
        // The cursor is closed in finally, so an error while mapping a row cannot leak it.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // Each lookup throws if the column is missing, so a query that drops any column fails
            // before reading any row.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfCreationDate: Int =
                getColumnIndexOrThrow(_cursor, "creationDate")
            val _columnIndexOfLastModified: Int =
                getColumnIndexOrThrow(_cursor, "lastModified")
            val _columnIndexOfCompleted: Int =
                getColumnIndexOrThrow(_cursor, "completed")
            val _columnIndexOfShared: Int = getColumnIndexOrThrow(_cursor, "shared")
            val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_cursor, "tagId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _columnIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
            val _columnIndexOfTargetDate: Int =
                getColumnIndexOrThrow(_cursor, "targetDate")
            val _columnIndexOfSpiritual: Int =
                getColumnIndexOrThrow(_cursor, "spiritual")
            val _columnIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
            val _columnIndexOfIntellectual: Int =
                getColumnIndexOrThrow(_cursor, "intellectual")
            val _columnIndexOfPhysical: Int =
                getColumnIndexOrThrow(_cursor, "physical")
            val _columnIndexOfIsAllDay: Int =
                getColumnIndexOrThrow(_cursor, "isAllDay")
            val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
            val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
            // Presizing to the row count avoids regrowth; an empty result gives an empty list, not
            // null.
            val _result: ArrayList<NotePlus> = ArrayList<NotePlus>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: NotePlus
                val isNew: Boolean
                // isNew is read as an int and any nonzero value counts as true.
                isNew = _cursor.getInt(_columnIndexOfIsNew) != 0
                val _tmpId: Uuid
                val _tmp: String?
                if (_cursor.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_columnIndexOfId)
                }
                // id is non-null in Note, so a NULL or unconvertible id aborts the whole read with
                // an error.
                val _tmpIdOrNull: Uuid? = ConvertUuid.toUuid(_tmp)
                if (_tmpIdOrNull == null) {
                    error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                } else {
                    _tmpId = _tmpIdOrNull
                }
                val _tmpCreationDate: LocalDateTime
                val _tmp_1: String?
                if (_cursor.isNull(_columnIndexOfCreationDate)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_columnIndexOfCreationDate)
                }
                // creationDate is required; a NULL stored value throws instead of producing a
                // partial Note.
                val _tmpCreationDateOrNull: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_1)
                if (_tmpCreationDateOrNull == null) {
                    error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                } else {
                    _tmpCreationDate = _tmpCreationDateOrNull
                }
                val _tmpLastModified: LocalDateTime
                val _tmp_2: String?
                if (_cursor.isNull(_columnIndexOfLastModified)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_columnIndexOfLastModified)
                }
                // lastModified is required like creationDate and throws on NULL.
                val _tmpLastModifiedOrNull: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_2)
                if (_tmpLastModifiedOrNull == null) {
                    error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                } else {
                    _tmpLastModified = _tmpLastModifiedOrNull
                }
                val _tmpCompleted: LocalDateTime?
                val _tmp_3: String?
                if (_cursor.isNull(_columnIndexOfCompleted)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_columnIndexOfCompleted)
                }
                // completed may be null, so a NULL column passes through without error.
                _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_3)
                val _tmpShared: Boolean
                _tmpShared = _cursor.getInt(_columnIndexOfShared) != 0
                val _tmpTagId: Uuid?
                val _tmp_4: String?
                if (_cursor.isNull(_columnIndexOfTagId)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_columnIndexOfTagId)
                }
                // A missing tag is allowed and yields a null tagId.
                _tmpTagId = ConvertUuid.toUuid(_tmp_4)
                val _tmpType: NoteType
                val _tmp_5: String?
                if (_cursor.isNull(_columnIndexOfType)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_columnIndexOfType)
                }
                // type is non-null in Note, so toNoteType must map any stored string,
                // including NULL, to a NoteType.
                _tmpType = toNoteType(_tmp_5)
                val _tmpTitle: String?
                if (_cursor.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_columnIndexOfTitle)
                }
                val _tmpText: String?
                if (_cursor.isNull(_columnIndexOfText)) {
                    _tmpText = null
                } else {
                    _tmpText = _cursor.getString(_columnIndexOfText)
                }
                val _tmpTargetDate: LocalDate?
                val _tmp_6: String?
                if (_cursor.isNull(_columnIndexOfTargetDate)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getString(_columnIndexOfTargetDate)
                }
                _tmpTargetDate = ConvertDateTime.toLocalDate(_tmp_6)
                // isNull is checked first because getInt on a NULL column yields 0, which would
                // turn "unset" into false.
                val __tmpSpiritual: Int?
                if (_cursor.isNull(_columnIndexOfSpiritual)) {
                    __tmpSpiritual = null
                } else {
                    __tmpSpiritual = _cursor.getInt(_columnIndexOfSpiritual)
                }
                val _tmpSpiritual: Boolean?
                _tmpSpiritual = __tmpSpiritual?.let { it != 0 }
                val __tmpSocial: Int?
                if (_cursor.isNull(_columnIndexOfSocial)) {
                    __tmpSocial = null
                } else {
                    __tmpSocial = _cursor.getInt(_columnIndexOfSocial)
                }
                val _tmpSocial: Boolean?
                _tmpSocial = __tmpSocial?.let { it != 0 }
                val __tmpIntellectual: Int?
                if (_cursor.isNull(_columnIndexOfIntellectual)) {
                    __tmpIntellectual = null
                } else {
                    __tmpIntellectual = _cursor.getInt(_columnIndexOfIntellectual)
                }
                val _tmpIntellectual: Boolean?
                _tmpIntellectual = __tmpIntellectual?.let { it != 0 }
                val __tmpPhysical: Int?
                if (_cursor.isNull(_columnIndexOfPhysical)) {
                    __tmpPhysical = null
                } else {
                    __tmpPhysical = _cursor.getInt(_columnIndexOfPhysical)
                }
                val _tmpPhysical: Boolean?
                _tmpPhysical = __tmpPhysical?.let { it != 0 }
                val _tmpIsAllDay: Boolean
                // Non-null flags read NULL as 0 and so as false.
                _tmpIsAllDay = _cursor.getInt(_columnIndexOfIsAllDay) != 0
                val _tmpTrashed: Boolean
                _tmpTrashed = _cursor.getInt(_columnIndexOfTrashed) != 0
                // Argument order must follow the Note constructor exactly; positional arguments of
                // the same type would swap silently.
                _item =
                    NotePlus(Note(_tmpId, _tmpCreationDate, _tmpLastModified, _tmpCompleted,
                            _tmpShared, _tmpTagId, _tmpType, _tmpTitle, _tmpText, _tmpTargetDate,
                            _tmpSpiritual, _tmpSocial, _tmpIntellectual, _tmpPhysical, _tmpIsAllDay,
                            _tmpTrashed), isNew)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * Releases the query back to Room's pool once this callable is collected, since the flow may
     * call it many times.
     */
    fun finalize() {
        _stmt.release()
    }
    })
    }

    public override fun allThoughtsFlow(): Flow<List<NotePlus>> {
        val _sql: String = "select Note.*, exists(select 1 from NoteItem item where item.noteId = Note.id and item.isNew) as isNew from Note where type = 'IMPRESSION' and trashed = 0 order by lastModified desc"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("NoteItem", "Note"), object : Callable<List<NotePlus>> {
  public override fun call(): List<NotePlus> {
      // The cursor is opened with no cancellation signal and no query wrapping, so a running read
      // cannot be interrupted from here.
      val _cursor: Cursor = query(__db, _stmt, false, null)
      try {
        // Looking columns up by name means the query may return them in any order, but a missing
        // column throws before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor,
            "creationDate")
        val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor,
            "lastModified")
        val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
        val _cursorIndexOfShared: Int = getColumnIndexOrThrow(_cursor, "shared")
        val _cursorIndexOfTagId: Int = getColumnIndexOrThrow(_cursor, "tagId")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
        val _cursorIndexOfTargetDate: Int = getColumnIndexOrThrow(_cursor, "targetDate")
        val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
        val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
        val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor,
            "intellectual")
        val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
        val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
        val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
        val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
        // Sizing the list from getCount makes the cursor count its rows up front; an empty result
        // yields an empty list, never null.
        val _result: MutableList<NotePlus> = ArrayList<NotePlus>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _tmpIsNew: Boolean
          val _tmp: Int
          // isNew is read as a plain int with no null check, so a NULL in that column is read as
          // zero and gives false.
          _tmp = _cursor.getInt(_cursorIndexOfIsNew)
          _tmpIsNew = _tmp != 0
          val _tmpNote: Note
          val _tmpId: Uuid
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfId)
          }
          // The id is required: a NULL id, or one the converter maps to null, aborts the whole
          // read with an IllegalStateException.
          val _tmpId_1: Uuid? = ConvertUuid.toUuid(_tmp_1)
          if (_tmpId_1 == null) {
            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
          } else {
            _tmpId = _tmpId_1
          }
          val _tmpCreationDate: LocalDateTime
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfCreationDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCreationDate)
          }
          // creationDate and lastModified are required in the same way, so one bad row makes the
          // call fail instead of skipping that row.
          val _tmpCreationDate_1: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_2)
          if (_tmpCreationDate_1 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreationDate = _tmpCreationDate_1
          }
          val _tmpLastModified: LocalDateTime
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfLastModified)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfLastModified)
          }
          val _tmpLastModified_1: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_3)
          if (_tmpLastModified_1 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastModified = _tmpLastModified_1
          }
          val _tmpCompleted: LocalDateTime?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfCompleted)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfCompleted)
          }
          // completed stays nullable, so a NULL or unparsable value simply becomes null here.
          _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_4)
          val _tmpShared: Boolean
          val _tmp_5: Int
          // shared, isAllDay and trashed use nonzero-is-true, so 1 and 2 both give true and NULL
          // gives false.
          _tmp_5 = _cursor.getInt(_cursorIndexOfShared)
          _tmpShared = _tmp_5 != 0
          val _tmpTagId: Uuid?
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfTagId)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfTagId)
          }
          _tmpTagId = ConvertUuid.toUuid(_tmp_6)
          val _tmpType: NoteType
          val _tmp_7: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfType)
          }
          // The type string is passed through even when NULL; what a NULL type becomes is left to
          // toNoteType.
          _tmpType = toNoteType(_tmp_7)
          val _tmpTitle: String?
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpText: String?
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText)
          }
          val _tmpTargetDate: LocalDate?
          val _tmp_8: String?
          if (_cursor.isNull(_cursorIndexOfTargetDate)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfTargetDate)
          }
          _tmpTargetDate = ConvertDateTime.toLocalDate(_tmp_8)
          val _tmpSpiritual: Boolean?
          val _tmp_9: Int?
          if (_cursor.isNull(_cursorIndexOfSpiritual)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfSpiritual)
          }
          // These four flags keep three states: NULL stays null, 0 gives false, and any other
          // integer gives true.
          _tmpSpiritual = _tmp_9?.let { it ->
            val _tmp_10: Boolean
            _tmp_10 = it != 0
            _tmp_10
          }
          val _tmpSocial: Boolean?
          val _tmp_11: Int?
          if (_cursor.isNull(_cursorIndexOfSocial)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfSocial)
          }
          _tmpSocial = _tmp_11?.let { it ->
            val _tmp_12: Boolean
            _tmp_12 = it != 0
            _tmp_12
          }
          val _tmpIntellectual: Boolean?
          val _tmp_13: Int?
          if (_cursor.isNull(_cursorIndexOfIntellectual)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfIntellectual)
          }
          _tmpIntellectual = _tmp_13?.let { it ->
            val _tmp_14: Boolean
            _tmp_14 = it != 0
            _tmp_14
          }
          val _tmpPhysical: Boolean?
          val _tmp_15: Int?
          if (_cursor.isNull(_cursorIndexOfPhysical)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfPhysical)
          }
          _tmpPhysical = _tmp_15?.let { it ->
            val _tmp_16: Boolean
            _tmp_16 = it != 0
            _tmp_16
          }
          val _tmpIsAllDay: Boolean
          val _tmp_17: Int
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsAllDay)
          _tmpIsAllDay = _tmp_17 != 0
          val _tmpTrashed: Boolean
          val _tmp_18: Int
          _tmp_18 = _cursor.getInt(_cursorIndexOfTrashed)
          _tmpTrashed = _tmp_18 != 0
          // Arguments are positional and must follow the order of the Note constructor.
          _tmpNote = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
          _result.add(NotePlus(_tmpNote,_tmpIsNew))
        }
        return _result
      } finally {
        _cursor.close()
      }
  }

  // Returns the pooled query once this callable is collected.
  protected fun finalize() {
    // Releasing from finalize hands the _stmt back to Room's pool only when the collector
    // runs, which may be late or never.
    _stmt.release()
  }
    })
    }

    public override fun countAllThoughtsFlow(): Flow<Int> {
        val _sql: String = "select count(*) from Note where type = 'IMPRESSION' and trashed = 0"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Note"), object : Callable<Int> {
  public override fun call(): Int {
      val _cursor: Cursor = query(__db, _stmt, false, null)
      try {
        val _result: Int
        // A result with no rows gives 0 rather than throwing, so the caller always receives a
        // number.
        if (_cursor.moveToFirst()) {
          val _tmp: Int
          // Only column 0 of the first row is read; any extra rows or columns are ignored.
          _tmp = _cursor.getInt(0)
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _cursor.close()
      }
  }

  // Returns the pooled query once this callable is collected.
  protected fun finalize() {
    _stmt.release()
  }
    })
    }

    public override fun countTagsFlow(): Flow<List<NoteDao.TagCount>> {
        val _sql: String = "select tagId, count(*) from Note where trashed = 0 group by tagId"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Note"), object : Callable<List<TagCount>> {
  public override fun call(): List<TagCount> {
      val _cursor: Cursor = query(__db, _stmt, false, null)
      try {
        val _result: MutableList<TagCount> = ArrayList<TagCount>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: TagCount
          val _tmpTagId: Uuid?
          val _tmp: String?
          if (_cursor.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(0)
          }
          // A NULL tag id is kept as null, so rows for untagged notes still produce an entry
          // rather than being dropped.
          _tmpTagId = ConvertUuid.toUuid(_tmp)
          val _tmpCount: Int
          // The count is read without a null check, so a NULL count would be read as zero.
          _tmpCount = _cursor.getInt(1)
          _item = TagCount(_tmpTagId,_tmpCount)
          _result.add(_item)
        }
        return _result
      } finally {
        _cursor.close()
      }
  }

  // Returns the pooled query once this callable is collected.
  protected fun finalize() {
    _stmt.release()
  }
    })
    }

    public override fun findAllStepsFlow(): Flow<List<StepPlus>> {
        val _sql: String = "select step.*, goal.id as goalId, goal.title as goalTitle, goal.spiritual as goalSpiritual, goal.social as goalSocial, goal.physical as goalPhysical, goal.intellectual as goalIntellectual from Note step inner join NoteItem ref on ref.noteId = step.id and ref.type = 'REFERENCE' and ref.refType = 'GOAL' inner join Note goal on goal.id = ref.reference where step.type = 'STEP' and step.trashed = 0 and goal.trashed = 0 order by step.creationDate"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Note", "NoteItem"), object : Callable<List<StepPlus>> {
  public override fun call(): List<StepPlus> {
      // The query is run with no cancellation signal, so a long read cannot be stopped from here.
      val _cursor: Cursor = query(__db, _stmt, false, null)
      try {
        // Every column is looked up by name, and any column missing from the query throws before
        // the first row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor,
            "creationDate")
        val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor,
            "lastModified")
        val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
        val _cursorIndexOfShared: Int = getColumnIndexOrThrow(_cursor, "shared")
        val _cursorIndexOfTagId: Int = getColumnIndexOrThrow(_cursor, "tagId")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
        val _cursorIndexOfTargetDate: Int = getColumnIndexOrThrow(_cursor, "targetDate")
        val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
        val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
        val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor,
            "intellectual")
        val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
        val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
        val _cursorIndexOfTrashed: Int = getColumnIndexOrThrow(_cursor, "trashed")
        // The goal columns have their own names, so the query must alias them, for example as
        // goalId and goalTitle, to keep them apart from the step's own columns.
        val _cursorIndexOfGoalId: Int = getColumnIndexOrThrow(_cursor, "goalId")
        val _cursorIndexOfGoalTitle: Int = getColumnIndexOrThrow(_cursor, "goalTitle")
        val _cursorIndexOfGoalSpiritual: Int = getColumnIndexOrThrow(_cursor,
            "goalSpiritual")
        val _cursorIndexOfGoalSocial: Int = getColumnIndexOrThrow(_cursor, "goalSocial")
        val _cursorIndexOfGoalPhysical: Int = getColumnIndexOrThrow(_cursor,
            "goalPhysical")
        val _cursorIndexOfGoalIntellectual: Int = getColumnIndexOrThrow(_cursor,
            "goalIntellectual")
        // Presizing from getCount has the cursor count its rows first; no rows gives an empty
        // list.
        val _result: MutableList<StepPlus> = ArrayList<StepPlus>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: StepPlus
          val _tmpStep: Note
          val _tmpId: Uuid
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfId)
          }
          // A NULL step id, or one the converter rejects, aborts the whole read with an
          // IllegalStateException.
          val _tmpId_1: Uuid? = ConvertUuid.toUuid(_tmp)
          if (_tmpId_1 == null) {
            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
          } else {
            _tmpId = _tmpId_1
          }
          val _tmpCreationDate: LocalDateTime
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfCreationDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate)
          }
          // creationDate and lastModified are required as well; one bad row fails the entire list
          // instead of being skipped.
          val _tmpCreationDate_1: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_1)
          if (_tmpCreationDate_1 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreationDate = _tmpCreationDate_1
          }
          val _tmpLastModified: LocalDateTime
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfLastModified)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfLastModified)
          }
          val _tmpLastModified_1: LocalDateTime? = ConvertDateTime.toLocalDateTime(_tmp_2)
          if (_tmpLastModified_1 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastModified = _tmpLastModified_1
          }
          val _tmpCompleted: LocalDateTime?
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfCompleted)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCompleted)
          }
          // completed is optional, so a NULL or unparsable value becomes null.
          _tmpCompleted = ConvertDateTime.toLocalDateTime(_tmp_3)
          val _tmpShared: Boolean
          val _tmp_4: Int
          // shared, isAllDay and trashed are read without a null check, so NULL is read as 0 and
          // gives false; any nonzero value gives true.
          _tmp_4 = _cursor.getInt(_cursorIndexOfShared)
          _tmpShared = _tmp_4 != 0
          val _tmpTagId: Uuid?
          val _tmp_5: String?
          if (_cursor.isNull(_cursorIndexOfTagId)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfTagId)
          }
          _tmpTagId = ConvertUuid.toUuid(_tmp_5)
          val _tmpType: NoteType
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfType)
          }
          // A NULL type is still passed on, and its handling is left to toNoteType.
          _tmpType = toNoteType(_tmp_6)
          val _tmpTitle: String?
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpText: String?
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText)
          }
          val _tmpTargetDate: LocalDate?
          val _tmp_7: String?
          if (_cursor.isNull(_cursorIndexOfTargetDate)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfTargetDate)
          }
          _tmpTargetDate = ConvertDateTime.toLocalDate(_tmp_7)
          val _tmpSpiritual: Boolean?
          val _tmp_8: Int?
          if (_cursor.isNull(_cursorIndexOfSpiritual)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfSpiritual)
          }
          // These flags keep three states: NULL stays null, 0 gives false, and any other integer
          // gives true.
          _tmpSpiritual = _tmp_8?.let { it ->
            val _tmp_9: Boolean
            _tmp_9 = it != 0
            _tmp_9
          }
          val _tmpSocial: Boolean?
          val _tmp_10: Int?
          if (_cursor.isNull(_cursorIndexOfSocial)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfSocial)
          }
          _tmpSocial = _tmp_10?.let { it ->
            val _tmp_11: Boolean
            _tmp_11 = it != 0
            _tmp_11
          }
          val _tmpIntellectual: Boolean?
          val _tmp_12: Int?
          if (_cursor.isNull(_cursorIndexOfIntellectual)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfIntellectual)
          }
          _tmpIntellectual = _tmp_12?.let { it ->
            val _tmp_13: Boolean
            _tmp_13 = it != 0
            _tmp_13
          }
          val _tmpPhysical: Boolean?
          val _tmp_14: Int?
          if (_cursor.isNull(_cursorIndexOfPhysical)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfPhysical)
          }
          _tmpPhysical = _tmp_14?.let { it ->
            val _tmp_15: Boolean
            _tmp_15 = it != 0
            _tmp_15
          }
          val _tmpIsAllDay: Boolean
          val _tmp_16: Int
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsAllDay)
          _tmpIsAllDay = _tmp_16 != 0
          val _tmpTrashed: Boolean
          val _tmp_17: Int
          _tmp_17 = _cursor.getInt(_cursorIndexOfTrashed)
          _tmpTrashed = _tmp_17 != 0
          // Note arguments are positional and must match the constructor order.
          _tmpStep = Note(_tmpId,_tmpCreationDate,_tmpLastModified,_tmpCompleted,_tmpShared,_tmpTagId,_tmpType,_tmpTitle,_tmpText,_tmpTargetDate,_tmpSpiritual,_tmpSocial,_tmpIntellectual,_tmpPhysical,_tmpIsAllDay,_tmpTrashed)
          val _tmpGoalId: Uuid
          val _tmp_18: String?
          if (_cursor.isNull(_cursorIndexOfGoalId)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfGoalId)
          }
          // goalId is required like the step id, so every step must come with a parent goal row.
          val _tmpGoalId_1: Uuid? = ConvertUuid.toUuid(_tmp_18)
          if (_tmpGoalId_1 == null) {
            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
          } else {
            _tmpGoalId = _tmpGoalId_1
          }
          val _tmpGoalTitle: String
          // goalTitle is read with no isNull check into a non-null String, so a NULL title would
          // fail at this assignment.
          _tmpGoalTitle = _cursor.getString(_cursorIndexOfGoalTitle)
          val _tmpGoalSpiritual: Boolean?
          val _tmp_19: Int?
          if (_cursor.isNull(_cursorIndexOfGoalSpiritual)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfGoalSpiritual)
          }
          // The goal flags keep the same three states as the step flags.
          _tmpGoalSpiritual = _tmp_19?.let { it ->
            val _tmp_20: Boolean
            _tmp_20 = it != 0
            _tmp_20
          }
          val _tmpGoalSocial: Boolean?
          val _tmp_21: Int?
          if (_cursor.isNull(_cursorIndexOfGoalSocial)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfGoalSocial)
          }
          _tmpGoalSocial = _tmp_21?.let { it ->
            val _tmp_22: Boolean
            _tmp_22 = it != 0
            _tmp_22
          }
          val _tmpGoalPhysical: Boolean?
          val _tmp_23: Int?
          if (_cursor.isNull(_cursorIndexOfGoalPhysical)) {
            _tmp_23 = null
          } else {
            _tmp_23 = _cursor.getInt(_cursorIndexOfGoalPhysical)
          }
          _tmpGoalPhysical = _tmp_23?.let { it ->
            val _tmp_24: Boolean
            _tmp_24 = it != 0
            _tmp_24
          }
          val _tmpGoalIntellectual: Boolean?
          val _tmp_25: Int?
          if (_cursor.isNull(_cursorIndexOfGoalIntellectual)) {
            _tmp_25 = null
          } else {
            _tmp_25 = _cursor.getInt(_cursorIndexOfGoalIntellectual)
          }
          _tmpGoalIntellectual = _tmp_25?.let { it ->
            val _tmp_26: Boolean
            _tmp_26 = it != 0
            _tmp_26
          }
          // StepPlus takes intellectual before physical, which is not the order the goal columns
          // were read in.
          _item = StepPlus(_tmpStep,_tmpGoalId,_tmpGoalTitle,_tmpGoalSpiritual,_tmpGoalSocial,_tmpGoalIntellectual,_tmpGoalPhysical)
          _result.add(_item)
        }
        return _result
      } finally {
        _cursor.close()
      }
  }

  // Returns the pooled query once this callable is collected.
  protected fun finalize() {
    // Releasing in finalize returns the _stmt to Room's pool only when this callable is
    // collected, which may be late or never.
    _stmt.release()
  }
    })
    }
}
