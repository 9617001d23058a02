/*
 * Each invocation returns a new Compose MutableState of Boolean that starts out false.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private class FalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
