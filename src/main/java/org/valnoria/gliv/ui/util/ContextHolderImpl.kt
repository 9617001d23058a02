/*
 * Keeps the current Context in a StateFlow that starts as the Application. set replaces it, reset
 * restores the Application, and collectors observe the latest value.
 */
package org.valnoria.gliv.ui.util

import android.app.Application
import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ContextHolderImpl @Inject constructor(
    private val safeContext: Application,
) {
    private val _contextFlow = MutableStateFlow<Context>(safeContext)

    val contextFlow = _contextFlow.asStateFlow()

    fun reset() {
        set(safeContext)
    }

    fun set(context: Context) {
        _contextFlow.value = context
    }
}
