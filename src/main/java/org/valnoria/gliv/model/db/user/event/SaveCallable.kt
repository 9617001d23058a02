/*
 * Writes one event through the DAO's insertion adapter inside its own database transaction.
 */
package org.valnoria.gliv.model.db.user.event

import java.util.concurrent.Callable

/**
 * Inserts [obj] inside a transaction.
 */
@Suppress(names = ["unchecked", "cast", "deprecation", "removal"])
class SaveCallable(
  private val dao: EventDao_Impl,
  private val obj: Event,
) : Callable<Unit> {
  public override fun call() {
    dao.__db.beginTransaction()
    try {
      dao.__insertionAdapterOfEvent_1.insert(obj)
      // Reached only when insert returns normally; otherwise endTransaction rolls the insert back.
      dao.__db.setTransactionSuccessful()
    } finally {
      dao.__db.endTransaction()
    }
  }
}
