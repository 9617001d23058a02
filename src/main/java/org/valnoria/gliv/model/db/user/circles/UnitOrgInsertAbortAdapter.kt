/*
 * Inserts a UnitOrg row with INSERT OR ABORT, so a row whose key is already taken fails instead of
 * being replaced, as the DAO's INSERT OR REPLACE adapter would do.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.gliv.model.data.Uuid

internal class UnitOrgInsertAbortAdapter(
  database: RoomDatabase,
  private val impl: UnitOrgDao_Impl,
) : EntityInsertionAdapter<UnitOrg>(database) {
  override fun createQuery(): String = "INSERT OR ABORT INTO `UnitOrg` (`homeUnitCircleId`,`id`,`parentId`,`name`) VALUES (?,?,?,?)"

  /**
   * Placeholders follow the column order in createQuery: 1 homeUnitCircleId, 2 id, 3 parentId, 4
   * name. Each Uuid goes through the DAO's converter, and a null result binds SQL NULL.
   */
  override fun bind(statement: SupportSQLiteStatement, entity: UnitOrg) {
    val _tmpHomeUnitCircleId: Uuid? = entity.homeUnitCircleId
    val _tmpUuid: String? = impl.__convertUuid.fromUuid(_tmpHomeUnitCircleId)
    if (_tmpUuid == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpUuid)
    }
    val _tmpId: Uuid? = entity.id
    val _tmpUuid_1: String? = impl.__convertUuid.fromUuid(_tmpId)
    if (_tmpUuid_1 == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpUuid_1)
    }
    val _tmpParentId: Uuid? = entity.parentId
    val _tmpUuid_2: String? = impl.__convertUuid.fromUuid(_tmpParentId)
    if (_tmpUuid_2 == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpUuid_2)
    }
    // name is bound as given, with no converter and no null branch.
    statement.bindString(4, entity.name)
  }
}
