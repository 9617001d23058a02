/*
 * Executes the update/delete statement held as __preparedStmtOfPruneArchivedThread, with a circle
 * id and a thread id bound, inside one database transaction. Both ids pass through __convertUuid.
 * Each null result is bound as SQL NULL, so both arguments are always set before execution.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid

class PruneArchivedThreadCallable(
    private val dao: CirclePostDao_Impl,
    private val circleId: Uuid?,
    private val threadId: Uuid?,
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement =
            dao.__preparedStmtOfPruneArchivedThread.acquire()
        var _argIndex = 1
        val _tmp: String? = dao.__convertUuid.fromUuid(circleId)
        if (_tmp == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp)
        }
        // Arguments are positional and 1-based: circleId must stay at 1 and threadId at 2 to match
        // the placeholders of that statement.
        _argIndex = 2
        val _tmp_1: String? = dao.__convertUuid.fromUuid(threadId)
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp_1)
        }
        try {
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfPruneArchivedThread.release(_stmt)
        }
    }
}
