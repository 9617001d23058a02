/*
 * Tab selection handler that passes each chosen CircleFeedTab straight to the state's
 * onSelectCircleFeedTab.
 */
package org.valnoria.gliv.ux.circle.feed

import org.valnoria.gliv.ux.circle.list.CircleFeedTab

class SelectFeedTabAction(
    val state: CircleFeedState
) : (CircleFeedTab) -> Unit {
    override fun invoke(tab: CircleFeedTab) {
        state.onSelectCircleFeedTab.invoke(tab)
    }
}
