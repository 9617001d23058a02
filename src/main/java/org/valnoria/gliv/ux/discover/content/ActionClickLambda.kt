/*
 * Turns a content item into a click callback that forwards it to the state's action-click handler.
 */
package org.valnoria.gliv.ux.discover.content

private class ActionClickLambda(val state: DiscoverContentState, val item: ContentItem) : () -> Unit {
    override fun invoke() { state.onActionClick(item) }
}

fun DiscoverContentState.actionOnClick(item: ContentItem): () -> Unit = ActionClickLambda(this, item)
