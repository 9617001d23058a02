/*
 * Executes the DAO's shared clear-archived statement inside one transaction and hands the
 * statement back to its pool whether or not execution fails.
 */
package org.valnoria.gliv.model.db.user.circles

import java.util.concurrent.Callable

class CirclePostClearArchivedCallable(private val impl: CirclePostDao_Impl) : Callable<Unit> {
    public override fun call(): Unit {
        val _stmt = impl.__preparedStmtOfClearArchived.acquire()
        try {
            impl.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                impl.__db.setTransactionSuccessful()
            } finally {
                impl.__db.endTransaction()
            }
        } finally {
            // Releasing lets the next caller reuse the same compiled statement.
            impl.__preparedStmtOfClearArchived.release(_stmt)
        }
    }
}
