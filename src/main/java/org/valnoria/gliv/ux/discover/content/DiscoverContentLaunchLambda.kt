/*
 * Turns the favorite toggle into a no-argument callback. Each call launches a coroutine in the
 * given scope that suspends in handleFavoriteStateToggle, so the caller returns at once.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.Navigator

internal class DiscoverContentLaunchLambda(
    private val scope: CoroutineScope,
    private val state: DiscoverContentState,
    private val navigator: Navigator?
) : Function0<Unit> by {
    /**
     * The coroutine's lifetime follows the scope, so cancelling the scope also cancels a toggle
     * that is still running.
     */
    scope.launch {
        state.handleFavoriteStateToggle(navigator)
    }
}

/** The app bar's favorite button: toggles the favorite and reports the result. */
internal fun DiscoverContentState.screenFavoriteAction(scope: CoroutineScope, navigator: Navigator?): () -> Unit =
    DiscoverContentLaunchLambda(scope, this, navigator)
