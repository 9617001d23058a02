/*
 * Binds two owner ids into a statement shared through the DAO, runs it as one update inside a
 * transaction, and then hands the statement back.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.ConvertUuid

/**
 * Runs the shared update statement that moves owner ids from [previousUserId] to [currentUserId].
 */
@Suppress(names = ["unchecked", "cast", "deprecation", "removal"])
class UpdateOwnerIdCallable(
  private val dao: EventDao_Impl,
  private val currentUserId: Uuid?,
  private val previousUserId: Uuid?,
) : Callable<Unit> {
  public override fun call() {
    val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateOwnerId.acquire()
    // Position 1 takes the new id and position 2 the old one; a null id, or one the converter
    // turns into null, is bound as SQL NULL.
    val _tmp: String? = ConvertUuid.fromUuid(currentUserId)
    if (_tmp == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, _tmp)
    }
    val _tmp_1: String? = ConvertUuid.fromUuid(previousUserId)
    if (_tmp_1 == null) {
      _stmt.bindNull(2)
    } else {
      _stmt.bindString(2, _tmp_1)
    }
    try {
      dao.__db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.__db.setTransactionSuccessful()
      } finally {
        dao.__db.endTransaction()
      }
    } finally {
      // The outer finally returns the statement for reuse even when the update or the transaction
      // fails.
      dao.__preparedStmtOfUpdateOwnerId.release(_stmt)
    }
  }
}
