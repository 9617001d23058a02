package org.valnoria.gliv.ux.event.edit

import androidx.lifecycle.compose.LifecycleResumePauseEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.util.ext.consume

class LifecycleEffectLambda(
    private val navigator: Navigator?,
    private val model: EventEditViewModel,
) : (LifecycleResumePauseEffectScope) -> LifecycleResumePauseEffectResult {

    /**
     * Runs on every resume, so results set while this screen was paused are applied once it
     * returns to the front.
     */
    override fun invoke(lifecycleResumePauseEffectScope: LifecycleResumePauseEffectScope): LifecycleResumePauseEffectResult {
        // Apply results handed back by the link and location screens
        navigator?.navController?.currentBackStackEntry?.savedStateHandle?.also { stateHandle ->
            stateHandle.consume(
                "linkSave",
                LinkSaveCallback(model)
            )
            // Delete results are consumed separately from saves, so each kind is handled at most
            // once.
            stateHandle.consume(
                "linkDelete",
                LinkDeleteCallback(model)
            )
            // remove() both reads and clears the result, so the same location is not applied again
            // on a later resume.
            stateHandle.remove<EventEditViewModel.LocationResult>("locationSave")?.also {
                model.location = it.location
                model.address = it.address
                model.latFlow.value = it.latitude
                model.lngFlow.value = it.longitude
            }
        }
        // Nothing needs undoing on pause; the empty block only meets the required return type.
        return lifecycleResumePauseEffectScope.onPauseOrDispose {
        }
    }
}
