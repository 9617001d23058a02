/*
 * Inserts _note through _dao's insertion adapter inside a transaction that commits only if the
 * insert returns without throwing.
 */
package org.valnoria.gliv.model.db.user.note

import java.util.concurrent.Callable

class NoteDao_ImplSave2(
  private val _dao: NoteDao_Impl,
  private val _note: Note
) : Callable<Unit> {
  public override fun call() {
    _dao.__db.beginTransaction()
    try {
      _dao.__insertionAdapterOfNote_1.insert(_note)
      _dao.__db.setTransactionSuccessful()
    } finally {
      _dao.__db.endTransaction()
    }
  }
}
