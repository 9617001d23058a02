/*
 * Adapts EventDetailPanel into a composable lambda that takes PaddingValues. It applies those
 * values as padding, so the panel stays inside the space the surrounding layout leaves free.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class EventDetailScreenPaddingLambda(
    private val state: EventDetailState,
) : @Composable ((PaddingValues) -> Unit) {

    @Composable
    override fun invoke(values: PaddingValues) {
        EventDetailPanel(
            state = state,
            modifier = Modifier.padding(values),
        )
    }

}
