/*
 * Stable no-argument callback that, when invoked, asks the Navigator to open FeedbackRoute, built
 * with a null argument, through navigateSafely.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.settings.feedback.FeedbackRoute

@Suppress("unused")
@Composable
@ReadOnlyComposable
fun rememberNavigateToFeedbackAction(navigator: Navigator?): NavigateToFeedback {
    return NavigateToFeedbackAction(
        navigator = navigator,
    )
}

@Stable
fun interface NavigateToFeedback : () -> Unit
private class NavigateToFeedbackAction(
    private val navigator: Navigator?,
) : NavigateToFeedback {
    override fun invoke() {
        // When the navigator is null, the safe call skips navigation and invoking the action does
        // nothing.
        navigator?.navigateSafely(FeedbackRoute(null))
    }
}
