/*
 * Scrolls a ScrollState to its end when scrollToBottom is true and otherwise returns at once.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.delay

internal suspend fun scrollContentToBottom(
    scrollToBottom: Boolean,
    scrollState: ScrollState,
) {
    if (!scrollToBottom) return
    // Short pause before reading the current scroll range
    delay(100)
    // The remaining distance is used, so a max of 800 at value 300 scrolls by 500, and at the end
    // it is zero.
    val scrollDistance = scrollState.maxValue - scrollState.value
    scrollState.scrollBy(scrollDistance.toFloat())
}
