/*
 * Composable wrapper for the EventEditScreen overload that takes the route, the edit view model
 * and the circle-selection view model, all captured at construction.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composable
import org.valnoria.gliv.ux.circle.share.SelectCirclesViewModel

class EventEditRouteScreenLambda(
    private val route: EventEditRoute,
    private val model: EventEditViewModel,
    private val selectModel: SelectCirclesViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EventEditScreen(route, model, selectModel)
    }
}
