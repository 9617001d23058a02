/*
 * Composable function object that draws a track row, passing its stored click callback through
 * unchanged.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentTrackLambda(val item: ContentItem, val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentTrack(item, onClick) }
}
