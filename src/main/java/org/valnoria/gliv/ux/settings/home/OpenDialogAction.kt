/*
 * Opens a dialog by setting the held state to true when invoked.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.MutableState

internal class OpenDialogAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
