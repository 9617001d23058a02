/*
 * Captures a CircleHomeState and a Modifier so that CircleHomeList can be used wherever a
 * composable lambda with no arguments is expected.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CircleHomeListContent(
    private val state: CircleHomeState,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        CircleHomeList(state, modifier)
    }
}
