/*
 * Opens the tapped circle by replacing the panel state, but only while state.circleId is null.
 * Once a circle is open, later taps are ignored.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.model.data.CircleItem

private class CircleItemSelectedAction(private val state: CircleHomeState) : (CircleItem) -> Unit {
    override fun invoke(circleItem: CircleItem) {
        if (state.state.circleId == null) {
            // backToStart is true only when the Family list is the one showing.
            val backToStart = state.state.circlesList == CirclesList.Family
            state.panelState.value = state.state.showCircle(circleSummary = circleItem.circleSummary, backToStart = backToStart)
        }
    }
}
