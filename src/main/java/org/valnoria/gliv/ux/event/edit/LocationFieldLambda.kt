/*
 * Composable wrapper for LocationField that passes the location text flow and the no-argument
 * uiState callback.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow

class LocationFieldLambda(
    private val flow: StateFlow<String>,
    private val uiState: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LocationField(flow, uiState)
    }
}
