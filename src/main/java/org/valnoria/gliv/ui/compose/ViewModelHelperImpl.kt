/*
 * Holds a view model's dialog state as a StateFlow, where null means no dialog, and a one-slot
 * toast channel that ToastHandler drains; coroutineScope must be assigned before showToast runs.
 */
package org.valnoria.gliv.ui.compose

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ViewModelHelperImpl {
    lateinit var coroutineScope: CoroutineScope

    private val _dialogUiStateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    val dialogUiStateFlow = _dialogUiStateFlow.asStateFlow()

    /**
     * Shows the dialog the state describes; null closes it.
     */
    fun setDialogUiState(dialogUiState: Any?) {
        _dialogUiStateFlow.value = dialogUiState
    }

    /**
     * With capacity 1, a second toast waits in its launched coroutine until the first is received,
     * so callers never block.
     */
    val toastChannel = Channel<ToastItem>(1)

    fun showToast(text: Context.() -> String) {
        coroutineScope.launch {
            toastChannel.send(ToastItem(text))
        }
    }
}
