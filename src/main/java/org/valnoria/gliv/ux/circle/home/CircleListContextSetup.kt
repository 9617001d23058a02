/*
 * Stores the context in the view model's holder, which CircleListContextReset clears later, and
 * pushes the route's user id, if any, into the member id flow.
 */
package org.valnoria.gliv.ux.circle.home

import android.content.Context
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

// Update context with current route
internal class CircleListContextSetup(private val viewModel: CirclesBaseViewModel, private val context: Context, private val route: CircleHomeRoute) {
    suspend fun run() {
        viewModel.contextHolder.set(context)
        route.userId?.let {
            viewModel.memberIdFlow.value = it
        }
    }
}
