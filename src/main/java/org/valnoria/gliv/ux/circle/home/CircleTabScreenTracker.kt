/*
 * Reports a screen view for each tab: Conversations gets its own screen name, and every other tab
 * is reported as the activity list.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ux.circle.list.CircleTab

internal class CircleTabScreenTracker(private val viewModel: CircleHomeViewModel) : (CircleTab) -> Unit {
    override fun invoke(tab: CircleTab) {
        viewModel.analytics.postScreen(if (tab == CircleTab.Conversations) "Conversations Tab" else "Activity List View Tab")
    }
}
