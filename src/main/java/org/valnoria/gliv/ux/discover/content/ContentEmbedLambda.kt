/*
 * Composable function object that draws ContentEmbed for its item with the captured discover
 * state.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentEmbedLambda(val item: ContentItem, val state: DiscoverContentState) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentEmbed(item, state) }
}
