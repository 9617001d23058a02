/*
 * Captures a UiState, a Modifier and three callbacks so EventDetailContent can later run as an
 * argument-free composable lambda.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.valnoria.gliv.model.db.user.event.Event

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function2<Landroidx/compose/runtime/Composer;Ljava/lang/Integer;Lkotlin/Unit;>;
internal class EventDetailBodyContent(
    private val state: EventDetailViewModel.UiState,
    private val modifier: Modifier,
    private val onBack: () -> Unit,
    private val onChange: (Event) -> Unit,
    private val onAction: (EventDetailViewModel.UiAction) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments pass positionally in constructor order; a new UiState needs a new wrapper.
        EventDetailContent(state, modifier, onBack, onChange, onAction)
    }
}
