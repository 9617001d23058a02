/*
 * Builds a new observable panel state with default values on each call, so separate callers never
 * share one instance.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private class ThoughtPanelsStateInit : () -> MutableState<ThoughtPanelsState> {
    override fun invoke(): MutableState<ThoughtPanelsState> {
        return mutableStateOf(ThoughtPanelsState())
    }
}
