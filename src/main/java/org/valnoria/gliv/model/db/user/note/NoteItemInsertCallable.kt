/*
 * Inserts an array of NoteItem rows through the DAO's insertion adapter inside one database
 * transaction.
 */
package org.valnoria.gliv.model.db.user.note

import java.util.concurrent.Callable

@Suppress("ArrayInDataClass")
@SuppressWarnings("all")
internal class NoteItemInsertCallable(
  private val impl: NoteItemDao_Impl,
  private val `value`: Array<NoteItem>,
) : Callable<Unit> {
  override fun call() {
    val __db = impl.__db
    __db.beginTransaction()
    try {
      impl.__insertionAdapterOfNoteItem.insert(value)
      // If insert throws, this is skipped, and endTransaction rolls back every row in the batch.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}
