/*
 * Composable function object that draws ContentAction for one item against the shared discover
 * state.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentActionLambda(val item: ContentItem, val state: DiscoverContentState) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentAction(item, state) }
}
