/*
 * A singleton callback that does nothing when invoked, for places needing an empty action.
 */
package org.valnoria.gliv.ux.reminder.progress

internal object DailyProgressEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
