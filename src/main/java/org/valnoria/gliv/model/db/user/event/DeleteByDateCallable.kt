/*
 * Deletes events through a shared prepared statement inside a transaction, binding one timestamp
 * to both placeholders and returning the number of deleted rows. The statement is acquired from
 * the DAO and released back in the outer finally, even if starting the transaction throws. The
 * transaction commits only when the delete returns without throwing.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.sqlite.db.SupportSQLiteStatement

import com.google.firebase.Timestamp

import java.util.concurrent.Callable

import org.valnoria.gliv.model.db.util.ConvertDateTime

internal class DeleteByDateCallable(
  private val impl: EventDao_Impl,
  private val timestamp: Timestamp?,
) : Callable<Int?> {
  public override fun call(): Int? {
    val _stmt: SupportSQLiteStatement = impl.__preparedStmtOfDeleteByDate.acquire()
    // the same timestamp is compared against both the end and the start date
    var _argIndex: Int = 1
    val _tmp: String? = ConvertDateTime.fromTimestamp(timestamp)
    // A null conversion result is bound as SQL NULL rather than as a string.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    val _tmp_1: String? = ConvertDateTime.fromTimestamp(timestamp)
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp_1)
    }
    try {
      impl.__db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        impl.__db.setTransactionSuccessful()
        return _result
      } finally {
        impl.__db.endTransaction()
      }
    } finally {
      impl.__preparedStmtOfDeleteByDate.release(_stmt)
    }
  }
}
