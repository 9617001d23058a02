/*
 * Composable function object that draws the album subtitle for its held item.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentAlbumSubtitleLambda(val item: ContentItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentAlbumSubtitle(item) }
}
