/*
 * Holds fixed composable lambdas as top-level values, each built once when the file's values are
 * initialized: progress indicators with default or circle shape, selected or not, and two that
 * emit nothing.
 */
package org.valnoria.gliv.ui.compose.progress

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable

internal val circleProgressIndicator: @Composable () -> Unit = {
    ProgressIndicator(
        shape = CircleShape
    )
}

internal val defaultProgressIndicator: @Composable () -> Unit = {
    ProgressIndicator()
}

internal val emptyContent: @Composable () -> Unit = {
}

/**
 * Same as circleProgressIndicator, but passes selected = true explicitly.
 */
internal val enabledCircleProgressIndicator: @Composable () -> Unit = {
    ProgressIndicator(
        shape = CircleShape,
        selected = true
    )
}

internal val enabledProgressIndicator: @Composable () -> Unit = {
    ProgressIndicator(
        selected = true
    )
}

/**
 * Emits nothing, the same as emptyContent.
 */
internal val secondEmptyContent: @Composable () -> Unit = {
}
