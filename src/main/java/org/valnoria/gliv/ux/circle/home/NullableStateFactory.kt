/*
 * Each call creates a new mutable state for an optional callback, starting empty.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class NullableStateFactory : () -> MutableState<(() -> Unit)?> {
    override fun invoke() = mutableStateOf(null)
}
