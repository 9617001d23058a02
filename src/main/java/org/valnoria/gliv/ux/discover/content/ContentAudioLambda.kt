/*
 * Composable function object that draws an audio row, passing its stored click callback through
 * unchanged.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

private class ContentAudioLambda(val item: ContentItem, val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentAudio(item, onClick) }
}
