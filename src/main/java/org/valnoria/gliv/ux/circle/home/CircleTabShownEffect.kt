package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ux.circle.list.CircleTab

/**
 * Reports the currently selected tab as shown.
 */
class CircleTabShownEffect(private val state: CircleHomeState, private val selectedTab: CircleTab) {

    suspend operator fun invoke() {
        // Runs as a suspend effect, so it reports the tab each time the effect is launched for it.
        state.onTabShown.invoke(selectedTab)
    }
}
