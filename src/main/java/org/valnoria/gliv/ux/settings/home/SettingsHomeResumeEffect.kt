/*
 * On each resume, stores the current context in the view model. It then copies a picture-updated
 * flag from the current back stack entry into the model. The returned result does no pause
 * cleanup.
 */
package org.valnoria.gliv.ux.settings.home

import android.content.Context

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import org.valnoria.gliv.ui.base.Navigator

class SettingsHomeResumeEffect(
    private val model: SettingsHomeViewModel,
    private val context: Context,
    private val navigator: Navigator?,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        model.contextFlow.value = context
        // Only touch the flag when a back stack entry with saved state is available
        navigator?.navController?.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            val hasChanged = savedStateHandle.remove<Boolean>("hasUpdatedPicture") ?: false
            model.updatedFlow.value = hasChanged
        }
        return OnPauseOrDisposeResult()
    }
}
