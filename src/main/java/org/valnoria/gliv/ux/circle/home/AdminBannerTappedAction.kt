/*
 * Two no-argument callbacks: one logs a banner tap and moves the shared panel state to the
 * needs-attention tab, the other opens reflection editing for one goal.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.circle.list.CircleTab
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute

internal class AdminBannerTappedAction(private val viewModel: CircleHomeViewModel, private val state: MutableState<CirclePanelsState>) : () -> Unit {
    override fun invoke() {
        viewModel.analytics.postEvent("Admin Banner Tapped")
        // Setting circleId to null closes any open circle while switching tabs.
        state.value = state.value.copy(circleId = null, selectedTab = CircleTab.NeedsAttention)
    }
}

internal class ReflectionEditAction(private val navigator: Navigator?, private val goalId: String) : () -> Unit {
    override fun invoke() {
        // With no navigator the tap is ignored.
        navigator?.navigateSafely(ReflectionEditRoute(goalId = goalId))
    }
}
