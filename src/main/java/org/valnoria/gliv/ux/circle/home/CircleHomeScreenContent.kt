/*
 * Binds a route and a view model so that CircleHomeScreen can be passed around as a composable
 * lambda.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable

private class CircleHomeScreenContent(
    private val route: CircleHomeRoute,
    private val model: CircleHomeViewModel
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        CircleHomeScreen(route, model)
    }
}
