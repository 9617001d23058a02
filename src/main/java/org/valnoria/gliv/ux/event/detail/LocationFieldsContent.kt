/*
 * Captures the whole UiState and a callback that takes a UiState, so LocationFields can be called
 * later as a composable lambda.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function2<Landroidx/compose/runtime/Composer;Ljava/lang/Integer;Lkotlin/Unit;>;
internal class LocationFieldsContent(
    private val state: EventDetailViewModel.UiState,
    private val onChange: (EventDetailViewModel.UiState) -> Unit,
) {
    @Composable
    operator fun invoke() {
        LocationFields(state, onChange)
    }
}
