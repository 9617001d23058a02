/*
 * Binds a CircleHomeState and a back callback so that ListAndDetailAppBar can be passed as a
 * composable lambda.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable

private class ListAndDetailAppBarContent(
    private val state: CircleHomeState,
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        ListAndDetailAppBar(state, onBack)
    }
}
