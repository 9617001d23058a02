package org.valnoria.gliv.ux.discover.home

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.valnoria.gliv.ui.base.Navigator

/**
 * Starts on lifecycle start and undoes its work in onStopOrDispose. The job and the saved-state
 * handle therefore live only while the screen is at least started.
 */
@Suppress("ktlint:standard:function-naming")
private fun DiscoverHomeScreenLambda19(
    model: DiscoverHomeViewModel,
    navigator: Navigator?,
): LifecycleStartStopEffectScope.() -> LifecycleStopOrDisposeEffectResult =
    {
        model.savedStateHandleFlow.value = navigator?.navController?.currentBackStackEntry?.savedStateHandle
        model.prefsJob?.cancel()
        model.prefsJob =
            combine(
                model.userPrefs.showAllContentFlow,
                model.userPrefs.showSpiritualFlow,
                model.userPrefs.showPhysicalFlow,
                model.userPrefs.showIntellectualFlow,
                model.userPrefs.showSocialFlow,
            ) { showAllContent, showSpiritual, showPhysical, showIntellectual, showSocial ->
                model.prefsFlow.value = showAllContent || showSpiritual || showPhysical || showIntellectual || showSocial
            }.launchIn(model.viewModelScope)

        // Tell the user once per session that they are offline
        if (!model.networkUtil.isConnected() && model.sessionPrefs.showConnectionNotice == true) {
            // Clear the flag before showing the toast, so the notice appears at most once while
            // the flag stays false.
            model.sessionPrefs.showConnectionNotice = false
            model.showToast({ ContentRes.string.no_connection }, true)
        }

        onStopOrDispose {
            // Clearing the handle on stop keeps the model from holding a back-stack entry the
            // screen no longer shows.
            model.savedStateHandleFlow.value = null
            model.prefsJob?.cancel()
        }
    }
