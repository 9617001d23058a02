/*
 * Forwards the four area-of-growth flags, in order, to the state's onChangeAreaOfGrowth callback.
 */
package org.valnoria.gliv.ux.goal.edit

class AreaOfGrowthChangeAction(val state: GoalEditState) {

    operator fun invoke(A: Boolean, B: Boolean, C: Boolean, D: Boolean) {
        state.onChangeAreaOfGrowth(A, B, C, D)
    }

}
