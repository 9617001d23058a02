/*
 * Sets each of the four area-of-growth flag states to true, whatever their current values.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

class ResetAreaOfGrowthFlags(
    val flagA: MutableState<Boolean>,
    val flagB: MutableState<Boolean>,
    val flagC: MutableState<Boolean>,
    val flagD: MutableState<Boolean>,
) {
    operator fun invoke() {
        flagA.value = true
        flagB.value = true
        flagC.value = true
        flagD.value = true
    }
}
