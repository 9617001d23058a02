/*
 * Records the search click through the state first, then calls the optional onSearchClick
 * callback.
 */
package org.valnoria.gliv.ux.thought.list

class SearchClickAction(private val state: ThoughtListState, private val onSearchClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        state.onSearchClickAnalytics()
        onSearchClick?.invoke()
    }
}
