/*
 * Callable that flips the shared physical flag on each call, true to false and back.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

internal class PhysicalToggle(
    private val physical: MutableState<Boolean>,
): () -> Unit {

    override fun invoke() {
        physical.value = physical.value.not()
    }
}
