/*
 * Captures the selection flag, the CircleHomeState and a Modifier so that CircleMember can be
 * rendered as a composable lambda with no arguments.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CircleMemberContent(
    private val isSelected: Boolean,
    private val state: CircleHomeState,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        CircleMember(isSelected, state, modifier)
    }
}
