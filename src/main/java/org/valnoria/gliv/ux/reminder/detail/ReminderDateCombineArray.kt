/*
 * Array factory for combineInternal: a nulls array with one slot per source flow.
 */
package org.valnoria.gliv.ux.reminder.detail

import kotlinx.coroutines.flow.Flow

class ReminderDateCombineArray(private val flows: Array<Flow<*>>) : () -> Array<Comparable<*>?> {
    override fun invoke() = arrayOfNulls<Comparable<*>>(flows.size)
}
