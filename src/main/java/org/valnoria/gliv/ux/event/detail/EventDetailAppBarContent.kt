/*
 * Holds the app bar's arguments so EventDetailAppBar can be called later as a composable lambda
 * with exactly these values; every field is a val, so new values need a new instance.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable

/**
 * Restarts EventDetailAppBar when its recompose scope is invalidated.
 */
// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function2<Landroidx/compose/runtime/Composer;Ljava/lang/Integer;Lkotlin/Unit;>;
internal class EventDetailAppBarContent(
    private val title: String,
    private val showNavigation: Boolean,
    private val subtitle: String,
    private val onNavigate: () -> Unit,
    private val firstUiStateCallback: () -> Unit,
    private val secondUiStateCallback: () -> Unit,
    private val seventhUiStateCallback: () -> Unit,
    private val sixthUiStateCallback: () -> Unit,
    private val onAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The nine captured values go in positionally, in the same order as the fields, where the
        // seventh callback comes before the sixth.
        EventDetailAppBar(
            title, showNavigation, subtitle, onNavigate,
            firstUiStateCallback,
            secondUiStateCallback,
            seventhUiStateCallback,
            sixthUiStateCallback,
            onAction,
        )
    }
}
