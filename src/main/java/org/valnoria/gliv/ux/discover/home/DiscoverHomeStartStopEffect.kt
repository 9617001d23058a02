package org.valnoria.gliv.ux.discover.home

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import org.valnoria.gliv.ui.base.Navigator

/**
 * Starts on lifecycle start and undoes its work in onStopOrDispose. The prefs job and the saved-state
 * handle therefore live only while the screen is at least started.
 */
@Suppress("ktlint:standard:function-naming")
private fun DiscoverHomeStartStopEffect(
    model: DiscoverHomeViewModel,
    navigator: Navigator?,
): LifecycleStartStopEffectScope.() -> LifecycleStopOrDisposeEffectResult =
    {
        model.onStart(navigator)

        onStopOrDispose {
            model.onStop()
        }
    }
