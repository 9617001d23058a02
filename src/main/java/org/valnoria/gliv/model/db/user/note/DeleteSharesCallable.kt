/*
 * Runs the DAO's shared delete-shares statement inside a transaction and returns the number of
 * rows it changed. The statement is acquired before the transaction begins and released in the
 * outer finally. It is therefore handed back even when the update or the commit throws, after
 * endTransaction has already run.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("ClassName", "RedundantVisibilityModifier")
public class DeleteSharesCallable(
  private val _productionImplementation: NoteDao_Impl,
) : Callable<Int?> {
  public override fun call(): Int? {
      val _stmt: SharedSQLiteStatement = _productionImplementation.__preparedStmtOfDeleteShares
      val _db: RoomDatabase = _productionImplementation.__db
      val _stmt_1: SupportSQLiteStatement = _stmt.acquire()
      try {
        _db.beginTransaction()
        try {
          val _result: Int = _stmt_1.executeUpdateDelete()
          _db.setTransactionSuccessful()
          return _result
        } finally {
          _db.endTransaction()
        }
      } finally {
        _stmt.release(_stmt_1)
      }
  }
}
