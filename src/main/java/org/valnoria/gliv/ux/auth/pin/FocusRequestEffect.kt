package org.valnoria.gliv.ux.auth.pin

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// Requests focus for the pin field and then captures it so that the focus is not lost
fun focusRequestEffect(focusRequester: FocusRequester): suspend CoroutineScope.() -> Unit = {
    focusRequester.requestFocus()
    focusRequester.captureFocus()
}
