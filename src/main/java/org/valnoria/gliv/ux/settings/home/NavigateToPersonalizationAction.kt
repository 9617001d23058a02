/*
 * Stable no-argument callback that opens PersonalizationRoute through the Navigator. The route
 * always carries PROFILE as its origin, so the destination is told the request came from this
 * screen.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.settings.personalization.PersonalizationRoute
import org.valnoria.gliv.ux.profile.feedprefs.PreferencesOrigin

@Suppress("unused")
@Composable
@ReadOnlyComposable
fun rememberNavigateToPersonalizationAction(navigator: Navigator?): NavigateToPersonalization {
    return NavigateToPersonalizationAction(
        navigator = navigator,
    )
}

@Stable
fun interface NavigateToPersonalization : () -> Unit
private class NavigateToPersonalizationAction(
    private val navigator: Navigator?,
) : NavigateToPersonalization {
    override fun invoke() {
        // A null navigator makes this a no-op. Otherwise a new route is built on every invocation.
        navigator?.navigateSafely(PersonalizationRoute(origin = PreferencesOrigin.PROFILE))
    }
}
