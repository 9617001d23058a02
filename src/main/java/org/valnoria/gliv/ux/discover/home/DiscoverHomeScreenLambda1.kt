package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable

/**
 * Forwards the navigation flag and both callbacks unchanged to the app bar.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
private fun DiscoverHomeScreenLambda1(
    showNavigation: Boolean,
    onNavigate: () -> Unit,
    onAction: () -> Unit,
) {
    AppBar(
        showNavigation = showNavigation,
        onNavigate = onNavigate,
        onAction = onAction,
    )
}
