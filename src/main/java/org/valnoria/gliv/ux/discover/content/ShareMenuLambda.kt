package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

/**
 * Shows the share menu; onShare gets whether the share goes outside the app.
 */
private class ShareMenuLambda(val onShare: (Boolean) -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() { ShareMenu(onShare) }
}
