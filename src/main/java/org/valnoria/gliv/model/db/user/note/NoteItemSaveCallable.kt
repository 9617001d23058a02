/*
 * Inserts a single NoteItem through the DAO's second insertion adapter,
 * __insertionAdapterOfNoteItem_1, within one transaction.
 */
package org.valnoria.gliv.model.db.user.note

import java.util.concurrent.Callable

@Suppress("ArrayInDataClass")
@SuppressWarnings("all")
internal class NoteItemSaveCallable(
  private val impl: NoteItemDao_Impl,
  private val `value`: NoteItem,
) : Callable<Unit> {
  override fun call() {
    val __db = impl.__db
    __db.beginTransaction()
    try {
      impl.__insertionAdapterOfNoteItem_1.insert(value)
      // If insert throws, this is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}
