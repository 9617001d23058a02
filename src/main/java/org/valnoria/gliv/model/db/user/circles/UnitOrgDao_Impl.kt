package org.valnoria.gliv.model.db.user.circles

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertUuid

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UnitOrgDao_Impl(
  __db: RoomDatabase,
) : UnitOrgDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfUnitOrg_1: EntityInsertionAdapter<UnitOrg>

  internal val __convertUuid: ConvertUuid = ConvertUuid

  private val __deletionAdapterOfUnitOrg: EntityDeletionOrUpdateAdapter<UnitOrg>

  private val __updateAdapterOfUnitOrg: EntityDeletionOrUpdateAdapter<UnitOrg>

  private val __preparedStmtOfDeleteByCircleId: SharedSQLiteStatement

  init {
    this.__db = __db
    // An adapter that is built but not used by any query of this DAO
    UnitOrgInsertAbortAdapter(__db, this)
    this.__insertionAdapterOfUnitOrg_1 = object : EntityInsertionAdapter<UnitOrg>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UnitOrg` (`homeUnitCircleId`,`id`,`parentId`,`name`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitOrg) {
        val _tmpHomeUnitCircleId: Uuid? = entity.homeUnitCircleId
        val _tmpUuid: String? = __convertUuid.fromUuid(_tmpHomeUnitCircleId)
        if (_tmpUuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpUuid)
        }
        val _tmpId: Uuid? = entity.id
        val _tmpUuid_1: String? = __convertUuid.fromUuid(_tmpId)
        if (_tmpUuid_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpUuid_1)
        }
        val _tmpParentId: Uuid? = entity.parentId
        val _tmpUuid_2: String? = __convertUuid.fromUuid(_tmpParentId)
        if (_tmpUuid_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpUuid_2)
        }
        statement.bindString(4, entity.name)
      }
    }
    this.__deletionAdapterOfUnitOrg = UnitOrgDeleteAdapter(__db, this)
    this.__updateAdapterOfUnitOrg = object : EntityDeletionOrUpdateAdapter<UnitOrg>(__db) {
      protected override fun createQuery(): String = "UPDATE OR ABORT `UnitOrg` SET `homeUnitCircleId` = ?,`id` = ?,`parentId` = ?,`name` = ? WHERE `homeUnitCircleId` = ? AND `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitOrg) {
        val _tmpHomeUnitCircleId: Uuid? = entity.homeUnitCircleId
        val _tmpUuid: String? = __convertUuid.fromUuid(_tmpHomeUnitCircleId)
        if (_tmpUuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpUuid)
        }
        val _tmpId: Uuid? = entity.id
        val _tmpUuid_1: String? = __convertUuid.fromUuid(_tmpId)
        if (_tmpUuid_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpUuid_1)
        }
        val _tmpParentId: Uuid? = entity.parentId
        val _tmpUuid_2: String? = __convertUuid.fromUuid(_tmpParentId)
        if (_tmpUuid_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpUuid_2)
        }
        statement.bindString(4, entity.name)
        val _tmpHomeUnitCircleId_1: Uuid? = entity.homeUnitCircleId
        val _tmpUuid_3: String? = __convertUuid.fromUuid(_tmpHomeUnitCircleId_1)
        if (_tmpUuid_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpUuid_3)
        }
        val _tmpId_1: Uuid? = entity.id
        val _tmpUuid_4: String? = __convertUuid.fromUuid(_tmpId_1)
        if (_tmpUuid_4 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpUuid_4)
        }
      }
    }
    this.__preparedStmtOfDeleteByCircleId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "delete from UnitOrg where homeUnitCircleId = ?"
        return _query
      }
    }
  }

  public override suspend fun save(obj: UnitOrg): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitOrg_1.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteByCircleId(homeUnitCircleId: Uuid): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByCircleId.acquire()
      val _tmpHomeUnitCircleId: Uuid? = homeUnitCircleId
      val _tmpUuid: String? = __convertUuid.fromUuid(_tmpHomeUnitCircleId)
      if (_tmpUuid == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, _tmpUuid)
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
        __preparedStmtOfDeleteByCircleId.release(_stmt)
      }
    }
  })

  public override suspend fun find(
    circleId: Uuid?,
    parentId: Uuid?,
  ): List<UnitOrg> {
    val _sql: String = "select * from UnitOrg where homeUnitCircleId = ? and (parentId = ? or (parentId is null and ? is null))"
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    val _tmpCircleId: Uuid? = circleId
    val _tmpUuid: String? = __convertUuid.fromUuid(_tmpCircleId)
    if (_tmpUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid)
    }
    _argIndex = 2
    val _tmpParentId: Uuid? = parentId
    val _tmpUuid_1: String? = __convertUuid.fromUuid(_tmpParentId)
    if (_tmpUuid_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid_1)
    }
    _argIndex = 3
    val _tmpParentId_1: Uuid? = parentId
    val _tmpUuid_2: String? = __convertUuid.fromUuid(_tmpParentId_1)
    if (_tmpUuid_2 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid_2)
    }
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<UnitOrg>> {
      public override fun call(): List<UnitOrg> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfHomeUnitCircleId: Int = getColumnIndexOrThrow(_cursor, "homeUnitCircleId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _result: MutableList<UnitOrg> = ArrayList<UnitOrg>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: UnitOrg
            val _tmpHomeUnitCircleId: Uuid
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfHomeUnitCircleId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHomeUnitCircleId)
            }
            val _tmp_1: Uuid? = __convertUuid.toUuid(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpHomeUnitCircleId = _tmp_1
            }
            val _tmpId: Uuid
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfId)
            }
            val _tmp_3: Uuid? = __convertUuid.toUuid(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpId = _tmp_3
            }
            val _tmpParentId: Uuid?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfParentId)
            }
            _tmpParentId = __convertUuid.toUuid(_tmp_4)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            _item = UnitOrg(_tmpHomeUnitCircleId,_tmpId,_tmpParentId,_tmpName)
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

  public override fun findFlow(homeUnitCircleId: Uuid): Flow<List<UnitOrg>> {
    val _sql: String = "select * from UnitOrg where homeUnitCircleId = ? and ? is null and ? is null"
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    val _tmpHomeUnitCircleId: Uuid = homeUnitCircleId
    val _tmpUuid: String? = __convertUuid.fromUuid(_tmpHomeUnitCircleId)
    if (_tmpUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpUuid)
    }
    _argIndex = 2
    _statement.bindNull(_argIndex)
    _argIndex = 3
    _statement.bindNull(_argIndex)
    return createFlow(__db, false, arrayOf("UnitOrg"), object : Callable<List<UnitOrg>> {
      public override fun call(): List<UnitOrg> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfHomeUnitCircleId: Int = getColumnIndexOrThrow(_cursor, "homeUnitCircleId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _result: MutableList<UnitOrg> = ArrayList<UnitOrg>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: UnitOrg
            val _tmpHomeUnitCircleId_1: Uuid
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfHomeUnitCircleId)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHomeUnitCircleId)
            }
            val _tmp_1: Uuid? = __convertUuid.toUuid(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpHomeUnitCircleId_1 = _tmp_1
            }
            val _tmpId: Uuid
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfId)
            }
            val _tmp_3: Uuid? = __convertUuid.toUuid(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valnoria.gliv.model.`data`.Uuid', but it was NULL.")
            } else {
              _tmpId = _tmp_3
            }
            val _tmpParentId: Uuid?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfParentId)
            }
            _tmpParentId = __convertUuid.toUuid(_tmp_4)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            _item = UnitOrg(_tmpHomeUnitCircleId_1,_tmpId,_tmpParentId,_tmpName)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun insert(vararg obj: UnitOrg): LongArray = CoroutinesRoom.execute(__db, true,
      object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        val _result: LongArray = __insertionAdapterOfUnitOrg_1.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun save(vararg objs: UnitOrg): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitOrg_1.insert(objs)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(obj: UnitOrg): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfUnitOrg.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
