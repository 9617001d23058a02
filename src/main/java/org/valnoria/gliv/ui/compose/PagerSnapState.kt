/*
 * Holds the observable drag flag and the first visible item's index and offset, which
 * PagerSnapNestedScrollConnection writes.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class PagerSnapState {
    val isSwiping = mutableStateOf(false)
    val firstVisibleItemIndex = mutableIntStateOf(0)
    val offsetInfo = mutableIntStateOf(0)
}
