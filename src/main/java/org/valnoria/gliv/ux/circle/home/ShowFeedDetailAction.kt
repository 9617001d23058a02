/*
 * Switches the detail panel to the feed by copying the current state with circlesDetail set to
 * Feed.
 */
package org.valnoria.gliv.ux.circle.home

private class ShowFeedDetailAction(private val state: CircleHomeState) : () -> Unit {
    override fun invoke() {
        state.panelState.value = state.state.copy(circlesDetail = CirclesDetail.Feed)
    }
}
