/*
 * Click handler that sets the shared request-access flag to true; it never sets the flag back to
 * false.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState

private class CirclesPanelShowRequestAccessClick(
    private val showRequestAccessState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRequestAccessState.value = true
    }
}
