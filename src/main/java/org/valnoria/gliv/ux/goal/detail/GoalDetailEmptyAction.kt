/*
 * No-op callback: invoking it returns Unit and changes no state.
 */
package org.valnoria.gliv.ux.goal.detail

class GoalDetailEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
