/*
 * Resume effect that reads results left in the current back stack entry's SavedStateHandle by the
 * link and location screens and applies them to EventEditViewModel. Saved and deleted links go to
 * the add and delete link lambdas, and a location result updates location, address, latitude and
 * longitude. If the navigator, controller, entry or handle is null, nothing is applied. The
 * pause-or-dispose handler it returns does nothing.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.util.ext.consume

class LifecycleEffectLambda(
    private val navigator: Navigator?,
    private val model: EventEditViewModel,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {

    override fun invoke(lifecycleResumePauseEffectScope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        // Apply results handed back by the link and location screens
        navigator?.navController?.currentBackStackEntry?.savedStateHandle?.also { stateHandle ->
            stateHandle.consume(
                "linkSave",
                { EventEditViewModelAddLinkLambda(model).invoke(it as EventLink) }
            )
            stateHandle.consume(
                "linkDelete",
                { EventEditViewModelDeleteLinkLambda(model).invoke(it as EventLink) }
            )
            // remove takes the result out of the handle, so a location is applied only once; a
            // null result means none was saved.
            stateHandle.remove<EventEditViewModel.LocationResult>("locationSave")?.also {
                model.setLocation(it.location)
                model.setAddress(it.address)
                // Coordinates are written straight into the flows instead of going through setter
                // methods like location and address.
                model.latFlow.value = it.latitude
                model.lngFlow.value = it.longitude
            }
        }
        return lifecycleResumePauseEffectScope.onPauseOrDispose {
        }
    }
}
