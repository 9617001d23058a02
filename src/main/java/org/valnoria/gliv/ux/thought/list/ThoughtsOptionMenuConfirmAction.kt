/*
 * A callable that closes the option menu by setting its expanded flag to false, then runs
 * onDismiss.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.MutableState

class ThoughtsOptionMenuConfirmAction(private val onDismiss: () -> Unit, private val optionMenuExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        optionMenuExpanded.value = false
        onDismiss()
    }
}
