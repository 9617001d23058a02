/*
 * Function object that forwards each call to the captured delete callback.
 */
package org.valnoria.gliv.ux.goal.detail

internal class GoalDetailDeleteAction(private val onDelete: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDelete()
    }
}
