/*
 * Composable function object that draws the image hero for its held item.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentImageHeroLambda(val item: ContentItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentImageHero(item) }
}
