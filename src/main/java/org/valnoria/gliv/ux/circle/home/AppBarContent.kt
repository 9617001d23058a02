/*
 * Wraps AppBar around a fixed CircleHomeState so it can be passed as a composable lambda.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable

private class AppBarContent(private val state: CircleHomeState) : @Composable () -> Unit {
    @Composable override fun invoke() {
        AppBar(state)
    }
}
