/*
 * Executes the update/delete statement held by the dao as __preparedStmtOfPruneArchivedRoot for
 * one circle, inside a database transaction. The circle id is converted to text and bound as
 * argument 1, or bound as SQL NULL when the converter returns null.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid

class PruneArchivedRootCallable(
    private val dao: CirclePostDao_Impl,
    private val circleId: Uuid?,
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement =
            dao.__preparedStmtOfPruneArchivedRoot.acquire()
        var _argIndex = 1
        val _tmp: String? = dao.__convertUuid.fromUuid(circleId)
        if (_tmp == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp)
        }
        // Without setTransactionSuccessful the transaction rolls back; endTransaction runs either
        // way, and the statement is released afterward even on failure.
        try {
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfPruneArchivedRoot.release(_stmt)
        }
    }
}
