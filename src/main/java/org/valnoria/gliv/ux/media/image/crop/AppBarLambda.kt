/*
 * Composable function object that renders AppBar with its stored back and action callbacks.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.runtime.Composable

class AppBarLambda(private val onNavigateBack: () -> Unit, private val onAction: () -> Unit): @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        AppBar(onNavigateBack, onAction)
    }
}
