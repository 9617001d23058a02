/*
 * Deletes one Note through the DAO's deletion adapter inside a transaction; it is marked
 * successful only after handle() returns, so a throw from handle() makes endTransaction roll the
 * delete back.
 */
package org.valnoria.gliv.model.db.user.note

import java.util.concurrent.Callable
import kotlin.Unit

@Suppress("ClassName", "RedundantVisibilityModifier")
public class DeleteCallable(
  private val _productionImplementation: NoteDao_Impl,
  private val note: Note,
) : Callable<Unit> {
  public override fun call() {
    val __db = _productionImplementation.__db
    __db.beginTransaction()
    try {
      _productionImplementation.__deletionAdapterOfNote.handle(note)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}
