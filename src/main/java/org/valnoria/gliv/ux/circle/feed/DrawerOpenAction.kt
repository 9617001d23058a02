/*
 * Suspend block that can be launched in a coroutine scope and tells the view model to open the
 * drawer.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.CoroutineScope

internal class DrawerOpenAction(
    private val viewModel: CircleFeedViewModel,
) : suspend CoroutineScope .() -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.drawerOpen()
    }
}
