/*
 * Passes a chosen upcoming range directly to the view model's onChangeRange handler.
 */
package org.valnoria.gliv.ux.goal.home

import org.valnoria.gliv.model.data.UpcomingRange

private class OnChangeRangeReference(private val viewModel: GoalHomeViewModel) : (UpcomingRange) -> Unit {
    override fun invoke(p0: UpcomingRange) {
        viewModel.onChangeRange(p0)
    }
}
