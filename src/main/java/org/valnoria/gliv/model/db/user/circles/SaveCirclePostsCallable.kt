/*
 * Inserts a whole array of CirclePost rows in one transaction. If any insert throws, none of them
 * is committed.
 */
package org.valnoria.gliv.model.db.user.circles

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "ConvertCallToOperator", "RedundantSuppression")
internal class SaveCirclePostsCallable(
	private val impl: CirclePostDao_Impl,
	private val posts: Array<out CirclePost>
) : Callable<Unit> {
	override fun call() {
		impl.__db.beginTransaction()
		try {
			impl.__insertionAdapterOfCirclePost_1.insert(posts)
			impl.__db.setTransactionSuccessful()
		} finally {
			impl.__db.endTransaction()
		}
	}
}
