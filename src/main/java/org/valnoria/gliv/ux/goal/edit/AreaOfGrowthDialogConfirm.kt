/*
 * Closes the area-of-growth dialog, then passes the four flag states' current values to onConfirm
 * in A-to-D order.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

class AreaOfGrowthDialogConfirm(
    val onDismiss: () -> Unit,
    val onConfirm: (A: Boolean, B: Boolean, C: Boolean, D: Boolean) -> Unit,
    val flagA: MutableState<Boolean>,
    val flagB: MutableState<Boolean>,
    val flagC: MutableState<Boolean>,
    val flagD: MutableState<Boolean>,
) {
    operator fun invoke() {
        onDismiss()
        // The flags are read after onDismiss, so any change it makes to them reaches onConfirm.
        onConfirm(flagA.value, flagB.value, flagC.value, flagD.value)
    }
}
