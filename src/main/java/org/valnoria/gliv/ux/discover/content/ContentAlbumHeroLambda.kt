/*
 * Composable function object that draws the album hero for the item it holds.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentAlbumHeroLambda(val item: ContentItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentAlbumHero(item) }
}
