/*
 * Runs the DAO's shared clear-all statement inside a transaction, returning the pooled statement
 * afterwards even when execution throws.
 */
package org.valnoria.gliv.model.db.user.circles

import java.util.concurrent.Callable

class CirclePostClearAllCallable(private val impl: CirclePostDao_Impl) : Callable<Unit> {
    public override fun call(): Unit {
        val _stmt = impl.__preparedStmtOfClearAll.acquire()
        try {
            impl.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Without this mark, endTransaction rolls the delete back instead of committing
                // it.
                impl.__db.setTransactionSuccessful()
            } finally {
                impl.__db.endTransaction()
            }
        } finally {
            impl.__preparedStmtOfClearAll.release(_stmt)
        }
    }
}
