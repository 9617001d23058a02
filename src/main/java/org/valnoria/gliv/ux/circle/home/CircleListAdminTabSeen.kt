/*
 * Sets the view model's admin-tab-shown flag when the given state's selected tab is
 * needs-attention; other tabs leave the flag unchanged.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.ux.circle.list.CircleTab

// Mark admin list as seen
internal class CircleListAdminTabSeen(private val state: CirclePanelsState, private val viewModel: CirclesBaseViewModel) {
    suspend fun run() {
        if (state.selectedTab == CircleTab.NeedsAttention) {
            viewModel._hasShownAdminTab.value = true
        }
    }
}
