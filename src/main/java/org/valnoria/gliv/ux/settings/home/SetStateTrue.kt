/*
 * Callback that sets the held Boolean state to true, so composables reading it recompose.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.MutableState

class SetStateTrue(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
