/*
 * Composable function object that draws ContentSection for its held item.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentSectionLambda(val item: ContentItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentSection(item) }
}
