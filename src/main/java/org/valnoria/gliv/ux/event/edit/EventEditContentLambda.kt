/*
 * Composable wrapper that renders EventEditContent with the state and Modifier fixed at
 * construction, so every recomposition applies the same modifier.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class EventEditContentLambda(
    private val state: EventEditState,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        EventEditContent(
            state = state, modifier = modifier,
        )
    }
}
