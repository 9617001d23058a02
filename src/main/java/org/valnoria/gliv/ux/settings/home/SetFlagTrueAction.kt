/*
 * A callback that sets the held Boolean state to true each time it runs.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.MutableState

internal class SetFlagTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
