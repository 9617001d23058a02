/*
 * Click handler that closes the menu by clearing expanded, then runs the delete callback.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.MutableState

class DismissThenDelete(
    private val onClick: () -> Unit,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        onClick()
    }
}
