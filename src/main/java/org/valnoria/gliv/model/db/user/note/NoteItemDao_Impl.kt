/*
 * Implements NoteItemDao on a RoomDatabase. Each write passes CoroutinesRoom.execute a callable
 * that runs one helper built in init between beginTransaction and endTransaction, and marks
 * success only after the helper returns, so an exception rolls the write back. Each read binds its
 * arguments into a pooled RoomSQLiteQuery, runs it, and turns every cursor row into a NoteItem by
 * the same 21-column decoding, throwing if id, noteId or creationDate decode to null. One-shot
 * reads release the query in a finally block. The two Flow reads keep it until their callable is
 * finalized, because Room reruns that callable whenever the NoteItem table is invalidated.
 */
package org.valnoria.gliv.model.db.user.note

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * Built with the database it will use. The constructor parameter and the __db property share a
 * name, and init copies one into the other before creating any helper. The suppression covers the
 * underscore-prefixed local names used throughout the methods below. Apart from the overridden
 * NoteItemDao methods, its members are internal or private fields that hold those helpers and the
 * UUID converter.
 */
@Suppress("LocalVariableName", "GoodTime")
internal class NoteItemDao_Impl(
    __db: RoomDatabase
) : NoteItemDao {
    /**
     * The one database that every query and transaction in this class runs on. The adapters and
     * statement holders created in init are given this same instance, so a helper's statement
     * joins the transaction that the surrounding beginTransaction and endTransaction calls open
     * and close.
     */
    internal val __db: RoomDatabase

    /**
     * Insertion adapter used by save for a single item. Its conflict handling is set inside
     * NoteItemInsertOrReplaceAdapter, so save and insert can act differently on an id that already
     * exists.
     */
    internal val __insertionAdapterOfNoteItem: NoteItemInsertOrReplaceAdapter

    /**
     * Insertion adapter used only by insert, which hands it the whole array in one call inside one
     * transaction. Its conflict rule lives in NoteItemInsertAdapter, so changing it changes insert
     * alone and leaves save as it is.
     */
    internal val __insertionAdapterOfNoteItem_1: NoteItemInsertAdapter

    /**
     * Deletion helper used only by delete. delete hands it the whole NoteItem, and which fields
     * choose the row to remove is decided inside NoteItemDeleteAdapter, not in this class.
     */
    internal val __deletionAdapterOfNoteItem: NoteItemDeleteAdapter

    /**
     * UUID converter used in both directions. fromUuid turns a Uuid argument into the String bound
     * to a query placeholder, and toUuid turns the id and noteId column text back into a Uuid. A
     * null from toUuid for either column makes the read throw, so toUuid must accept the text that
     * stored rows hold in those columns.
     */
    internal val __convertUuid: ConvertUuid = ConvertUuid

    /**
     * Holder for the delete-by-note statement, read only by deleteByNote. It hands out a statement
     * through acquire and takes it back through release, so the acquire in deleteByNote is paired
     * with a release in a finally block.
     */
    private val __preparedStmtOfDeleteByNote: NoteItemDeleteByNoteIdStatement

    /**
     * Holder for the statement that deleteShares runs. No argument is bound to it in this class,
     * so the SQL inside NoteItemDeleteSharedStatement alone decides which rows it removes.
     */
    internal val __preparedStmtOfDeleteShares: NoteItemDeleteSharedStatement
    /**
     * Assignment order matters here. __db is set first, and then each helper is built from the
     * constructor's database and from this. Because this is passed before init finishes, a helper
     * constructor that read a field of this DAO would see only the fields assigned above its own
     * line.
     */
    init {
        // The parameter shadows the property of the same name, so the this qualifier is what
        // stores the database in the property. Without it the line would try to reassign the val
        // parameter, which Kotlin rejects.
        this.__db = __db
        this.__insertionAdapterOfNoteItem = NoteItemInsertOrReplaceAdapter(__db, this)
        this.__insertionAdapterOfNoteItem_1 = NoteItemInsertAdapter(__db, this)
        this.__deletionAdapterOfNoteItem = NoteItemDeleteAdapter(__db, this)
        // Created but never kept; no method here uses them
        NoteItemUpdateAdapter(__db, this)
        // Statement holders receive only the database, not the DAO. Each holder class fixes its
        // own SQL and placeholder count, and the holder lets one statement object be reused across
        // calls through acquire and release.
        this.__preparedStmtOfDeleteByNote = NoteItemDeleteByNoteIdStatement(__db)
        // The statement object is built but not stored, so no method here can delete by note and type
        // through it.
        NoteItemDeleteByNoteIdAndTypeStatement(__db)
        this.__preparedStmtOfDeleteShares = NoteItemDeleteSharedStatement(__db)
    }

    @JvmSuppressWildcards
    public override suspend fun insert(item: Array<NoteItem>): Unit = CoroutinesRoom.execute(__db,
            true, object : Callable<Unit> {
        // Runs on Room's executor, not on the caller's coroutine thread. The suspend function
        // resumes with Unit once call returns, or rethrows whatever call throws.
        public override fun call() {
            // The explicit transaction makes the array atomic. If the adapter throws partway, say
            // on the third of five items, setTransactionSuccessful is skipped and endTransaction
            // in the finally block rolls back the two items already written, so none of the five
            // stay stored.
            __db.beginTransaction()
            try {
                __insertionAdapterOfNoteItem_1.insert(item)
                __db.setTransactionSuccessful()
            } finally {
                // endTransaction must run on both paths. Leaving it out after an exception would
                // keep the transaction open on this connection and hold up later writes.
                __db.endTransaction()
            }
        }
    })

    /**
     * Removes one item in its own transaction through the deletion helper. It uses the same begin,
     * mark-successful, end pattern as insert, so a failure inside handle leaves the table
     * unchanged.
     */
    public override suspend fun delete(item: NoteItem): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                // handle's return value is ignored, so delete gives the caller no sign of whether
                // a row matched.
                __deletionAdapterOfNoteItem.handle(item)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Writes a single item in its own transaction. Calling save once per item in a loop commits
     * each item separately, so a failure on a later item keeps the earlier ones. insert with an
     * array rolls back every item together instead.
     */
    public override suspend fun save(item: NoteItem): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfNoteItem.insert(item)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Removes, in a transaction, the rows the by-note statement matches for one note id. noteId is
     * nullable here: a null, or a Uuid the converter turns into null, is bound as SQL NULL. Which
     * rows that matches depends on the statement's SQL in NoteItemDeleteByNoteIdStatement.
     */
    public override suspend fun deleteByNote(noteId: Uuid?): Unit =
            CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            // acquire hands back the holder's reusable statement. Placeholder 1 is bound with the
            // converted note id before the transaction is opened.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByNote.acquire()
            val _tmp: String? = __convertUuid.fromUuid(noteId)
            if (_tmp == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindString(1, _tmp)
            }
            // Two nested try blocks keep the two clean-ups apart. The inner finally ends the
            // transaction and the outer one returns the statement to its holder, so release
            // happens whether the delete succeeds, fails, or beginTransaction itself throws.
            try {
                __db.beginTransaction()
                try {
                    // executeUpdateDelete returns the number of rows removed, and this method
                    // discards it. A note with no items removes zero rows and still commits
                    // normally.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteByNote.release(_stmt)
            }
        }
    })

    /**
     * Runs the holder's fixed delete statement, with no arguments, in its own transaction. Unlike
     * deleteByNote it uses one try block, and the finally ends the transaction before releasing
     * the statement, so the statement is not handed back while its transaction is still open.
     */
    public override suspend fun deleteShares(): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteShares.acquire()
            __db.beginTransaction()
            try {
                // The affected-row count is dropped. When no rows match, the method still commits
                // an empty transaction.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                __preparedStmtOfDeleteShares.release(_stmt)
            }
        }
    })

    /**
     * Returns the items of one note, newest creationDate first. Arguments are bound on the calling
     * coroutine before execute switches threads; the callable then queries, decodes and releases
     * the statement. A noteId that converts to null binds SQL NULL, and because noteId = NULL is
     * never true in SQL, that call returns an empty list rather than throwing.
     */
    public override suspend fun findByNote(noteId: Uuid?): List<NoteItem> {
        // select * returns every NoteItem column, which the name lookups below depend on. The
        // ordering uses SQLite's comparison of the stored creationDate values, so descending order
        // is chronological only if their stored form sorts that way.
        val _sql: String = "select * from NoteItem where noteId = ? order by creationDate desc"
        // Takes a query object from Room's shared pool, sized for one argument. The count must
        // equal the number of ? placeholders, and the object must be released exactly once, which
        // the finally block in call does after the cursor is closed.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _noteId: String? = __convertUuid.fromUuid(noteId)
        if (_noteId == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _noteId)
        }
        // false tells execute that no transaction is needed, so Room runs call on its query
        // executor. A fresh CancellationSignal is created for each call of this method.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<NoteItem>> {
            public override fun call(): List<NoteItem> {
                // query is Room's helper. The false argument skips copying the cursor into memory,
                // so rows are read straight from the database cursor while it stays open.
                val _cursor: Cursor = query(__db, _stmt, false, null)
                try {
                    // Column positions are looked up once per query by name, not once per row.
                    // getColumnIndexOrThrow throws if a name is absent, so all 21 names must exist
                    // in the NoteItem columns that select * returns. Renaming a column without
                    // updating these strings fails the first read instead of returning wrong data.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNoteId: Int = getColumnIndexOrThrow(_cursor, "noteId")
                    val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor,
                            "creationDate")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
                    val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
                    val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor,
                            "intellectual")
                    val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor,
                            "reminderTime")
                    val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
                    val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
                    val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_cursor, "frequency")
                    val _cursorIndexOfEndType: Int = getColumnIndexOrThrow(_cursor, "endType")
                    val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
                    val _cursorIndexOfInstances: Int = getColumnIndexOrThrow(_cursor, "instances")
                    val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
                    val _cursorIndexOfRefType: Int = getColumnIndexOrThrow(_cursor, "refType")
                    val _cursorIndexOfCirclePostIds: Int = getColumnIndexOrThrow(_cursor,
                            "circlePostIds")
                    val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
                    // Presized to the cursor's row count, which makes the cursor count its rows
                    // before the loop. A query with no matches yields an empty list, not null.
                    val _result: MutableList<NoteItem> = ArrayList<NoteItem>(_cursor.getCount())
                    // moveToNext starts before the first row, so the loop visits rows in the order
                    // the SQL returns them, here descending creationDate, and the list keeps that
                    // order.
                    while (_cursor.moveToNext()) {
                        val _item: NoteItem
                        val _tmpId: Uuid?
                        val _tmp: String?
                        _tmp = if (_cursor.isNull(_cursorIndexOfId)) {
                            null
                        } else {
                            _cursor.getString(_cursorIndexOfId)
                        }
                        // The id column text becomes a Uuid through the same converter used to
                        // bind arguments. A NULL column, or text for which toUuid returns null,
                        // stops the whole read: error throws IllegalStateException, the finally
                        // block closes the cursor, and the caller gets the exception instead of a
                        // shorter list.
                        _tmpId = __convertUuid.toUuid(_tmp)
                        if (_tmpId == null) {
                            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                        } else {
                            // Everything below sits inside the else branch, so the remaining
                            // columns are decoded only for a row whose id is non-null. The same
                            // nesting repeats for noteId.
                            val _tmpNoteId: Uuid?
                            val _tmp_1: String?
                            _tmp_1 = if (_cursor.isNull(_cursorIndexOfNoteId)) {
                                null
                            } else {
                                _cursor.getString(_cursorIndexOfNoteId)
                            }
                            _tmpNoteId = __convertUuid.toUuid(_tmp_1)
                            if (_tmpNoteId == null) {
                                error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                            } else {
                                val _tmpCreationDate: LocalDateTime
                                val _tmp_2: String?
                                _tmp_2 = if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfCreationDate)
                                }
                                // creationDate is the third mandatory field. A null from the
                                // converter, whether it comes from a NULL column or from text the
                                // converter maps to null, hits the elvis operator and throws,
                                // because NoteItem takes this value as non-null.
                                _tmpCreationDate = ConvertDateTime.toLocalDateTime(_tmp_2)
                                        ?: error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                                val _tmpType: NoteItem.Type
                                // The type converter receives null for a NULL column, and its
                                // result is stored in a non-null NoteItem.Type. So
                                // toItemType decides what a missing type becomes.
                                _tmpType = toItemType(if (_cursor.isNull(_cursorIndexOfType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfType)
                                })
                                // renditions and title are copied as plain nullable strings with
                                // no conversion. SQL NULL stays Kotlin null, and an empty string
                                // stays empty.
                                val _tmpRenditions: String?
                                if (_cursor.isNull(_cursorIndexOfRenditions)) {
                                    _tmpRenditions = null
                                } else {
                                    _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
                                }
                                val _tmpTitle: String?
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                                }
                                // Four nullable flags follow the same three-way rule: SQL NULL
                                // gives null, 0 gives false, and any other integer gives true, so
                                // a stored 2 or -1 reads back as true. Checking isNull first lets
                                // a row that holds no value stay distinct from one that holds
                                // false.
                                val _tmpSpiritual: Boolean?
                                val _tmp_3: Int?
                                if (_cursor.isNull(_cursorIndexOfSpiritual)) {
                                    _tmp_3 = null
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfSpiritual)
                                }
                                _tmpSpiritual = _tmp_3?.let { it != 0 }
                                val _tmpSocial: Boolean?
                                val _tmp_4: Int?
                                if (_cursor.isNull(_cursorIndexOfSocial)) {
                                    _tmp_4 = null
                                } else {
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfSocial)
                                }
                                _tmpSocial = _tmp_4?.let { it != 0 }
                                val _tmpIntellectual: Boolean?
                                val _tmp_5: Int?
                                if (_cursor.isNull(_cursorIndexOfIntellectual)) {
                                    _tmp_5 = null
                                } else {
                                    _tmp_5 = _cursor.getInt(_cursorIndexOfIntellectual)
                                }
                                _tmpIntellectual = _tmp_5?.let { it != 0 }
                                val _tmpPhysical: Boolean?
                                val _tmp_6: Int?
                                if (_cursor.isNull(_cursorIndexOfPhysical)) {
                                    _tmp_6 = null
                                } else {
                                    _tmp_6 = _cursor.getInt(_cursorIndexOfPhysical)
                                }
                                _tmpPhysical = _tmp_6?.let { it != 0 }
                                // reminderTime, startDate and endDate are nullable. A NULL column
                                // passes null to the ConvertDateTime function, and its result,
                                // null included, is stored as is with no error.
                                val _tmpReminderTime: LocalTime?
                                val _tmp_7: String?
                                if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                    _tmp_7 = null
                                } else {
                                    _tmp_7 = _cursor.getString(_cursorIndexOfReminderTime)
                                }
                                _tmpReminderTime = ConvertDateTime.toLocalTime(_tmp_7)
                                val _tmpStartDate: LocalDate?
                                val _tmp_8: String?
                                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmp_8 = null
                                } else {
                                    _tmp_8 = _cursor.getString(_cursorIndexOfStartDate)
                                }
                                _tmpStartDate = ConvertDateTime.toLocalDate(_tmp_8)
                                // pattern, frequency, endType and refType go through toPattern,
                                // toFrequency, toEndType and toRefType with the raw column text or
                                // null. Those functions, not this loop, decide what an
                                // unrecognised or missing value becomes.
                                val _tmpPattern: Pattern?
                                _tmpPattern = toPattern(if (_cursor.isNull(_cursorIndexOfPattern)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfPattern)
                                })
                                val _tmpFrequency: Frequency?
                                _tmpFrequency = toFrequency(if (_cursor.isNull(_cursorIndexOfFrequency)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfFrequency)
                                })
                                val _tmpEndType: EndType?
                                _tmpEndType = toEndType(if (_cursor.isNull(_cursorIndexOfEndType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfEndType)
                                })
                                val _tmpEndDate: LocalDate?
                                val _tmp_9: String?
                                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmp_9 = null
                                } else {
                                    _tmp_9 = _cursor.getString(_cursorIndexOfEndDate)
                                }
                                _tmpEndDate = ConvertDateTime.toLocalDate(_tmp_9)
                                // instances is read as a nullable Int, so NULL stays null instead
                                // of becoming 0. The scheduling queries depend on that difference,
                                // because their AFTER branch tests instances is not null.
                                val _tmpInstances: Int?
                                if (_cursor.isNull(_cursorIndexOfInstances)) {
                                    _tmpInstances = null
                                } else {
                                    _tmpInstances = _cursor.getInt(_cursorIndexOfInstances)
                                }
                                // reference and circlePostIds are kept as raw text. Whatever
                                // structure circlePostIds holds is not parsed in this class.
                                val _tmpReference: String?
                                if (_cursor.isNull(_cursorIndexOfReference)) {
                                    _tmpReference = null
                                } else {
                                    _tmpReference = _cursor.getString(_cursorIndexOfReference)
                                }
                                val _tmpRefType: NoteItem.RefType?
                                _tmpRefType = toRefType(if (_cursor.isNull(_cursorIndexOfRefType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfRefType)
                                })
                                val _tmpCirclePostIds: String?
                                if (_cursor.isNull(_cursorIndexOfCirclePostIds)) {
                                    _tmpCirclePostIds = null
                                } else {
                                    _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds)
                                }
                                // isNew is the one column read without an isNull check. The
                                // cursor's getInt returns 0 for a NULL value, so such a row
                                // decodes as isNew false instead of failing, and any non-zero
                                // integer decodes as true.
                                val _tmpIsNew: Boolean
                                val _tmp_10: Int
                                _tmp_10 = _cursor.getInt(_cursorIndexOfIsNew)
                                _tmpIsNew = _tmp_10 != 0
                                // The constructor arguments are positional, so their order must
                                // follow NoteItem's parameter list. If two parameters of the same
                                // type, such as two of the Boolean? flags, were swapped there,
                                // this call would still compile but would put values in the wrong
                                // fields.
                                _item = NoteItem(_tmpId, _tmpNoteId, _tmpCreationDate, _tmpType,
                                    _tmpRenditions, _tmpTitle, _tmpSpiritual, _tmpSocial,
                                    _tmpIntellectual, _tmpPhysical, _tmpReminderTime, _tmpStartDate,
                                    _tmpPattern, _tmpFrequency, _tmpEndType, _tmpEndDate,
                                    _tmpInstances, _tmpReference, _tmpRefType, _tmpCirclePostIds,
                                    _tmpIsNew)
                                _result.add(_item)
                            }
                        }
                    }
                    return _result
                } finally {
                    // The cursor is closed before the query object goes back to the pool. Both
                    // steps run even when a decoding error above throws, so a failed read leaves
                    // neither open.
                    _cursor.close()
                    _stmt.release()
                }
            }
        })
    }

    /**
     * Works like the one-argument findByNote, narrowed to rows whose type column equals the given
     * text exactly. type is bound as raw text, not through a converter, so the caller must pass
     * the text as it is stored in the type column; a difference in case or spelling returns an
     * empty list.
     */
    public override suspend fun findByNote(noteId: Uuid?, type: String): List<NoteItem> {
        val _sql: String =
                "select * from NoteItem where noteId = ? and type = ? order by creationDate desc"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        // Arguments are bound by position: 1 is the note id and 2 is the type. _argIndex only
        // tracks which placeholder is being filled, and that order must follow the ? marks in the
        // SQL above.
        var _argIndex: Int = 1
        val _tmp: String? = __convertUuid.fromUuid(noteId)
        if (_tmp == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex = 2
        // type is a non-null parameter, so it always takes bindString and needs no NULL branch.
        _stmt.bindString(_argIndex, type)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<NoteItem>> {
            public override fun call(): List<NoteItem> {
                // The decoding below matches the one-argument findByNote. Its temporaries are
                // numbered differently because the binding code above already uses _tmp, and they
                // are local names only.
                val _cursor: Cursor = query(__db, _stmt, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNoteId: Int = getColumnIndexOrThrow(_cursor, "noteId")
                    val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor,
                            "creationDate")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
                    val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
                    val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor,
                            "intellectual")
                    val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor,
                            "reminderTime")
                    val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
                    val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
                    val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_cursor, "frequency")
                    val _cursorIndexOfEndType: Int = getColumnIndexOrThrow(_cursor, "endType")
                    val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
                    val _cursorIndexOfInstances: Int = getColumnIndexOrThrow(_cursor, "instances")
                    val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
                    val _cursorIndexOfRefType: Int = getColumnIndexOrThrow(_cursor, "refType")
                    val _cursorIndexOfCirclePostIds: Int = getColumnIndexOrThrow(_cursor,
                            "circlePostIds")
                    val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
                    // An empty list comes back when the note has no items of this type, or when
                    // the note id binds as NULL.
                    val _result: MutableList<NoteItem> = ArrayList<NoteItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: NoteItem
                        val _tmpId: Uuid?
                        val _tmp_2: String?
                        _tmp_2 = if (_cursor.isNull(_cursorIndexOfId)) {
                            null
                        } else {
                            _cursor.getString(_cursorIndexOfId)
                        }
                        // A row that passed both filters still fails here if its id column is
                        // NULL. The whole query then throws rather than dropping that one row.
                        _tmpId = __convertUuid.toUuid(_tmp_2)
                        if (_tmpId == null) {
                            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                        } else {
                            val _tmpNoteId: Uuid?
                            val _tmp_3: String?
                            _tmp_3 = if (_cursor.isNull(_cursorIndexOfNoteId)) {
                                null
                            } else {
                                _cursor.getString(_cursorIndexOfNoteId)
                            }
                            _tmpNoteId = __convertUuid.toUuid(_tmp_3)
                            if (_tmpNoteId == null) {
                                error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                            } else {
                                val _tmpCreationDate: LocalDateTime
                                val _tmp_4: String?
                                _tmp_4 = if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfCreationDate)
                                }
                                _tmpCreationDate = ConvertDateTime.toLocalDateTime(_tmp_4)
                                        ?: error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                                val _tmpType: NoteItem.Type
                                // The row's type still passes through toItemType even though the
                                // WHERE clause already fixed it. The decoded value, not the method
                                // argument, goes into the NoteItem.
                                _tmpType = toItemType(if (_cursor.isNull(_cursorIndexOfType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfType)
                                })
                                val _tmpRenditions: String?
                                if (_cursor.isNull(_cursorIndexOfRenditions)) {
                                    _tmpRenditions = null
                                } else {
                                    _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
                                }
                                val _tmpTitle: String?
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                                }
                                val _tmpSpiritual: Boolean?
                                val _tmp_5: Int?
                                if (_cursor.isNull(_cursorIndexOfSpiritual)) {
                                    _tmp_5 = null
                                } else {
                                    _tmp_5 = _cursor.getInt(_cursorIndexOfSpiritual)
                                }
                                _tmpSpiritual = _tmp_5?.let { it != 0 }
                                val _tmpSocial: Boolean?
                                val _tmp_6: Int?
                                if (_cursor.isNull(_cursorIndexOfSocial)) {
                                    _tmp_6 = null
                                } else {
                                    _tmp_6 = _cursor.getInt(_cursorIndexOfSocial)
                                }
                                _tmpSocial = _tmp_6?.let { it != 0 }
                                val _tmpIntellectual: Boolean?
                                val _tmp_7: Int?
                                if (_cursor.isNull(_cursorIndexOfIntellectual)) {
                                    _tmp_7 = null
                                } else {
                                    _tmp_7 = _cursor.getInt(_cursorIndexOfIntellectual)
                                }
                                _tmpIntellectual = _tmp_7?.let { it != 0 }
                                val _tmpPhysical: Boolean?
                                val _tmp_8: Int?
                                if (_cursor.isNull(_cursorIndexOfPhysical)) {
                                    _tmp_8 = null
                                } else {
                                    _tmp_8 = _cursor.getInt(_cursorIndexOfPhysical)
                                }
                                _tmpPhysical = _tmp_8?.let { it != 0 }
                                val _tmpReminderTime: LocalTime?
                                val _tmp_9: String?
                                if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                    _tmp_9 = null
                                } else {
                                    _tmp_9 = _cursor.getString(_cursorIndexOfReminderTime)
                                }
                                _tmpReminderTime = ConvertDateTime.toLocalTime(_tmp_9)
                                val _tmpStartDate: LocalDate?
                                val _tmp_10: String?
                                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmp_10 = null
                                } else {
                                    _tmp_10 = _cursor.getString(_cursorIndexOfStartDate)
                                }
                                _tmpStartDate = ConvertDateTime.toLocalDate(_tmp_10)
                                val _tmpPattern: Pattern?
                                _tmpPattern = toPattern(if (_cursor.isNull(_cursorIndexOfPattern)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfPattern)
                                })
                                val _tmpFrequency: Frequency?
                                _tmpFrequency = toFrequency(if (_cursor.isNull(_cursorIndexOfFrequency)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfFrequency)
                                })
                                val _tmpEndType: EndType?
                                _tmpEndType = toEndType(if (_cursor.isNull(_cursorIndexOfEndType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfEndType)
                                })
                                val _tmpEndDate: LocalDate?
                                val _tmp_11: String?
                                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmp_11 = null
                                } else {
                                    _tmp_11 = _cursor.getString(_cursorIndexOfEndDate)
                                }
                                _tmpEndDate = ConvertDateTime.toLocalDate(_tmp_11)
                                val _tmpInstances: Int?
                                if (_cursor.isNull(_cursorIndexOfInstances)) {
                                    _tmpInstances = null
                                } else {
                                    _tmpInstances = _cursor.getInt(_cursorIndexOfInstances)
                                }
                                val _tmpReference: String?
                                if (_cursor.isNull(_cursorIndexOfReference)) {
                                    _tmpReference = null
                                } else {
                                    _tmpReference = _cursor.getString(_cursorIndexOfReference)
                                }
                                val _tmpRefType: NoteItem.RefType?
                                _tmpRefType = toRefType(if (_cursor.isNull(_cursorIndexOfRefType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfRefType)
                                })
                                val _tmpCirclePostIds: String?
                                if (_cursor.isNull(_cursorIndexOfCirclePostIds)) {
                                    _tmpCirclePostIds = null
                                } else {
                                    _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds)
                                }
                                val _tmpIsNew: Boolean
                                val _tmp_12: Int
                                _tmp_12 = _cursor.getInt(_cursorIndexOfIsNew)
                                _tmpIsNew = _tmp_12 != 0
                                _item = NoteItem(_tmpId, _tmpNoteId, _tmpCreationDate, _tmpType,
                                    _tmpRenditions, _tmpTitle, _tmpSpiritual, _tmpSocial,
                                    _tmpIntellectual, _tmpPhysical, _tmpReminderTime, _tmpStartDate,
                                    _tmpPattern, _tmpFrequency, _tmpEndType, _tmpEndDate,
                                    _tmpInstances, _tmpReference, _tmpRefType, _tmpCirclePostIds,
                                    _tmpIsNew)
                                _result.add(_item)
                            }
                        }
                    }
                    // The cursor is closed and the pooled query released before the result reaches
                    // the caller. The list holds only decoded NoteItem objects and no cursor
                    // references.
                    return _result
                } finally {
                    _cursor.close()
                    _stmt.release()
                }
            }
        })
    }

    /**
     * Returns items of notes that are not trashed and not shared, whose startDate is on or after
     * today, or that repeat with an end condition still open. There is no ORDER BY, so rows come
     * in whatever order SQLite returns, and the inner join drops items whose noteId matches no
     * Note row. Example: a REPEAT item with endType ON and an endDate before today fails the ON
     * test. If its startDate is also before today it is left out, while an otherwise identical
     * NEVER item is returned.
     */
    public override suspend fun findScheduledByDate(today: LocalDate): List<NoteItem> {
        // The startDate test and the REPEAT clause are grouped in parentheses, so the trashed and
        // shared tests apply to both sides of the OR.
        val _sql: String =
                "select i.* from NoteItem i \n            join Note n on n.id = noteId\n            where n.trashed = 0\n                and n.shared = 0\n                and (startDate >= ? or (pattern = 'REPEAT' and ((endType == 'ON' and endDate >= ?) or (endType = 'AFTER' and instances is not null) or endType = 'NEVER')))\n        "
        // Two placeholders: the first is the lower bound for startDate and the second the lower
        // bound for endDate. SQLite treats == in the endType test as plain equality, and the AFTER
        // branch is satisfied by any non-NULL instances value, 0 included.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // Both placeholders get the text from LocalDate.toString, the ISO year-month-day form. The
        // >= tests compare text, which matches date order only because that form is zero-padded
        // with the year first, and only if startDate and endDate are stored in that same form.
        val _tmp: String? = today.toString()
        if (_tmp == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex = 2
        // The second argument repeats the first. The same day is the earliest endDate an ON-ending
        // repeat may have and still be returned, so an item ending today is included.
        val _tmp_1: String? = today.toString()
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp_1)
        }
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<NoteItem>> {
            public override fun call(): List<NoteItem> {
                val _cursor: Cursor = query(__db, _stmt, false, null)
                try {
                    // i.* selects only the NoteItem columns, so the names looked up here match
                    // those in the single-table queries. No Note column, such as trashed or
                    // shared, appears in the cursor.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNoteId: Int = getColumnIndexOrThrow(_cursor, "noteId")
                    val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor,
                            "creationDate")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
                    val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
                    val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor,
                            "intellectual")
                    val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor,
                            "reminderTime")
                    val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
                    val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
                    val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_cursor, "frequency")
                    val _cursorIndexOfEndType: Int = getColumnIndexOrThrow(_cursor, "endType")
                    val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
                    val _cursorIndexOfInstances: Int = getColumnIndexOrThrow(_cursor, "instances")
                    val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
                    val _cursorIndexOfRefType: Int = getColumnIndexOrThrow(_cursor, "refType")
                    val _cursorIndexOfCirclePostIds: Int = getColumnIndexOrThrow(_cursor,
                            "circlePostIds")
                    val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
                    // A day with no qualifying items gives an empty list.
                    val _result: MutableList<NoteItem> = ArrayList<NoteItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: NoteItem
                        val _tmpId: Uuid?
                        val _tmp_2: String?
                        _tmp_2 = if (_cursor.isNull(_cursorIndexOfId)) {
                            null
                        } else {
                            _cursor.getString(_cursorIndexOfId)
                        }
                        _tmpId = __convertUuid.toUuid(_tmp_2)
                        if (_tmpId == null) {
                            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                        } else {
                            val _tmpNoteId: Uuid?
                            val _tmp_3: String?
                            _tmp_3 = if (_cursor.isNull(_cursorIndexOfNoteId)) {
                                null
                            } else {
                                _cursor.getString(_cursorIndexOfNoteId)
                            }
                            // The join already required noteId to equal a Note id, so a NULL
                            // noteId cannot reach this point. A value that toUuid turns into null
                            // would still throw here.
                            _tmpNoteId = __convertUuid.toUuid(_tmp_3)
                            if (_tmpNoteId == null) {
                                error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                            } else {
                                val _tmpCreationDate: LocalDateTime
                                val _tmp_4: String?
                                _tmp_4 = if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfCreationDate)
                                }
                                // A row that passed the date filters but has a NULL creationDate
                                // still fails the whole call, because the filters do not look at
                                // creationDate.
                                _tmpCreationDate = ConvertDateTime.toLocalDateTime(_tmp_4)
                                        ?: error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                                val _tmpType: NoteItem.Type
                                _tmpType = toItemType(if (_cursor.isNull(_cursorIndexOfType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfType)
                                })
                                val _tmpRenditions: String?
                                if (_cursor.isNull(_cursorIndexOfRenditions)) {
                                    _tmpRenditions = null
                                } else {
                                    _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
                                }
                                val _tmpTitle: String?
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                                }
                                val _tmpSpiritual: Boolean?
                                val _tmp_5: Int?
                                if (_cursor.isNull(_cursorIndexOfSpiritual)) {
                                    _tmp_5 = null
                                } else {
                                    _tmp_5 = _cursor.getInt(_cursorIndexOfSpiritual)
                                }
                                _tmpSpiritual = _tmp_5?.let { it != 0 }
                                val _tmpSocial: Boolean?
                                val _tmp_6: Int?
                                if (_cursor.isNull(_cursorIndexOfSocial)) {
                                    _tmp_6 = null
                                } else {
                                    _tmp_6 = _cursor.getInt(_cursorIndexOfSocial)
                                }
                                _tmpSocial = _tmp_6?.let { it != 0 }
                                val _tmpIntellectual: Boolean?
                                val _tmp_7: Int?
                                if (_cursor.isNull(_cursorIndexOfIntellectual)) {
                                    _tmp_7 = null
                                } else {
                                    _tmp_7 = _cursor.getInt(_cursorIndexOfIntellectual)
                                }
                                _tmpIntellectual = _tmp_7?.let { it != 0 }
                                val _tmpPhysical: Boolean?
                                val _tmp_8: Int?
                                if (_cursor.isNull(_cursorIndexOfPhysical)) {
                                    _tmp_8 = null
                                } else {
                                    _tmp_8 = _cursor.getInt(_cursorIndexOfPhysical)
                                }
                                _tmpPhysical = _tmp_8?.let { it != 0 }
                                val _tmpReminderTime: LocalTime?
                                val _tmp_9: String?
                                if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                    _tmp_9 = null
                                } else {
                                    _tmp_9 = _cursor.getString(_cursorIndexOfReminderTime)
                                }
                                _tmpReminderTime = ConvertDateTime.toLocalTime(_tmp_9)
                                val _tmpStartDate: LocalDate?
                                val _tmp_10: String?
                                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmp_10 = null
                                } else {
                                    _tmp_10 = _cursor.getString(_cursorIndexOfStartDate)
                                }
                                // A REPEAT row can be returned with a NULL startDate. startDate >=
                                // ? is not true for NULL, so the OR falls through to the REPEAT
                                // branch, and such an item decodes with a null startDate here.
                                _tmpStartDate = ConvertDateTime.toLocalDate(_tmp_10)
                                val _tmpPattern: Pattern?
                                _tmpPattern = toPattern(if (_cursor.isNull(_cursorIndexOfPattern)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfPattern)
                                })
                                val _tmpFrequency: Frequency?
                                _tmpFrequency = toFrequency(if (_cursor.isNull(_cursorIndexOfFrequency)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfFrequency)
                                })
                                val _tmpEndType: EndType?
                                _tmpEndType = toEndType(if (_cursor.isNull(_cursorIndexOfEndType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfEndType)
                                })
                                val _tmpEndDate: LocalDate?
                                val _tmp_11: String?
                                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmp_11 = null
                                } else {
                                    _tmp_11 = _cursor.getString(_cursorIndexOfEndDate)
                                }
                                // endDate may be null for NEVER and AFTER rows, since only the ON
                                // branch of the SQL looks at it.
                                _tmpEndDate = ConvertDateTime.toLocalDate(_tmp_11)
                                val _tmpInstances: Int?
                                if (_cursor.isNull(_cursorIndexOfInstances)) {
                                    _tmpInstances = null
                                } else {
                                    // instances reaches the caller unchanged. The SQL checked only
                                    // that it is non-NULL for AFTER rows, and no counting of
                                    // remaining occurrences happens in this method.
                                    _tmpInstances = _cursor.getInt(_cursorIndexOfInstances)
                                }
                                val _tmpReference: String?
                                if (_cursor.isNull(_cursorIndexOfReference)) {
                                    _tmpReference = null
                                } else {
                                    _tmpReference = _cursor.getString(_cursorIndexOfReference)
                                }
                                val _tmpRefType: NoteItem.RefType?
                                _tmpRefType = toRefType(if (_cursor.isNull(_cursorIndexOfRefType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfRefType)
                                })
                                val _tmpCirclePostIds: String?
                                if (_cursor.isNull(_cursorIndexOfCirclePostIds)) {
                                    _tmpCirclePostIds = null
                                } else {
                                    _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds)
                                }
                                val _tmpIsNew: Boolean
                                val _tmp_12: Int
                                _tmp_12 = _cursor.getInt(_cursorIndexOfIsNew)
                                _tmpIsNew = _tmp_12 != 0
                                _item = NoteItem(_tmpId, _tmpNoteId, _tmpCreationDate, _tmpType,
                                    _tmpRenditions, _tmpTitle, _tmpSpiritual, _tmpSocial,
                                    _tmpIntellectual, _tmpPhysical, _tmpReminderTime, _tmpStartDate,
                                    _tmpPattern, _tmpFrequency, _tmpEndType, _tmpEndDate,
                                    _tmpInstances, _tmpReference, _tmpRefType, _tmpCirclePostIds,
                                    _tmpIsNew)
                                _result.add(_item)
                            }
                        }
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
     * Returns items of untrashed, unshared notes that could fall between earliest and latest.
     * These are items that start on or before latest, plus REPEAT items whose ON end is on or
     * after earliest, or that end AFTER a non-NULL count, or NEVER. Worked case with earliest and
     * latest a week apart: a non-repeating item that started a year before earliest has startDate
     * <= latest and is returned. Callers therefore still have to test whether each item really
     * falls in the window.
     */
    public override suspend fun findScheduled(earliest: LocalDate, latest: LocalDate):
            List<NoteItem> {
        // The startDate test and the REPEAT clause are grouped in parentheses, so the trashed and
        // shared tests apply to both sides of the OR.
        val _sql: String =
                "select i.*\n        from NoteItem i\n        join Note n on n.id = noteId\n        where n.trashed = 0\n            and n.shared = 0\n            and (startDate <= ? or (pattern = 'REPEAT' and ((endType == 'ON' and endDate >= ?) or (endType = 'AFTER' and instances is not null) or endType = 'NEVER')))\n        "
        // The two placeholders are filled out of parameter order. The first is compared with
        // startDate and receives latest; the second is compared with endDate and receives
        // earliest. Swapping the two bind calls would silently change which items qualify.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // Unlike findScheduledByDate, this method formats dates with ConvertDateTime.fromLocalDate
        // rather than toString. The text comparisons in the SQL give date order only if this
        // format matches the stored startDate and endDate text and sorts year first with fixed
        // widths.
        val _tmp: String? = ConvertDateTime.fromLocalDate(latest)
        // If the converter returned null, SQL NULL would be bound, and a comparison with NULL is
        // never true. With latest NULL the startDate branch fails; with earliest NULL the ON
        // branch fails, which leaves only AFTER and NEVER repeats able to match.
        if (_tmp == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: String? = ConvertDateTime.fromLocalDate(earliest)
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp_1)
        }
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<NoteItem>> {
            public override fun call(): List<NoteItem> {
                val _cursor: Cursor = query(__db, _stmt, false, null)
                try {
                    // The decoding from here on matches the other list queries. The cursor holds
                    // only NoteItem columns because the SQL selects i.*.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNoteId: Int = getColumnIndexOrThrow(_cursor, "noteId")
                    val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor,
                            "creationDate")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
                    val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
                    val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor,
                            "intellectual")
                    val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor,
                            "reminderTime")
                    val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
                    val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
                    val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_cursor, "frequency")
                    val _cursorIndexOfEndType: Int = getColumnIndexOrThrow(_cursor, "endType")
                    val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
                    val _cursorIndexOfInstances: Int = getColumnIndexOrThrow(_cursor, "instances")
                    val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
                    val _cursorIndexOfRefType: Int = getColumnIndexOrThrow(_cursor, "refType")
                    val _cursorIndexOfCirclePostIds: Int = getColumnIndexOrThrow(_cursor,
                            "circlePostIds")
                    val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
                    // This SQL has no ORDER BY, so the list follows whatever order SQLite produces
                    // for the join, and callers should not rely on it.
                    val _result: MutableList<NoteItem> = ArrayList<NoteItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: NoteItem
                        val _tmpId: Uuid?
                        val _tmp_2: String?
                        _tmp_2 = if (_cursor.isNull(_cursorIndexOfId)) {
                            null
                        } else {
                            _cursor.getString(_cursorIndexOfId)
                        }
                        _tmpId = __convertUuid.toUuid(_tmp_2)
                        if (_tmpId == null) {
                            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                        } else {
                            val _tmpNoteId: Uuid?
                            val _tmp_3: String?
                            _tmp_3 = if (_cursor.isNull(_cursorIndexOfNoteId)) {
                                null
                            } else {
                                _cursor.getString(_cursorIndexOfNoteId)
                            }
                            _tmpNoteId = __convertUuid.toUuid(_tmp_3)
                            if (_tmpNoteId == null) {
                                error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                            } else {
                                val _tmpCreationDate: LocalDateTime
                                val _tmp_4: String?
                                _tmp_4 = if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfCreationDate)
                                }
                                _tmpCreationDate = ConvertDateTime.toLocalDateTime(_tmp_4)
                                        ?: error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                                val _tmpType: NoteItem.Type
                                _tmpType = toItemType(if (_cursor.isNull(_cursorIndexOfType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfType)
                                })
                                val _tmpRenditions: String?
                                if (_cursor.isNull(_cursorIndexOfRenditions)) {
                                    _tmpRenditions = null
                                } else {
                                    _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
                                }
                                val _tmpTitle: String?
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                                }
                                val _tmpSpiritual: Boolean?
                                val _tmp_5: Int?
                                if (_cursor.isNull(_cursorIndexOfSpiritual)) {
                                    _tmp_5 = null
                                } else {
                                    _tmp_5 = _cursor.getInt(_cursorIndexOfSpiritual)
                                }
                                _tmpSpiritual = _tmp_5?.let { it != 0 }
                                val _tmpSocial: Boolean?
                                val _tmp_6: Int?
                                if (_cursor.isNull(_cursorIndexOfSocial)) {
                                    _tmp_6 = null
                                } else {
                                    _tmp_6 = _cursor.getInt(_cursorIndexOfSocial)
                                }
                                _tmpSocial = _tmp_6?.let { it != 0 }
                                val _tmpIntellectual: Boolean?
                                val _tmp_7: Int?
                                if (_cursor.isNull(_cursorIndexOfIntellectual)) {
                                    _tmp_7 = null
                                } else {
                                    _tmp_7 = _cursor.getInt(_cursorIndexOfIntellectual)
                                }
                                _tmpIntellectual = _tmp_7?.let { it != 0 }
                                val _tmpPhysical: Boolean?
                                val _tmp_8: Int?
                                if (_cursor.isNull(_cursorIndexOfPhysical)) {
                                    _tmp_8 = null
                                } else {
                                    _tmp_8 = _cursor.getInt(_cursorIndexOfPhysical)
                                }
                                _tmpPhysical = _tmp_8?.let { it != 0 }
                                val _tmpReminderTime: LocalTime?
                                val _tmp_9: String?
                                if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                    _tmp_9 = null
                                } else {
                                    _tmp_9 = _cursor.getString(_cursorIndexOfReminderTime)
                                }
                                _tmpReminderTime = ConvertDateTime.toLocalTime(_tmp_9)
                                val _tmpStartDate: LocalDate?
                                val _tmp_10: String?
                                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmp_10 = null
                                } else {
                                    _tmp_10 = _cursor.getString(_cursorIndexOfStartDate)
                                }
                                _tmpStartDate = ConvertDateTime.toLocalDate(_tmp_10)
                                val _tmpPattern: Pattern?
                                _tmpPattern = toPattern(if (_cursor.isNull(_cursorIndexOfPattern)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfPattern)
                                })
                                val _tmpFrequency: Frequency?
                                _tmpFrequency = toFrequency(if (_cursor.isNull(_cursorIndexOfFrequency)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfFrequency)
                                })
                                val _tmpEndType: EndType?
                                _tmpEndType = toEndType(if (_cursor.isNull(_cursorIndexOfEndType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfEndType)
                                })
                                val _tmpEndDate: LocalDate?
                                val _tmp_11: String?
                                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmp_11 = null
                                } else {
                                    _tmp_11 = _cursor.getString(_cursorIndexOfEndDate)
                                }
                                // An ON repeat returned here has an endDate on or after earliest,
                                // but its startDate may lie after latest. Both dates are handed
                                // back so the caller can compare them with the window.
                                _tmpEndDate = ConvertDateTime.toLocalDate(_tmp_11)
                                val _tmpInstances: Int?
                                if (_cursor.isNull(_cursorIndexOfInstances)) {
                                    _tmpInstances = null
                                } else {
                                    _tmpInstances = _cursor.getInt(_cursorIndexOfInstances)
                                }
                                val _tmpReference: String?
                                if (_cursor.isNull(_cursorIndexOfReference)) {
                                    _tmpReference = null
                                } else {
                                    _tmpReference = _cursor.getString(_cursorIndexOfReference)
                                }
                                val _tmpRefType: NoteItem.RefType?
                                _tmpRefType = toRefType(if (_cursor.isNull(_cursorIndexOfRefType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfRefType)
                                })
                                val _tmpCirclePostIds: String?
                                if (_cursor.isNull(_cursorIndexOfCirclePostIds)) {
                                    _tmpCirclePostIds = null
                                } else {
                                    _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds)
                                }
                                val _tmpIsNew: Boolean
                                val _tmp_12: Int
                                _tmp_12 = _cursor.getInt(_cursorIndexOfIsNew)
                                _tmpIsNew = _tmp_12 != 0
                                _item = NoteItem(_tmpId, _tmpNoteId, _tmpCreationDate, _tmpType,
                                    _tmpRenditions, _tmpTitle, _tmpSpiritual, _tmpSocial,
                                    _tmpIntellectual, _tmpPhysical, _tmpReminderTime, _tmpStartDate,
                                    _tmpPattern, _tmpFrequency, _tmpEndType, _tmpEndDate,
                                    _tmpInstances, _tmpReference, _tmpRefType, _tmpCirclePostIds,
                                    _tmpIsNew)
                                _result.add(_item)
                            }
                        }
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
     * Looks up one item by id and returns it, or null when no row has that id. A noteItemId that
     * converts to null binds SQL NULL, and id = NULL is never true, so the result is then null
     * rather than an error.
     */
    public override suspend fun find(noteItemId: Uuid?): NoteItem? {
        // moveToFirst below reads just the first matching row.
        val _sql: String = "select * from NoteItem where id = ?"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(noteItemId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        // Reads off the caller's thread like the list queries. The nullable Callable type lets the
        // no-row case finish normally with null.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<NoteItem?> {
            public override fun call(): NoteItem? {
                val _cursor: Cursor = query(__db, _stmt, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNoteId: Int = getColumnIndexOrThrow(_cursor, "noteId")
                    val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor,
                            "creationDate")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
                    val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
                    val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor,
                            "intellectual")
                    val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor,
                            "reminderTime")
                    val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
                    val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
                    val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_cursor, "frequency")
                    val _cursorIndexOfEndType: Int = getColumnIndexOrThrow(_cursor, "endType")
                    val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
                    val _cursorIndexOfInstances: Int = getColumnIndexOrThrow(_cursor, "instances")
                    val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
                    val _cursorIndexOfRefType: Int = getColumnIndexOrThrow(_cursor, "refType")
                    val _cursorIndexOfCirclePostIds: Int = getColumnIndexOrThrow(_cursor,
                            "circlePostIds")
                    val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
                    // _result is a val assigned on one path or the other: the decoded item when
                    // the cursor has a first row, null otherwise. Any further rows with the same
                    // id would be ignored.
                    val _result: NoteItem?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Uuid?
                        val _tmp_1: String?
                        _tmp_1 = if (_cursor.isNull(_cursorIndexOfId)) {
                            null
                        } else {
                            _cursor.getString(_cursorIndexOfId)
                        }
                        _tmpId = __convertUuid.toUuid(_tmp_1)
                        if (_tmpId == null) {
                            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                        } else {
                            val _tmpNoteId: Uuid?
                            val _tmp_2: String?
                            _tmp_2 = if (_cursor.isNull(_cursorIndexOfNoteId)) {
                                null
                            } else {
                                _cursor.getString(_cursorIndexOfNoteId)
                            }
                            _tmpNoteId = __convertUuid.toUuid(_tmp_2)
                            if (_tmpNoteId == null) {
                                error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                            } else {
                                val _tmpCreationDate: LocalDateTime
                                val _tmp_3: String?
                                _tmp_3 = if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfCreationDate)
                                }
                                // A damaged creationDate turns this lookup into an exception, not
                                // a null result. Null is kept for the case where no row matches.
                                _tmpCreationDate = ConvertDateTime.toLocalDateTime(_tmp_3)
                                        ?: error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                                val _tmpType: NoteItem.Type
                                _tmpType = toItemType(if (_cursor.isNull(_cursorIndexOfType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfType)
                                })
                                val _tmpRenditions: String?
                                if (_cursor.isNull(_cursorIndexOfRenditions)) {
                                    _tmpRenditions = null
                                } else {
                                    _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
                                }
                                val _tmpTitle: String?
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                                }
                                val _tmpSpiritual: Boolean?
                                val _tmp_4: Int?
                                if (_cursor.isNull(_cursorIndexOfSpiritual)) {
                                    _tmp_4 = null
                                } else {
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfSpiritual)
                                }
                                _tmpSpiritual = _tmp_4?.let { it != 0 }
                                val _tmpSocial: Boolean?
                                val _tmp_5: Int?
                                if (_cursor.isNull(_cursorIndexOfSocial)) {
                                    _tmp_5 = null
                                } else {
                                    _tmp_5 = _cursor.getInt(_cursorIndexOfSocial)
                                }
                                _tmpSocial = _tmp_5?.let { it != 0 }
                                val _tmpIntellectual: Boolean?
                                val _tmp_6: Int?
                                if (_cursor.isNull(_cursorIndexOfIntellectual)) {
                                    _tmp_6 = null
                                } else {
                                    _tmp_6 = _cursor.getInt(_cursorIndexOfIntellectual)
                                }
                                _tmpIntellectual = _tmp_6?.let { it != 0 }
                                val _tmpPhysical: Boolean?
                                val _tmp_7: Int?
                                if (_cursor.isNull(_cursorIndexOfPhysical)) {
                                    _tmp_7 = null
                                } else {
                                    _tmp_7 = _cursor.getInt(_cursorIndexOfPhysical)
                                }
                                _tmpPhysical = _tmp_7?.let { it != 0 }
                                val _tmpReminderTime: LocalTime?
                                val _tmp_8: String?
                                if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                    _tmp_8 = null
                                } else {
                                    _tmp_8 = _cursor.getString(_cursorIndexOfReminderTime)
                                }
                                _tmpReminderTime = ConvertDateTime.toLocalTime(_tmp_8)
                                val _tmpStartDate: LocalDate?
                                val _tmp_9: String?
                                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmp_9 = null
                                } else {
                                    _tmp_9 = _cursor.getString(_cursorIndexOfStartDate)
                                }
                                _tmpStartDate = ConvertDateTime.toLocalDate(_tmp_9)
                                val _tmpPattern: Pattern?
                                _tmpPattern = toPattern(if (_cursor.isNull(_cursorIndexOfPattern)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfPattern)
                                })
                                val _tmpFrequency: Frequency?
                                _tmpFrequency = toFrequency(if (_cursor.isNull(_cursorIndexOfFrequency)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfFrequency)
                                })
                                val _tmpEndType: EndType?
                                _tmpEndType = toEndType(if (_cursor.isNull(_cursorIndexOfEndType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfEndType)
                                })
                                val _tmpEndDate: LocalDate?
                                val _tmp_10: String?
                                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmp_10 = null
                                } else {
                                    _tmp_10 = _cursor.getString(_cursorIndexOfEndDate)
                                }
                                _tmpEndDate = ConvertDateTime.toLocalDate(_tmp_10)
                                val _tmpInstances: Int?
                                if (_cursor.isNull(_cursorIndexOfInstances)) {
                                    _tmpInstances = null
                                } else {
                                    _tmpInstances = _cursor.getInt(_cursorIndexOfInstances)
                                }
                                val _tmpReference: String?
                                if (_cursor.isNull(_cursorIndexOfReference)) {
                                    _tmpReference = null
                                } else {
                                    _tmpReference = _cursor.getString(_cursorIndexOfReference)
                                }
                                val _tmpRefType: NoteItem.RefType?
                                _tmpRefType = toRefType(if (_cursor.isNull(_cursorIndexOfRefType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfRefType)
                                })
                                val _tmpCirclePostIds: String?
                                if (_cursor.isNull(_cursorIndexOfCirclePostIds)) {
                                    _tmpCirclePostIds = null
                                } else {
                                    _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds)
                                }
                                val _tmpIsNew: Boolean
                                val _tmp_11: Int
                                // isNew uses the same bare getInt as in the list queries, so NULL
                                // becomes false here too.
                                _tmp_11 = _cursor.getInt(_cursorIndexOfIsNew)
                                _tmpIsNew = _tmp_11 != 0
                                _result = NoteItem(_tmpId, _tmpNoteId, _tmpCreationDate, _tmpType,
                                    _tmpRenditions, _tmpTitle, _tmpSpiritual, _tmpSocial,
                                    _tmpIntellectual, _tmpPhysical, _tmpReminderTime, _tmpStartDate,
                                    _tmpPattern, _tmpFrequency, _tmpEndType, _tmpEndDate,
                                    _tmpInstances, _tmpReference, _tmpRefType, _tmpCirclePostIds,
                                    _tmpIsNew)
                            }
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed and the query released here, after the single row is
                    // decoded. The query object is not used again once this call ends.
                    _cursor.close()
                    _stmt.release()
                }
            }
        })
    }

    /**
     * Returns a Flow of one note's items, newest creationDate first, that emits again after writes
     * to the NoteItem table. The query is built and bound once, when this function is called
     * rather than when the Flow is collected, so every rerun uses the same noteId. A write that
     * touches only the Note table does not trigger a rerun, since NoteItem is the only table
     * observed.
     */
    public override fun findByNoteFlow(noteId: Uuid): Flow<List<NoteItem>> {
        val _sql: String = "select * from NoteItem where noteId = ? order by creationDate desc"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // noteId is non-null in this signature, yet it still goes through the nullable converter.
        // If the converter returned null, SQL NULL would be bound and every emission would be an
        // empty list.
        val _tmp: String? = __convertUuid.fromUuid(noteId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        // createFlow runs call once when the Flow is collected and again after each invalidation
        // of the listed table, and false means no transaction wraps the query. The same _stmt
        // object is executed on every run, which is why call cannot release it.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("NoteItem"), object : Callable<List<NoteItem>> {
            public override fun call(): List<NoteItem> {
                val _cursor: Cursor = query(__db, _stmt, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNoteId: Int = getColumnIndexOrThrow(_cursor, "noteId")
                    val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor,
                            "creationDate")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
                    val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
                    val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor,
                            "intellectual")
                    val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor,
                            "reminderTime")
                    val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
                    val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
                    val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_cursor, "frequency")
                    val _cursorIndexOfEndType: Int = getColumnIndexOrThrow(_cursor, "endType")
                    val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
                    val _cursorIndexOfInstances: Int = getColumnIndexOrThrow(_cursor, "instances")
                    val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
                    val _cursorIndexOfRefType: Int = getColumnIndexOrThrow(_cursor, "refType")
                    val _cursorIndexOfCirclePostIds: Int = getColumnIndexOrThrow(_cursor,
                            "circlePostIds")
                    val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
                    // Each run builds a fresh list, so a collector receives a new list object with
                    // each emission even when the rows are unchanged.
                    val _result: MutableList<NoteItem> = ArrayList<NoteItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: NoteItem
                        val _tmpId: Uuid?
                        val _tmp_1: String?
                        _tmp_1 = if (_cursor.isNull(_cursorIndexOfId)) {
                            null
                        } else {
                            _cursor.getString(_cursorIndexOfId)
                        }
                        _tmpId = __convertUuid.toUuid(_tmp_1)
                        if (_tmpId == null) {
                            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                        } else {
                            val _tmpNoteId: Uuid?
                            val _tmp_2: String?
                            _tmp_2 = if (_cursor.isNull(_cursorIndexOfNoteId)) {
                                null
                            } else {
                                _cursor.getString(_cursorIndexOfNoteId)
                            }
                            _tmpNoteId = __convertUuid.toUuid(_tmp_2)
                            if (_tmpNoteId == null) {
                                error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                            } else {
                                val _tmpCreationDate: LocalDateTime
                                val _tmp_3: String?
                                _tmp_3 = if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfCreationDate)
                                }
                                // The errors on a NULL id, noteId or creationDate are thrown from
                                // inside call. In this Flow, the first bad row therefore ends
                                // collection with that exception instead of emitting a partial
                                // list.
                                _tmpCreationDate = ConvertDateTime.toLocalDateTime(_tmp_3)
                                        ?: error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                                val _tmpType: NoteItem.Type
                                _tmpType = toItemType(if (_cursor.isNull(_cursorIndexOfType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfType)
                                })
                                val _tmpRenditions: String?
                                if (_cursor.isNull(_cursorIndexOfRenditions)) {
                                    _tmpRenditions = null
                                } else {
                                    _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
                                }
                                val _tmpTitle: String?
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                                }
                                val _tmpSpiritual: Boolean?
                                val _tmp_4: Int?
                                if (_cursor.isNull(_cursorIndexOfSpiritual)) {
                                    _tmp_4 = null
                                } else {
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfSpiritual)
                                }
                                _tmpSpiritual = _tmp_4?.let { it != 0 }
                                val _tmpSocial: Boolean?
                                val _tmp_5: Int?
                                if (_cursor.isNull(_cursorIndexOfSocial)) {
                                    _tmp_5 = null
                                } else {
                                    _tmp_5 = _cursor.getInt(_cursorIndexOfSocial)
                                }
                                _tmpSocial = _tmp_5?.let { it != 0 }
                                val _tmpIntellectual: Boolean?
                                val _tmp_6: Int?
                                if (_cursor.isNull(_cursorIndexOfIntellectual)) {
                                    _tmp_6 = null
                                } else {
                                    _tmp_6 = _cursor.getInt(_cursorIndexOfIntellectual)
                                }
                                _tmpIntellectual = _tmp_6?.let { it != 0 }
                                val _tmpPhysical: Boolean?
                                val _tmp_7: Int?
                                if (_cursor.isNull(_cursorIndexOfPhysical)) {
                                    _tmp_7 = null
                                } else {
                                    _tmp_7 = _cursor.getInt(_cursorIndexOfPhysical)
                                }
                                _tmpPhysical = _tmp_7?.let { it != 0 }
                                val _tmpReminderTime: LocalTime?
                                val _tmp_8: String?
                                if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                    _tmp_8 = null
                                } else {
                                    _tmp_8 = _cursor.getString(_cursorIndexOfReminderTime)
                                }
                                _tmpReminderTime = ConvertDateTime.toLocalTime(_tmp_8)
                                val _tmpStartDate: LocalDate?
                                val _tmp_9: String?
                                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmp_9 = null
                                } else {
                                    _tmp_9 = _cursor.getString(_cursorIndexOfStartDate)
                                }
                                _tmpStartDate = ConvertDateTime.toLocalDate(_tmp_9)
                                val _tmpPattern: Pattern?
                                _tmpPattern = toPattern(if (_cursor.isNull(_cursorIndexOfPattern)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfPattern)
                                })
                                val _tmpFrequency: Frequency?
                                _tmpFrequency = toFrequency(if (_cursor.isNull(_cursorIndexOfFrequency)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfFrequency)
                                })
                                val _tmpEndType: EndType?
                                _tmpEndType = toEndType(if (_cursor.isNull(_cursorIndexOfEndType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfEndType)
                                })
                                val _tmpEndDate: LocalDate?
                                val _tmp_10: String?
                                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmp_10 = null
                                } else {
                                    _tmp_10 = _cursor.getString(_cursorIndexOfEndDate)
                                }
                                _tmpEndDate = ConvertDateTime.toLocalDate(_tmp_10)
                                val _tmpInstances: Int?
                                if (_cursor.isNull(_cursorIndexOfInstances)) {
                                    _tmpInstances = null
                                } else {
                                    _tmpInstances = _cursor.getInt(_cursorIndexOfInstances)
                                }
                                val _tmpReference: String?
                                if (_cursor.isNull(_cursorIndexOfReference)) {
                                    _tmpReference = null
                                } else {
                                    _tmpReference = _cursor.getString(_cursorIndexOfReference)
                                }
                                val _tmpRefType: NoteItem.RefType?
                                _tmpRefType = toRefType(if (_cursor.isNull(_cursorIndexOfRefType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfRefType)
                                })
                                val _tmpCirclePostIds: String?
                                if (_cursor.isNull(_cursorIndexOfCirclePostIds)) {
                                    _tmpCirclePostIds = null
                                } else {
                                    _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds)
                                }
                                val _tmpIsNew: Boolean
                                val _tmp_11: Int
                                _tmp_11 = _cursor.getInt(_cursorIndexOfIsNew)
                                _tmpIsNew = _tmp_11 != 0
                                // The list order follows the SQL's creationDate desc, so the first
                                // element of each emission is the newest item.
                                _item = NoteItem(_tmpId, _tmpNoteId, _tmpCreationDate, _tmpType,
                                    _tmpRenditions, _tmpTitle, _tmpSpiritual, _tmpSocial,
                                    _tmpIntellectual, _tmpPhysical, _tmpReminderTime, _tmpStartDate,
                                    _tmpPattern, _tmpFrequency, _tmpEndType, _tmpEndDate,
                                    _tmpInstances, _tmpReference, _tmpRefType, _tmpCirclePostIds,
                                    _tmpIsNew)
                                _result.add(_item)
                            }
                        }
                    }
                    return _result
                } finally {
                    // Only the cursor is closed on each run. The query object stays bound and
                    // ready for the next invalidation.
                    _cursor.close()
                }
            }

            // finalize releases the pooled query when the garbage collector reclaims this
            // callable, which can happen only once nothing refers to the callable any longer.
            // Until then the query object stays out of Room's pool.
            protected fun finalize() {
                _stmt.release()
            }
        })
    }

    /**
     * Returns a Flow of one item by id. It emits null while no row has that id, including after
     * the row is deleted, and emits again after any write to the NoteItem table, even a write to
     * another row, so a collector may see several equal values in a row.
     */
    public override fun findFlow(noteItemId: Uuid): Flow<NoteItem?> {
        val _sql: String = "select * from NoteItem where id = ?"
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _tmp: String? = __convertUuid.fromUuid(noteItemId)
        if (_tmp == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmp)
        }
        // Uses the same observation setup as findByNoteFlow: the query is bound once here,
        // executed on each run of call, and released only in finalize.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("NoteItem"), object : Callable<NoteItem?> {
            public override fun call(): NoteItem? {
                val _cursor: Cursor = query(__db, _stmt, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNoteId: Int = getColumnIndexOrThrow(_cursor, "noteId")
                    val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_cursor,
                            "creationDate")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfSpiritual: Int = getColumnIndexOrThrow(_cursor, "spiritual")
                    val _cursorIndexOfSocial: Int = getColumnIndexOrThrow(_cursor, "social")
                    val _cursorIndexOfIntellectual: Int = getColumnIndexOrThrow(_cursor,
                            "intellectual")
                    val _cursorIndexOfPhysical: Int = getColumnIndexOrThrow(_cursor, "physical")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor,
                            "reminderTime")
                    val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
                    val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
                    val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_cursor, "frequency")
                    val _cursorIndexOfEndType: Int = getColumnIndexOrThrow(_cursor, "endType")
                    val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
                    val _cursorIndexOfInstances: Int = getColumnIndexOrThrow(_cursor, "instances")
                    val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
                    val _cursorIndexOfRefType: Int = getColumnIndexOrThrow(_cursor, "refType")
                    val _cursorIndexOfCirclePostIds: Int = getColumnIndexOrThrow(_cursor,
                            "circlePostIds")
                    val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
                    // The first row, if any, becomes the emitted item. After a delete, moveToFirst
                    // returns false on the next run, which emits null instead of ending the Flow.
                    val _result: NoteItem?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Uuid?
                        val _tmp_1: String?
                        _tmp_1 = if (_cursor.isNull(_cursorIndexOfId)) {
                            null
                        } else {
                            _cursor.getString(_cursorIndexOfId)
                        }
                        _tmpId = __convertUuid.toUuid(_tmp_1)
                        if (_tmpId == null) {
                            error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                        } else {
                            val _tmpNoteId: Uuid?
                            val _tmp_2: String?
                            _tmp_2 = if (_cursor.isNull(_cursorIndexOfNoteId)) {
                                null
                            } else {
                                _cursor.getString(_cursorIndexOfNoteId)
                            }
                            _tmpNoteId = __convertUuid.toUuid(_tmp_2)
                            if (_tmpNoteId == null) {
                                error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
                            } else {
                                val _tmpCreationDate: LocalDateTime
                                val _tmp_3: String?
                                _tmp_3 = if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfCreationDate)
                                }
                                // A NULL creationDate throws inside call, and in a Flow that
                                // exception reaches the collector and ends its collection.
                                _tmpCreationDate = ConvertDateTime.toLocalDateTime(_tmp_3)
                                        ?: error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                                val _tmpType: NoteItem.Type
                                _tmpType = toItemType(if (_cursor.isNull(_cursorIndexOfType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfType)
                                })
                                val _tmpRenditions: String?
                                if (_cursor.isNull(_cursorIndexOfRenditions)) {
                                    _tmpRenditions = null
                                } else {
                                    _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
                                }
                                val _tmpTitle: String?
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                                }
                                val _tmpSpiritual: Boolean?
                                val _tmp_4: Int?
                                if (_cursor.isNull(_cursorIndexOfSpiritual)) {
                                    _tmp_4 = null
                                } else {
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfSpiritual)
                                }
                                _tmpSpiritual = _tmp_4?.let { it != 0 }
                                val _tmpSocial: Boolean?
                                val _tmp_5: Int?
                                if (_cursor.isNull(_cursorIndexOfSocial)) {
                                    _tmp_5 = null
                                } else {
                                    _tmp_5 = _cursor.getInt(_cursorIndexOfSocial)
                                }
                                _tmpSocial = _tmp_5?.let { it != 0 }
                                val _tmpIntellectual: Boolean?
                                val _tmp_6: Int?
                                if (_cursor.isNull(_cursorIndexOfIntellectual)) {
                                    _tmp_6 = null
                                } else {
                                    _tmp_6 = _cursor.getInt(_cursorIndexOfIntellectual)
                                }
                                _tmpIntellectual = _tmp_6?.let { it != 0 }
                                val _tmpPhysical: Boolean?
                                val _tmp_7: Int?
                                if (_cursor.isNull(_cursorIndexOfPhysical)) {
                                    _tmp_7 = null
                                } else {
                                    _tmp_7 = _cursor.getInt(_cursorIndexOfPhysical)
                                }
                                _tmpPhysical = _tmp_7?.let { it != 0 }
                                val _tmpReminderTime: LocalTime?
                                val _tmp_8: String?
                                if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                                    _tmp_8 = null
                                } else {
                                    _tmp_8 = _cursor.getString(_cursorIndexOfReminderTime)
                                }
                                _tmpReminderTime = ConvertDateTime.toLocalTime(_tmp_8)
                                val _tmpStartDate: LocalDate?
                                val _tmp_9: String?
                                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmp_9 = null
                                } else {
                                    _tmp_9 = _cursor.getString(_cursorIndexOfStartDate)
                                }
                                _tmpStartDate = ConvertDateTime.toLocalDate(_tmp_9)
                                val _tmpPattern: Pattern?
                                _tmpPattern = toPattern(if (_cursor.isNull(_cursorIndexOfPattern)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfPattern)
                                })
                                val _tmpFrequency: Frequency?
                                _tmpFrequency = toFrequency(if (_cursor.isNull(_cursorIndexOfFrequency)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfFrequency)
                                })
                                val _tmpEndType: EndType?
                                _tmpEndType = toEndType(if (_cursor.isNull(_cursorIndexOfEndType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfEndType)
                                })
                                val _tmpEndDate: LocalDate?
                                val _tmp_10: String?
                                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmp_10 = null
                                } else {
                                    _tmp_10 = _cursor.getString(_cursorIndexOfEndDate)
                                }
                                _tmpEndDate = ConvertDateTime.toLocalDate(_tmp_10)
                                val _tmpInstances: Int?
                                if (_cursor.isNull(_cursorIndexOfInstances)) {
                                    _tmpInstances = null
                                } else {
                                    _tmpInstances = _cursor.getInt(_cursorIndexOfInstances)
                                }
                                val _tmpReference: String?
                                if (_cursor.isNull(_cursorIndexOfReference)) {
                                    _tmpReference = null
                                } else {
                                    _tmpReference = _cursor.getString(_cursorIndexOfReference)
                                }
                                val _tmpRefType: NoteItem.RefType?
                                _tmpRefType = toRefType(if (_cursor.isNull(_cursorIndexOfRefType)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfRefType)
                                })
                                val _tmpCirclePostIds: String?
                                if (_cursor.isNull(_cursorIndexOfCirclePostIds)) {
                                    _tmpCirclePostIds = null
                                } else {
                                    _tmpCirclePostIds = _cursor.getString(_cursorIndexOfCirclePostIds)
                                }
                                val _tmpIsNew: Boolean
                                val _tmp_11: Int
                                _tmp_11 = _cursor.getInt(_cursorIndexOfIsNew)
                                _tmpIsNew = _tmp_11 != 0
                                _result = NoteItem(_tmpId, _tmpNoteId, _tmpCreationDate, _tmpType,
                                    _tmpRenditions, _tmpTitle, _tmpSpiritual, _tmpSocial,
                                    _tmpIntellectual, _tmpPhysical, _tmpReminderTime, _tmpStartDate,
                                    _tmpPattern, _tmpFrequency, _tmpEndType, _tmpEndDate,
                                    _tmpInstances, _tmpReference, _tmpRefType, _tmpCirclePostIds,
                                    _tmpIsNew)
                            }
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Releasing here, rather than in call's finally, keeps the bound query alive across
            // reruns. Releasing it earlier would hand a pooled object back to Room while this Flow
            // still executes it.
            protected fun finalize() {
                _stmt.release()
            }
        })
    }
}
