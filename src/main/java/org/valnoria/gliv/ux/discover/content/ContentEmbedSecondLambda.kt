/*
 * Composable function object that also draws ContentEmbed from its captured item and discover
 * state.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentEmbedSecondLambda(val item: ContentItem, val state: DiscoverContentState) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentEmbed(item, state) }
}
