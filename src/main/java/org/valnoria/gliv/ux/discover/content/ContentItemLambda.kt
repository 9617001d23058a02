/*
 * Composable function object that draws one ContentItem row against the shared discover state.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentItemLambda(val item: ContentItem, val state: DiscoverContentState) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentItem(item, state) }
}
