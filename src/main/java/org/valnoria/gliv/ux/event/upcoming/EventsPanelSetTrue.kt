/*
 * Callback that writes true into the stored MutableState when invoked.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.MutableState

internal class EventsPanelSetTrue(private val state: MutableState<Boolean>): () -> Unit {
    override fun invoke() { state.value = true }
}
