/*
 * Hides the area-of-growth alert by setting its show flag to false.
 */
package org.valnoria.gliv.ux.goal.edit

class HideAreaOfGrowthAlert(val state: GoalEditState) {
    operator fun invoke() {
        state.setShowAlertAreaOfGrowth(false)
    }
}
