/*
 * Executes the dao's update/delete statement __preparedStmtOfPruneOlderRoot for one circle id and
 * one timestamp, inside a database transaction. __convertUuid turns the id into text and
 * __convertDateTime does the same for the timestamp. A null from either conversion is bound as SQL
 * NULL.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.sqlite.db.SupportSQLiteStatement
import com.google.firebase.Timestamp
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid

class PruneOlderRootCallable(
    private val dao: CirclePostDao_Impl,
    private val circleId: Uuid?,
    private val timestamp: Timestamp,
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement =
            dao.__preparedStmtOfPruneOlderRoot.acquire()
        var _argIndex = 1
        val _tmp: String? = dao.__convertUuid.fromUuid(circleId)
        if (_tmp == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: String? = dao.__convertDateTime.fromTimestamp(timestamp)
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp_1)
        }
        // If executeUpdateDelete throws, the transaction ends without being marked successful, so
        // nothing is committed; the outer finally still calls release on the statement.
        try {
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfPruneOlderRoot.release(_stmt)
        }
    }
}
