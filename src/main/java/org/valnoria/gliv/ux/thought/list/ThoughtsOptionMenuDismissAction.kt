/*
 * Does the same as the confirm action: it collapses the option menu first, then calls onDismiss.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.MutableState

class ThoughtsOptionMenuDismissAction(private val onDismiss: () -> Unit, private val optionMenuExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        optionMenuExpanded.value = false
        onDismiss()
    }
}
