/*
 * Runs _dao's pooled touch update for one note: _modified's toString() text binds to argument 1
 * and the note id's text to argument 2, then the update executes inside a transaction.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.data.Uuid

class NoteDao_ImplTouchNote2(
  private val _dao: NoteDao_Impl,
  private val _modified: LocalDateTime,
  private val _noteId: Uuid
) : Callable<Unit> {
  public override fun call() {
    val _stmt: SupportSQLiteStatement = _dao.__preparedStmtOfTouchNote.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, _modified.toString())
    _argIndex = 2
    val _tmp: String?
    val _tmp_1: Uuid? = _noteId
    _tmp = _tmp_1?.let { it.toString() }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    // The outer finally hands the statement back to the pool even when the update or the
    // transaction throws.
    try {
      _dao.__db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        _dao.__db.setTransactionSuccessful()
      } finally {
        _dao.__db.endTransaction()
      }
    } finally {
      _dao.__preparedStmtOfTouchNote.release(_stmt)
    }
  }
}
