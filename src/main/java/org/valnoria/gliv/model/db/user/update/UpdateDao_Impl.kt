/*
 * Stores and reads app updates and their messages in a Room database, turning each object into a
 * prepared SQL statement and each cursor row back into an object. Ids are stored as text through
 * ConvertUuid, publishDate as the text of Instant.toString() read back through ConvertDateTime,
 * and type as the enum constant's name. Writes go through the adapters built in init, or through
 * statements compiled per call. Reads are either one-shot suspend calls that release their query
 * afterwards, or Flows that keep one bound query and run it again whenever Room reports a change
 * to the Update table.
 */
package org.valnoria.gliv.model.db.user.update

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import org.valnoria.gliv.model.data.UpdateType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertDateTime
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * Every adapter, flow and one-shot query below is built on the RoomDatabase passed to this
 * constructor, so all of them read and write the same database.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
public class UpdateDao_Impl(
    __db: RoomDatabase,
) : UpdateDao {
  /**
   * This is the single database handle shared by all the adapters and methods. Transactions,
   * cursors and compiled statements all come from it.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfUpdate: EntityInsertionAdapter<Update>

  /**
   * This OR REPLACE insert adapter is the one save uses. A stored row whose key conflicts with the
   * new one is removed and the new row is written in its place.
   */
  private val __insertionAdapterOfUpdate_1: EntityInsertionAdapter<Update>

  /**
   * messageSave uses this adapter to write one Message row per call, replacing any row whose key
   * conflicts.
   */
  private val __insertionAdapterOfMessage: EntityInsertionAdapter<Message>

  private val __deletionAdapterOfUpdate: EntityDeletionOrUpdateAdapter<Update>

  private val __updateAdapterOfUpdate: EntityDeletionOrUpdateAdapter<Update>

  /**
   * Wrapping calls in with(__convertUuid) brings ConvertUuid's members into scope. This is how the
   * read paths reach toUuid on nullable strings.
   */
  private val __convertUuid: ConvertUuid = ConvertUuid

  init {
    this.__db = __db
    // Each bind below fills the placeholders in the order of the column list in createQuery,
    // counting from 1. A new column must be added at the same position in both places.
    this.__insertionAdapterOfUpdate = object : EntityInsertionAdapter<Update>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Update` (`id`,`type`,`title`,`publishDate`,`lang`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Update) {
        // A missing id is written as SQL NULL rather than skipped, so every placeholder is always
        // bound.
        val _tmp: String? = with(__convertUuid) {
          entity.id?.uuid
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        // The type is stored by its enum name, which the readers parse back with enumValueOf. If a
        // constant is renamed, rows that already hold the old name come back as
        // UpdateType.UNKNOWN.
        val _tmp_1: String? = entity.type?.name
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        val _tmp_2: String? = entity.title
        if (_tmp_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_2)
        }
        // publishDate is stored as Instant text. The SQL filters and ordering on publishDate
        // compare these strings as text.
        val _tmp_3: String? = entity.publishDate?.toString()
        if (_tmp_3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_3)
        }
        // lang is bound without a null check, and the readers fetch it with getString without
        // checking for NULL either.
        statement.bindString(5, entity.lang)
      }
    }
    // The bind body matches the ABORT adapter above, so both adapters write identical column
    // values. Only the conflict behaviour differs.
    this.__insertionAdapterOfUpdate_1 = object : EntityInsertionAdapter<Update>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Update` (`id`,`type`,`title`,`publishDate`,`lang`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Update) {
        val _tmp: String? = with(__convertUuid) {
          entity.id?.uuid
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = entity.type?.name
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        val _tmp_2: String? = entity.title
        if (_tmp_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_2)
        }
        val _tmp_3: String? = entity.publishDate?.toString()
        if (_tmp_3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_3)
        }
        statement.bindString(5, entity.lang)
      }
    }
    // The ten placeholders follow the Message column list: updateId, id, index, assetID,
    // renditions, imageDescription, title, text, internalLinkId and externalLinkUrl.
    this.__insertionAdapterOfMessage = object : EntityInsertionAdapter<Message>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Message` (`updateId`,`id`,`index`,`assetID`,`renditions`,`imageDescription`,`title`,`text`,`internalLinkId`,`externalLinkUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Message) {
        val _tmp: String? = with(__convertUuid) {
          entity.updateId?.uuid
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = with(__convertUuid) {
          entity.id?.uuid
        }
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        // index is an Int, and SQLite integers are bound as Long. The value is widened here, and
        // messagesFor reads it back with getInt.
        statement.bindLong(3, entity.index.toLong())
        val _tmp_2: String? = entity.assetID
        if (_tmp_2 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_2)
        }
        val _tmp_3: String? = entity.renditions
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_3)
        }
        val _tmp_4: String? = entity.imageDescription
        if (_tmp_4 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_4)
        }
        val _tmp_5: String? = entity.title
        if (_tmp_5 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_5)
        }
        val _tmp_6: String? = entity.text
        if (_tmp_6 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp_6)
        }
        // The internal link id is optional. NULL is written when it is absent, and messagesFor
        // keeps it nullable when reading.
        val _tmp_7: String? = with(__convertUuid) {
          entity.internalLinkId?.uuid
        }
        if (_tmp_7 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_7)
        }
        val _tmp_8: String? = entity.externalLinkUrl
        if (_tmp_8 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_8)
        }
      }
    }
    // Deletion matches on id alone, so the other fields of the passed entity do not matter.
    this.__deletionAdapterOfUpdate = object : EntityDeletionOrUpdateAdapter<Update>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `Update` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Update) {
        val _tmp: String? = with(__convertUuid) {
          entity.id?.uuid
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
      }
    }
    // The id appears twice in this statement: once in SET and once in WHERE.
    this.__updateAdapterOfUpdate = object : EntityDeletionOrUpdateAdapter<Update>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Update` SET `id` = ?,`type` = ?,`title` = ?,`publishDate` = ?,`lang` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Update) {
        val _tmp: String? = with(__convertUuid) {
          entity.id?.uuid
        }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = entity.type?.name
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp_1)
        }
        val _tmp_2: String? = entity.title
        if (_tmp_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_2)
        }
        val _tmp_3: String? = entity.publishDate?.toString()
        if (_tmp_3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_3)
        }
        statement.bindString(5, entity.lang)
        // Position 6 binds the same id as position 1. For an entity with id A, the row with id A
        // is found and its id is set to A again, so the key stays the same.
        val _tmp_4: String? = with(__convertUuid) {
          entity.id?.uuid
        }
        if (_tmp_4 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_4)
        }
      }
    }
  }

  /**
   * The insert runs on Room's write path inside a transaction. If insert throws,
   * setTransactionSuccessful is never reached, and endTransaction in finally rolls the write back.
   */
  public override suspend fun save(obj: Update): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUpdate_1.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * This follows the same transaction pattern as save, with one Message written per call.
   */
  public override suspend fun messageSave(message: Message): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMessage.insert(message)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Only PRODUCT updates in the given language are returned, oldest publishDate first. The
   * language is bound once, when the Flow is built, and each emission runs that same bound
   * statement again.
   */
  public override fun updatesFlow(lang: String): Flow<List<Update>> {
    val _sql: String = "select * from `Update` where type = 'PRODUCT' and lang = ? order by publishDate"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, lang)
    // Only the Update table is watched. Writes to Message do not make this Flow emit.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Update"), object : Callable<List<Update>> {
      public override fun call(): List<Update> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up once per run, before any row is read.
          // getColumnIndexOrThrow throws if the table lacks one of these columns.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPublishDate: Int = getColumnIndexOrThrow(_cursor, "publishDate")
          val _cursorIndexOfLang: Int = getColumnIndexOrThrow(_cursor, "lang")
          val _result: MutableList<Update> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: Update
            val _tmpId: Uuid
            val _tmpStr: String?
            _tmpStr = if (_cursor.isNull(_cursorIndexOfId)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfId)
            }
            // toUuid is given the nullable text. A NULL or unconvertible id makes error throw,
            // which fails the whole run rather than skipping the row.
            val _tmp: Uuid? = with(__convertUuid) {
              _tmpStr.toUuid()
            }
            if (_tmp == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpId = _tmp
            }
            val _tmpType: UpdateType?
            val _tmp_2: String?
            _tmp_2 = if (_cursor.isNull(_cursorIndexOfType)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfType)
            }
            // A NULL type, or a name no longer among the UpdateType constants, becomes UNKNOWN
            // instead of throwing. For example, "PRODUCT" maps to PRODUCT and NULL maps to
            // UNKNOWN.
            _tmpType = _tmp_2?.let { try { enumValueOf<UpdateType>(it) } catch (e: IllegalArgumentException) { null } } ?: UpdateType.UNKNOWN
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpPublishDate: Instant?
            val _tmpStr_1: String?
            _tmpStr_1 = if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfPublishDate)
            }
            // Unlike type, the publish date is required. A row whose date does not convert makes
            // this run throw.
            val _tmp_4: Instant? = with(ConvertDateTime) {
              _tmpStr_1.toInstant()
            }
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
            } else {
              _tmpPublishDate = _tmp_4
            }
            val _tmpLang: String
            _tmpLang = _cursor.getString(_cursorIndexOfLang)
            // The Update is built in constructor order: id, type, title, publishDate, lang.
            _item = Update(_tmpId, _tmpType, _tmpTitle, _tmpPublishDate, _tmpLang)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is re-run on every table change, so it is released only once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * At most one announcement is emitted: the newest one in the language that was published
   * strictly after lastTimestamp and whose id is not excludeId. For example, with announcements at
   * T, T+1 and T+2 and lastTimestamp T, the list holds only the T+2 entry. If none match, the list
   * is empty.
   */
  public override fun announcementsFlow(
    excludeId: Uuid?,
    lastTimestamp: Instant,
    lang: String,
  ): Flow<List<Update>> {
    // IS NOT is used instead of != so that comparing with a NULL parameter yields true or false
    // rather than NULL, which would drop every row.
    val _sql: String = "select * from `Update` where type = 'ANNOUNCEMENT' and id is not ? and publishDate > ? and lang = ? order by publishDate desc limit 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    val _tmp: String? = with(__convertUuid) {
      excludeId?.uuid
    }
    // `id is not NULL` is true for every row, so a null excludeId leaves out no announcement.
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    // lastTimestamp is turned into text the same way save stores publishDate, so `publishDate > ?`
    // compares text with text.
    val _tmp_1: String = lastTimestamp.toString()
    _statement.bindString(_argIndex, _tmp_1)
    _argIndex = 3
    _statement.bindString(_argIndex, lang)
    // As in updatesFlow, all three parameters stay fixed for the life of the Flow. A new timestamp
    // or excludeId needs a new call.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Update"), object : Callable<List<Update>> {
      public override fun call(): List<Update> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPublishDate: Int = getColumnIndexOrThrow(_cursor, "publishDate")
          val _cursorIndexOfLang: Int = getColumnIndexOrThrow(_cursor, "lang")
          val _result: MutableList<Update> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: Update
            val _tmpId: Uuid
            val _tmpStr: String?
            _tmpStr = if (_cursor.isNull(_cursorIndexOfId)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfId)
            }
            val _tmp_3: Uuid? = with(__convertUuid) {
              _tmpStr.toUuid()
            }
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpId = _tmp_3
            }
            val _tmpType: UpdateType?
            val _tmp_5: String?
            _tmp_5 = if (_cursor.isNull(_cursorIndexOfType)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfType)
            }
            // Every row here passes the ANNOUNCEMENT filter. The UNKNOWN fallback only matters if
            // that name stops parsing.
            _tmpType = _tmp_5?.let { try { enumValueOf<UpdateType>(it) } catch (e: IllegalArgumentException) { null } } ?: UpdateType.UNKNOWN
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpPublishDate: Instant?
            val _tmpStr_1: String?
            _tmpStr_1 = if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfPublishDate)
            }
            val _tmp_7: Instant? = with(ConvertDateTime) {
              _tmpStr_1.toInstant()
            }
            if (_tmp_7 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
            } else {
              _tmpPublishDate = _tmp_7
            }
            val _tmpLang: String
            _tmpLang = _cursor.getString(_cursorIndexOfLang)
            _item = Update(_tmpId, _tmpType, _tmpTitle, _tmpPublishDate, _tmpLang)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is re-run on every table change, so it is released only once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * count(*) returns one row even when nothing matches, so the usual result is that row's value.
   * The else branch returns 0 if the cursor is empty anyway.
   */
  public override suspend fun updatesCount(lang: String): Int {
    val _sql: String = "select count(*) from `Update` where type = 'PRODUCT' and lang = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql,1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, lang)
    // The CancellationSignal lets cancelling the calling coroutine cancel the running query.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          // Releasing in finally returns this one-shot query to Room's pool whether reading
          // succeeded or threw. The Flow queries instead keep theirs.
          _statement.release()
        }
      }
    })
  }

  /**
   * This returns announcements in every language with no ORDER BY, so callers must not rely on the
   * order of the list.
   */
  public override suspend fun announcementsFind(): List<Update> {
    val _sql: String = "select * from `Update` where type = 'ANNOUNCEMENT'"
    val _statement: RoomSQLiteQuery = acquire(_sql,0)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<Update>> {
      public override fun call(): List<Update> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfPublishDate: Int = getColumnIndexOrThrow(_cursor, "publishDate")
          val _cursorIndexOfLang: Int = getColumnIndexOrThrow(_cursor, "lang")
          val _result: MutableList<Update> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: Update
            val _tmpId: Uuid
            val _tmpStr: String?
            _tmpStr = if (_cursor.isNull(_cursorIndexOfId)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfId)
            }
            val _tmp: Uuid? = with(__convertUuid) {
              _tmpStr.toUuid()
            }
            if (_tmp == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpId = _tmp
            }
            val _tmpType: UpdateType?
            val _tmp_2: String?
            _tmp_2 = if (_cursor.isNull(_cursorIndexOfType)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = _tmp_2?.let { try { enumValueOf<UpdateType>(it) } catch (e: IllegalArgumentException) { null } } ?: UpdateType.UNKNOWN
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpPublishDate: Instant?
            val _tmpStr_1: String?
            _tmpStr_1 = if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfPublishDate)
            }
            val _tmp_4: Instant? = with(ConvertDateTime) {
              _tmpStr_1.toInstant()
            }
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
            } else {
              _tmpPublishDate = _tmp_4
            }
            val _tmpLang: String
            _tmpLang = _cursor.getString(_cursorIndexOfLang)
            _item = Update(_tmpId, _tmpType, _tmpTitle, _tmpPublishDate, _tmpLang)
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
   * This returns the newest publishDate among PRODUCT updates in the language. With no matching
   * rows, max still produces one row holding NULL, and that null text is passed to toInstant.
   */
  public override suspend fun findLatestTimestamp(lang: String): Instant? {
    val _sql: String = "select max(publishDate) from `Update` where type = 'PRODUCT' and lang = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql,1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, lang)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<Instant?> {
      public override fun call(): Instant? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Instant?
          if (_cursor.moveToFirst()) {
            val _tmpStr: String?
            _tmpStr = if (_cursor.isNull(0)) {
              null
            } else {
              _cursor.getString(0)
            }
            // The maximum is taken over the stored text, and only then converted to an Instant.
            _result = with(ConvertDateTime) {
              _tmpStr.toInstant()
            }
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
   * One placeholder is added for each id. For example, three ids give `in (?,?,?)`, bound at
   * positions 1 to 3. Ordering by updateId and then index keeps each update's messages together
   * and in their stored sequence.
   */
  public override suspend fun messagesFor(updateIds: List<Uuid>): List<Message> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("select * from Message where updateId in (")
    val _inputSize: Int = updateIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") order by updateId, `index`")
    val _sql: String = _stringBuilder.toString()
    // The argument count must equal the number of placeholders appended above, which is the number
    // of ids.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Each id is bound in list order, and _argIndex advances once per id, ending at size + 1.
    for (_item: Uuid in updateIds) {
      val _tmp: String? = with(__convertUuid) {
        _item.uuid
      }
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
      _argIndex++
    }
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<Message>> {
      public override fun call(): List<Message> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUpdateId: Int = getColumnIndexOrThrow(_cursor, "updateId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIndex: Int = getColumnIndexOrThrow(_cursor, "index")
          val _cursorIndexOfAssetID: Int = getColumnIndexOrThrow(_cursor, "assetID")
          val _cursorIndexOfRenditions: Int = getColumnIndexOrThrow(_cursor, "renditions")
          val _cursorIndexOfImageDescription: Int = getColumnIndexOrThrow(_cursor, "imageDescription")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
          val _cursorIndexOfInternalLinkId: Int = getColumnIndexOrThrow(_cursor, "internalLinkId")
          val _cursorIndexOfExternalLinkUrl: Int = getColumnIndexOrThrow(_cursor, "externalLinkUrl")
          val _result: MutableList<Message> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item_1: Message
            val _tmpUpdateId: Uuid
            val _tmpStr: String?
            _tmpStr = if (_cursor.isNull(_cursorIndexOfUpdateId)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfUpdateId)
            }
            // Both updateId and the message id are required. A row where either fails to convert
            // makes the whole call throw.
            val _tmp_2: Uuid? = with(__convertUuid) {
              _tmpStr.toUuid()
            }
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpUpdateId = _tmp_2
            }
            val _tmpId: Uuid
            val _tmpStr_1: String?
            _tmpStr_1 = if (_cursor.isNull(_cursorIndexOfId)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfId)
            }
            val _tmp_4: Uuid? = with(__convertUuid) {
              _tmpStr_1.toUuid()
            }
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpId = _tmp_4
            }
            val _tmpIndex: Int
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex)
            val _tmpAssetID: String?
            if (_cursor.isNull(_cursorIndexOfAssetID)) {
              _tmpAssetID = null
            } else {
              _tmpAssetID = _cursor.getString(_cursorIndexOfAssetID)
            }
            val _tmpRenditions: String?
            if (_cursor.isNull(_cursorIndexOfRenditions)) {
              _tmpRenditions = null
            } else {
              _tmpRenditions = _cursor.getString(_cursorIndexOfRenditions)
            }
            val _tmpImageDescription: String?
            if (_cursor.isNull(_cursorIndexOfImageDescription)) {
              _tmpImageDescription = null
            } else {
              _tmpImageDescription = _cursor.getString(_cursorIndexOfImageDescription)
            }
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
            val _tmpInternalLinkId: Uuid?
            val _tmpStr_2: String?
            _tmpStr_2 = if (_cursor.isNull(_cursorIndexOfInternalLinkId)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfInternalLinkId)
            }
            // Unlike the two ids above, a missing internal link stays null instead of raising an
            // error.
            _tmpInternalLinkId = with(__convertUuid) {
              _tmpStr_2.toUuid()
            }
            val _tmpExternalLinkUrl: String?
            if (_cursor.isNull(_cursorIndexOfExternalLinkUrl)) {
              _tmpExternalLinkUrl = null
            } else {
              _tmpExternalLinkUrl = _cursor.getString(_cursorIndexOfExternalLinkUrl)
            }
            // Argument order matches the Message column order used by the insert adapter.
            _item_1 = Message(_tmpUpdateId, _tmpId, _tmpIndex, _tmpAssetID, _tmpRenditions, _tmpImageDescription, _tmpTitle, _tmpText, _tmpInternalLinkId, _tmpExternalLinkUrl)
            _result.add(_item_1)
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
   * A single id is wrapped in a one-element list, which gives the query `in (?)`.
   */
  public override suspend fun messagesFor(updateId: Uuid): List<Message> = messagesFor(listOf(updateId))

  /**
   * This is blocking, not suspending, so it runs on the caller's thread. It deletes Update rows
   * with any listed id whatever their type, and leaves Message rows alone; messagesDeleteFor
   * removes those.
   */
  public override fun announcementsDelete(updateIds: List<Uuid>) {
    // Room checks here that this blocking call is not made inside a transaction opened by a
    // suspending call.
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("delete from `Update` where id in (")
    val _inputSize: Int = updateIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _query: String = _stringBuilder.toString()
    // The statement is compiled after the placeholder list is complete, since the SQL text depends
    // on how many ids there are.
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_query)
    var _argIndex: Int = 1
    for (_item: Uuid in updateIds) {
      val _tmp: String? = with(__convertUuid) {
        _item.uuid
      }
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex++
    }
    // The delete runs in its own transaction. If executeUpdateDelete throws, the transaction ends
    // without being marked successful and nothing is removed.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Unlike announcementsDelete, the SQL building, binding and delete all run inside the Callable
   * on Room's write path. Messages are matched by updateId, so all messages of each listed update
   * are removed.
   */
  public override suspend fun messagesDeleteFor(updateIds: ArrayList<Uuid>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("delete from Message where updateId in (")
      val _inputSize: Int = updateIds.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _query: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_query)
      var _argIndex: Int = 1
      // Binding follows the same pattern as messagesFor: one string per id, at positions 1 to the
      // size of the list.
      for (_item: Uuid in updateIds) {
        val _tmp: String? = with(__convertUuid) {
          _item.uuid
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex++
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
