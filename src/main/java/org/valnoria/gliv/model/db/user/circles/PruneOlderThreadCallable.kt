/*
 * Runs the DAO's shared prune-older-thread prepared statement as a Callable. It binds the circle
 * id, thread id and timestamp as strings, then executes the statement inside a transaction. The
 * statement is borrowed from impl and must be released afterwards.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.sqlite.db.SupportSQLiteStatement
import com.google.firebase.Timestamp
import java.util.concurrent.Callable
import org.valnoria.gliv.model.data.Uuid

@Suppress("UNCHECKED_CAST", "ConvertCallToOperator", "RedundantSuppression")
internal class PruneOlderThreadCallable(
	private val impl: CirclePostDao_Impl,
	private val circleId: Uuid?,
	private val threadId: Uuid,
	private val timestamp: Timestamp
) : Callable<Unit> {
	override fun call() {
		// The statement is shared through impl, so it is released in the outer finally even if
		// binding or execution throws.
		val _stmt: SupportSQLiteStatement = impl.__preparedStmtOfPruneOlderThread.acquire()
		// SQLite bind indexes start at 1, and the order circle, thread, timestamp must match the
		// query's parameter order.
		var _argIndex: Int = 1
		// A null circleId is bound as SQL NULL.
		val _tmp: String? = with(impl.__convertUuid) { this@PruneOlderThreadCallable.circleId?.asString() }
		if (_tmp == null) {
			_stmt.bindNull(_argIndex)
		} else {
			_stmt.bindString(_argIndex, _tmp)
		}
		_argIndex = 2
		val _tmp_1: String = with(impl.__convertUuid) { this@PruneOlderThreadCallable.threadId.asString() }
		_stmt.bindString(_argIndex, _tmp_1)
		_argIndex = 3
		val _tmp_2: String? = with(impl.__convertDateTime) { this@PruneOlderThreadCallable.timestamp.fromTimestamp() }
		if (_tmp_2 == null) {
			_stmt.bindNull(_argIndex)
		} else {
			_stmt.bindString(_argIndex, _tmp_2)
		}
		// setTransactionSuccessful runs only if the delete did not throw, so a failure rolls back
		// when endTransaction runs.
		try {
			impl.__db.beginTransaction()
			try {
				_stmt.executeUpdateDelete()
				impl.__db.setTransactionSuccessful()
			} finally {
				impl.__db.endTransaction()
			}
		} finally {
			impl.__preparedStmtOfPruneOlderThread.release(_stmt)
		}
	}
}
