/*
 * Loads content for a route unless the view model already holds content items for that same route
 * and an article.
 */
package org.valnoria.gliv.ux.discover.content

import android.content.Context

class UiStateLoader(
    private val viewModel: DiscoverContentViewModel,
    private val route: DiscoverContentRoute,
    private val context: Context,
) {
    suspend fun load() {
        viewModel.clearContentFlow.value = false

        val argsScreen = viewModel.argsFlow.value

        // Loading is skipped only when the route equals the stored args, an article exists and the
        // current items list is non-empty.
        val reload = if (route == argsScreen && viewModel.article != null) {
            viewModel._contentItemsFlow.value
        } else {
            null
        }
        // A null or empty reload value records the route as the new args before calling
        // loadContent with its external link.
        if (reload.isNullOrEmpty()) {
            viewModel.argsFlow.value = route
            viewModel.loadContent(context, route.externalLink)
        }

    }
}
