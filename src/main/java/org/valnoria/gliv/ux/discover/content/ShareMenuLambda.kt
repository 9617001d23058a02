package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

/**
 * Shows the share menu; onShare gets the chosen content item.
 */
private class ShareMenuLambda(val onShare: (ContentItem) -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ShareMenu(onShare) }
}
