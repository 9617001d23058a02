/*
 * Deletes one UnitOrg row by its pair of homeUnitCircleId and id. UnitOrgDao_Impl keeps an
 * instance as its deletion adapter and calls it from delete inside a transaction, and bind uses
 * that DAO's Uuid converter.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.gliv.model.data.Uuid

internal class UnitOrgDeleteAdapter(
  database: RoomDatabase,
  private val impl: UnitOrgDao_Impl,
) : EntityDeletionOrUpdateAdapter<UnitOrg>(database) {
  override fun createQuery(): String = "DELETE FROM `UnitOrg` WHERE `homeUnitCircleId` = ? AND `id` = ?"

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
    // A null converted key binds SQL NULL, and since `= NULL` is never true, no row is then
    // deleted.
    if (_tmpUuid_1 == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpUuid_1)
    }
  }
}
