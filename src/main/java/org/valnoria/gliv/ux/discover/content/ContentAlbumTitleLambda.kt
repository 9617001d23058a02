/*
 * Composable function object that draws the album title for its held item.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentAlbumTitleLambda(val item: ContentItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentAlbumTitle(item) }
}
