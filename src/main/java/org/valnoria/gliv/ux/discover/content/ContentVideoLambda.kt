/*
 * Composable function object that draws the video for its item, using the player manager it was
 * given.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable
import org.valnoria.gliv.media.GLPlayerManager

private class ContentVideoLambda(val item: ContentItem, val manager: GLPlayerManager) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ContentVideo(item, manager) }
}
