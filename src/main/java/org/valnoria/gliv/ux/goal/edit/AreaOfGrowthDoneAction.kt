/*
 * Callable that runs the dismiss callback, then passes the four flags to onChange in spiritual,
 * social, physical, intellectual order.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

internal class AreaOfGrowthDoneAction(
    private val onDismiss: () -> Unit,
    private val onChange: (Boolean, Boolean, Boolean, Boolean) -> Unit,
    private val spiritual: MutableState<Boolean>,
    private val social: MutableState<Boolean>,
    private val physical: MutableState<Boolean>,
    private val intellectual: MutableState<Boolean>,
): () -> Unit {

    override fun invoke() {
        onDismiss()
        // The flags are read at invoke time, so toggles made after construction are included.
        onChange(spiritual.value, social.value, physical.value, intellectual.value)
    }

}
