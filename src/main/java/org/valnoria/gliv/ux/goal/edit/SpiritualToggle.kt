/*
 * Callable that flips the shared spiritual flag on each call, true to false and back.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

internal class SpiritualToggle(
    private val spiritual: MutableState<Boolean>,
): () -> Unit {

    override fun invoke() {
        spiritual.value = spiritual.value.not()
    }

}
