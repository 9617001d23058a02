/*
 * Click handler that launches DrawerOpenAction in the given scope, so a non-suspending callback
 * can start the suspending drawer call.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenDrawerAction(
    private val scope: CoroutineScope,
    private val viewModel: CircleFeedViewModel,
) : () -> Unit {

    override fun invoke() {
        scope.launch(block = DrawerOpenAction(viewModel = viewModel))
    }
}
