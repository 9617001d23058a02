/*
 * Deletes one NoteItem via the dao's deletion adapter inside a transaction; endTransaction in
 * finally rolls back unless setTransactionSuccessful was reached.
 */
package org.valnoria.gliv.model.db.user.note

import java.util.concurrent.Callable

internal class NoteItemDeleteCallable(
  private val dao: NoteItemDao_Impl,
  private val item: NoteItem,
) : Callable<Unit> {
  public override fun call() {
    dao.__db.beginTransaction()
    try {
        dao.__deletionAdapterOfNoteItem.handle(item)
        dao.__db.setTransactionSuccessful()
    } finally {
        dao.__db.endTransaction()
    }
  }
}
