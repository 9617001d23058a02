/*
 * Reads and writes Note rows in Room: suspend methods run one query or write through
 * CoroutinesRoom.execute, and the Flow methods re-run their query whenever one of the tables they
 * name changes. Writes share the adapters and prepared statements built once in init; the entity
 * adapters also receive this DAO. Rows become Note objects through one converter that looks up
 * columns by name, so a query read by it must select every Note column. goalStepsGet adds the
 * goal's columns under aliases to build StepPlus values.
 */
package org.valnoria.gliv.model.db.user.note

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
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
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

@Suppress("LocalVariableName", "UNCHECKED_CAST")
class NoteDao_Impl(
    __db: RoomDatabase
) : NoteDao {
    /**
     * Internal rather than private, so it is reachable from objects that receive this DAO.
     */
    internal val __db: RoomDatabase

    private val __insertionAdapterOfNote: NoteInsertAdapter

    internal val __insertionAdapterOfNote_1: NoteInsertOrReplaceAdapter

    private val __updateAdapterOfNote: NoteUpdateAdapter

    internal val __deletionAdapterOfNote: NoteDeleteAdapter

    /**
     * ConvertUuid is an object, so this field and the direct ConvertUuid calls below use the same
     * converter.
     */
    internal val __convertUuid: ConvertUuid = ConvertUuid

    private val __preparedStmtOfDeleteById: DeleteNoteQuery

    internal val __preparedStmtOfDeleteShares: DeleteSharedNotesQuery

    internal val __preparedStmtOfTouchNote: UpdateNoteLastModifiedQuery
    /**
     * Property initializers run in declaration order, so __convertUuid is already set when the
     * adapters receive this DAO here, while the fields assigned after them are not yet.
     */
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

    /**
     * If the adapter throws, endTransaction runs without the success mark and the insert is
     * undone.
     */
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
            NoteDao_ImplSave2(this, note))

    public override suspend fun update(note: Note): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                // handle's row count is dropped, so an update that changes no row still returns
                // normally.
                __updateAdapterOfNote.handle(note)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun delete(note: Note): Unit = CoroutinesRoom.execute(__db, true,
            DeleteCallable(this, note))

    public override suspend fun deleteById(id: Uuid): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            // One prepared statement serves every deleteById call: it is bound here and must go
            // back through release in the finally below, even when the delete throws.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
            val _tmp: String? = __convertUuid.fromUuid(id)
            // If the converter yields null, NULL is bound; since id = NULL is never true in SQL,
            // nothing is deleted.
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
            DeleteSharesCallable(this))

    public override suspend fun touchNote(modified: LocalDateTime, noteId: Uuid): Unit =
            CoroutinesRoom.execute(__db, true, NoteDao_ImplTouchNote2(this, modified, noteId))

    public override suspend fun findByTag(tagId: Uuid): List<Note> {
        // Trashed notes are left out and the latest edit comes first; a NULL bound here matches no
        // note, so untagged notes cannot be found this way.
        val _sql: String = "select * from Note where tagId = ? and trashed = 0 order by lastModified desc"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(tagId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        // The signal lets a cancelled coroutine stop the running query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, FindByTagCallable(this, _stmt)) as List<Note>
    }

    public override suspend fun findLastModified(): LocalDateTime? {
        // Covers every note, trashed and shared ones included; on an empty table max yields one
        // NULL value, which the nullable return allows.
        val _sql: String = "select max(lastModified) from Note"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, FindLastModifiedCallable(this, _stmt)) as LocalDateTime?
    }

    public override suspend fun findMine(): List<Note> {
        // Filters on shared = 0 only, so the user's own trashed notes are included.
        val _sql: String = "select * from Note where shared = 0"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, FindMineCallable(this, _stmt)) as List<Note>
    }

    public override suspend fun findReflections(goalId: Uuid): List<Note> {
        // A reflection belongs to a goal through one of its NoteItems of type REFERENCE that
        // points at the goal's id; results are oldest first. A note with two such items for the
        // same goal appears twice, because the join yields a row per item.
        val _sql: String = "select Note.* from Note inner join NoteItem ref on ref.noteId = Note.id where ref.type = 'REFERENCE' and ref.refType = 'GOAL' and ref.reference = ? and Note.type = 'REFLECTION' and Note.trashed = 0 order by Note.creationDate"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(goalId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, FindReflectionsCallable(this, _stmt)) as List<Note>
    }

    public override suspend fun findSteps(goalId: Uuid): List<Note> {
        // Same join as findReflections with type STEP; the goal note is never read, so steps come
        // back even if their goal is trashed or absent.
        val _sql: String = "select Note.* from Note inner join NoteItem ref on ref.noteId = Note.id where ref.type = 'REFERENCE' and ref.refType = 'GOAL' and ref.reference = ? and Note.type = 'STEP' and Note.trashed = 0 order by Note.creationDate"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(goalId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, FindStepsCallable(this, _stmt)) as List<Note>
    }

    public override suspend fun goalStepsGet(goalId: Uuid): List<StepPlus> {
        // Joins the goal note too, so a step whose goal row is missing is dropped, unlike
        // findSteps; the goal's trashed flag is not checked, unlike findAllStepsFlow. Goal columns
        // are aliased because step.* already has id, title and the four area columns, and lookup
        // by name needs distinct names.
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
      // The aliased goal columns are located once per query; the step's own columns are looked up
      // by the converter on every row.
      val _cursorIndexOfGoalId: Int = getColumnIndexOrThrow(_cursor, "goalId")
      val _cursorIndexOfGoalTitle: Int = getColumnIndexOrThrow(_cursor, "goalTitle")
      val _cursorIndexOfGoalSpiritual: Int = getColumnIndexOrThrow(_cursor, "goalSpiritual")
      val _cursorIndexOfGoalSocial: Int = getColumnIndexOrThrow(_cursor, "goalSocial")
      val _cursorIndexOfGoalPhysical: Int = getColumnIndexOrThrow(_cursor, "goalPhysical")
      val _cursorIndexOfGoalIntellectual: Int = getColumnIndexOrThrow(_cursor, "goalIntellectual")
      val _result: MutableList<StepPlus> = ArrayList<StepPlus>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _tmpStep: Note = __entityCursorConverter_Note(_cursor)
        // goal.id matched ref.reference with =, which NULL never satisfies, so a NULL can only
        // reach this throw if the converter returns null.
        val _tmpGoalId: Uuid = ConvertUuid.toUuid(_cursor.getString(_cursorIndexOfGoalId))
            ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        // The goal title column is nullable in Note; StepPlus takes an empty title for NULL.
        val _tmpGoalTitle: String = if (_cursor.isNull(_cursorIndexOfGoalTitle)) "" else _cursor.getString(_cursorIndexOfGoalTitle)
        // NULL stays null rather than false, and any non-zero value reads as true: 1 gives true, 0
        // gives false.
        val _tmpGoalSpiritual: Boolean? = if (_cursor.isNull(_cursorIndexOfGoalSpiritual)) null else _cursor.getInt(_cursorIndexOfGoalSpiritual) != 0
        val _tmpGoalSocial: Boolean? = if (_cursor.isNull(_cursorIndexOfGoalSocial)) null else _cursor.getInt(_cursorIndexOfGoalSocial) != 0
        val _tmpGoalPhysical: Boolean? = if (_cursor.isNull(_cursorIndexOfGoalPhysical)) null else _cursor.getInt(_cursorIndexOfGoalPhysical) != 0
        val _tmpGoalIntellectual: Boolean? = if (_cursor.isNull(_cursorIndexOfGoalIntellectual)) null else _cursor.getInt(_cursorIndexOfGoalIntellectual) != 0
        // Arguments follow StepPlus's parameter order (spiritual, social, intellectual, physical),
        // not the select list's, which puts physical before intellectual.
        _result.add(StepPlus(_tmpStep,_tmpGoalId,_tmpGoalTitle,_tmpGoalSpiritual,_tmpGoalSocial,_tmpGoalIntellectual,_tmpGoalPhysical))
      }
      return _result
    } finally {
      _cursor.close()
      // The statement serves this single run and is released here, unlike the Flow queries, whose
      // statement outlives each run.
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

    /**
     * The Flow re-runs this callable whenever the Note table changes, so the statement is bound
     * once here and reused by every run.
     */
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

  // The statement is released only when the garbage collector finalizes the callable, because each
  // emission of the flow queries it again.
  protected fun finalize() {
    _stmt.release()
  }
    })
    }

    public override fun findSeenFlow(type: NoteType, date: LocalDate): Flow<List<Note>> {
        // No order by, so rows come in whatever order SQLite returns; targetDate must be strictly
        // after the given date, so notes due on that day and notes with no target date are left
        // out.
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
        // Looks up each column by name on every call and throws if the cursor lacks it; this lets
        // queries with extra columns share the converter.
        fun _string(name: String): String? {
            val _index: Int = getColumnIndexOrThrow(_cursor, name)
            return if (_cursor.isNull(_index)) null else _cursor.getString(_index)
        }
        fun _flag(name: String): Boolean? {
            val _index: Int = getColumnIndexOrThrow(_cursor, name)
            return if (_cursor.isNull(_index)) null else _cursor.getInt(_index) != 0
        }
        // If the converter gives null for id, creationDate or lastModified, the whole query fails
        // with IllegalStateException.
        val _tmpId: Uuid = ConvertUuid.toUuid(_string("id"))
            ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
        val _tmpCreationDate: LocalDateTime = ConvertDateTime.toLocalDateTime(_string("creationDate"))
            ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        val _tmpLastModified: LocalDateTime = ConvertDateTime.toLocalDateTime(_string("lastModified"))
            ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
        // NULL in shared, isAllDay or trashed reads as false, while completion, tag, type, title,
        // text, target date and the four area flags stay null.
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
        // Watches only Note, so a change to NoteItem alone does not re-run it.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Note"), FindFlowCallable(this, _stmt)) as Flow<Note?>
    }

    public override fun goalStepsFlow(goalId: Uuid): Flow<List<NotePlus>> {
        // The correlated exists subquery gives isNew = 1 when any item of the note has its isNew
        // flag set; the Flow watches NoteItem as well as Note so that changes to that flag
        // re-emit.
        val _sql: String = "select Note.*, exists(select 1 from NoteItem item where item.noteId = Note.id and item.isNew) as isNew from Note inner join NoteItem ref on ref.noteId = Note.id where ref.type = 'REFERENCE' and ref.refType = 'GOAL' and ref.reference = ? and Note.type = 'STEP' and Note.trashed = 0 order by Note.creationDate"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(goalId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        return CoroutinesRoom.createFlow(__db, false, arrayOf("NoteItem", "Note"), NoteDao_ImplGoalStepsFlow1(this, _stmt))
    }

    public override fun goalReflectionsFlow(goalId: Uuid): Flow<List<NotePlus>> {
        // Same as goalStepsFlow but for REFLECTION notes.
        val _sql: String = "select Note.*, exists(select 1 from NoteItem item where item.noteId = Note.id and item.isNew) as isNew from Note inner join NoteItem ref on ref.noteId = Note.id where ref.type = 'REFERENCE' and ref.refType = 'GOAL' and ref.reference = ? and Note.type = 'REFLECTION' and Note.trashed = 0 order by Note.creationDate"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(goalId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        return CoroutinesRoom.createFlow(__db, false, arrayOf("NoteItem", "Note"), GoalReflectionsFlowCallable(this, _stmt)) as Flow<List<NotePlus>>
    }

    public override fun allGoalsFlow(): Flow<List<NotePlus>> {
        // Goals need no join, since a goal is found by its own type; the latest edit comes first.
        val _sql: String = "select Note.*, exists(select 1 from NoteItem item where item.noteId = Note.id and item.isNew) as isNew from Note where type = 'GOAL' and trashed = 0 order by lastModified desc"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("NoteItem", "Note"), AllGoalsFlowCallable(this, _stmt))
    }

    public override fun allThoughtsFlow(): Flow<List<NotePlus>> {
        // Impressions come newest-edited first, each with its isNew flag.
        val _sql: String = "select Note.*, exists(select 1 from NoteItem item where item.noteId = Note.id and item.isNew) as isNew from Note where type = 'IMPRESSION' and trashed = 0 order by lastModified desc"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("NoteItem", "Note"), AllThoughtsFlowCallable(this, _stmt))
    }

    public override fun countAllThoughtsFlow(): Flow<Int> {
        // Counts only untrashed IMPRESSION notes, the same set allThoughtsFlow lists.
        val _sql: String = "select count(*) from Note where type = 'IMPRESSION' and trashed = 0"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Note"), CountAllThoughtsFlowCallable(this, _stmt))
    }

    public override fun countTagsFlow(): Flow<List<NoteDao.TagCount>> {
        // Grouping by tagId puts all untagged notes into one group whose tagId is NULL; trashed
        // notes are not counted.
        val _sql: String = "select tagId, count(*) from Note where trashed = 0 group by tagId"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Note"), CountTagsFlowCallable(this, _stmt))
    }

    public override fun findAllStepsFlow(): Flow<List<StepPlus>> {
        // Unlike goalStepsGet, this query covers every goal and also drops steps whose goal is
        // trashed; a step that references several goals appears once per goal.
        val _sql: String = "select step.*, goal.id as goalId, goal.title as goalTitle, goal.spiritual as goalSpiritual, goal.social as goalSocial, goal.physical as goalPhysical, goal.intellectual as goalIntellectual from Note step inner join NoteItem ref on ref.noteId = step.id and ref.type = 'REFERENCE' and ref.refType = 'GOAL' inner join Note goal on goal.id = ref.reference where step.type = 'STEP' and step.trashed = 0 and goal.trashed = 0 order by step.creationDate"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Note", "NoteItem"), FindAllStepsFlowCallable(this, _stmt))
    }
}
