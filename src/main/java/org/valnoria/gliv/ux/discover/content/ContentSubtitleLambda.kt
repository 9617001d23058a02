/*
 * Composable function object that draws the subtitle for its held item.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentSubtitleLambda(val item: ContentItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentSubtitle(item) }
}
