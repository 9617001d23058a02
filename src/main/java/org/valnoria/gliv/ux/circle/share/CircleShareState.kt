/*
 * Bundles what the circle share screen reads and the actions it triggers into one value.
 */
package org.valnoria.gliv.ux.circle.share

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.ItemReference

/**
 * Message text and reference are writable holders, while canPostFlow is read-only, so its value is
 * set by whoever builds this state.
 */
data class CircleShareState(
    val isSignedIn: Boolean,
    val messageState: MutableState<String>,
    val referenceFlow: MutableStateFlow<ItemReference?>,
    val canPostFlow: StateFlow<Boolean>,
    val postTextLength: Int,
    val selectCirclesState: SelectCirclesState,
    val onShare: () -> Unit,
    val onFinish: () -> Unit
)
