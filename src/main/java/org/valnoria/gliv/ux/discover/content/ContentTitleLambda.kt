/*
 * Composable function object that draws the title for its held item.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentTitleLambda(val item: ContentItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentTitle(item) }
}
