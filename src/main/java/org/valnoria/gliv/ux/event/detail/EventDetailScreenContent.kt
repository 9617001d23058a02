/*
 * Binds a route and a view model so EventDetailScreen can be called later as a composable lambda
 * that takes no arguments.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.Composable

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function2<Landroidx/compose/runtime/Composer;Ljava/lang/Integer;Lkotlin/Unit;>;
internal class EventDetailScreenContent(
    private val route: EventDetailRoute,
    private val model: EventDetailViewModel,
) {
    @Composable
    operator fun invoke() {
        EventDetailScreen(route, model)
    }
}
