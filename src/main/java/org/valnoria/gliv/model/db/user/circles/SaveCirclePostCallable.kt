/*
 * Inserts one CirclePost through impl's insertion adapter inside a transaction. It commits only if
 * the insert does not throw.
 */
package org.valnoria.gliv.model.db.user.circles

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "ConvertCallToOperator", "RedundantSuppression")
internal class SaveCirclePostCallable(
	private val impl: CirclePostDao_Impl,
	private val circlePost: CirclePost
) : Callable<Unit> {
	override fun call() {
		impl.__db.beginTransaction()
		try {
			impl.__insertionAdapterOfCirclePost_1.insert(circlePost)
			impl.__db.setTransactionSuccessful()
		} finally {
			impl.__db.endTransaction()
		}
	}
}
