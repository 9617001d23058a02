/*
 * Lazy list item that shows the events banner and passes the hoisted event count through
 * unchanged; the item scope is unused.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.valnoria.mobile.ui.compose.Hoisted

private class CircleListEventsBannerItem(
    private val eventCount: Hoisted<Int>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        EventsBanner(eventCount)
    }
}
