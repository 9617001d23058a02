/*
 * Callable that sets all four area-of-growth flags to true, whatever their current values.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

internal class SelectAllAreasOfGrowth(
    private val spiritual: MutableState<Boolean>,
    private val social: MutableState<Boolean>,
    private val physical: MutableState<Boolean>,
    private val intellectual: MutableState<Boolean>,
): () -> Unit {

    /**
     * Unlike the toggles, this never deselects, so a second call leaves all four flags true.
     */
    override fun invoke() {
        spiritual.value = true
        social.value = true
        physical.value = true
        intellectual.value = true
    }

}
