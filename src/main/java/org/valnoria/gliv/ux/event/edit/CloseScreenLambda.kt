/*
 * Closes a screen by setting the given Boolean state to false and then popping the back stack.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ui.base.Navigator

class CloseScreenLambda(
    private val state: MutableState<Boolean>,
    private val navigator: Navigator?,
) : () -> Unit {

    override fun invoke() {
        // The flag is cleared even when navigator is null and no navigation happens.
        state.value = false
        navigator?.popBackStack()
    }
}
