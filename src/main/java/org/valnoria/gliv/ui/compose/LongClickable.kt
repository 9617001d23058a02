package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Calls onLongClick on a long press and leaves plain taps alone.
 */
fun Modifier.longClickable(onLongClick: () -> Unit): Modifier =
    pointerInput(onLongClick) {
        detectTapGestures(onLongPress = { onLongClick() })
    }
