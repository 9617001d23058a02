package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.Navigator

internal class DiscoverContentLaunchLambda(
    private val scope: CoroutineScope,
    private val state: DiscoverContentState,
    private val navigator: Navigator
) : Function0<Unit> by {
    /**
     * Each invocation launches a new coroutine; repeated taps can run several action jobs at once.
     */
    scope.launch {
        state.discoverContentActionJob(navigator)
    }
}
