/*
 * Callable that flips the shared intellectual flag, so Compose readers of that state recompose.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

internal class IntellectualToggle(
    private val intellectual: MutableState<Boolean>,
): () -> Unit {

    override fun invoke() {
        intellectual.value = intellectual.value.not()
    }
}
