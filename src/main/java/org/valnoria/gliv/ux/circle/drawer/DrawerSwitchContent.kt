/*
 * Chooses between two composables by classId. Its three arguments are held as Any and are only
 * cast when the lambda is invoked, so their meaning depends on the branch.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ux.circle.sharedList.SharedListState
import org.valnoria.gliv.ux.circle.sharedList.SharedListType
import org.valnoria.gliv.ux.event.upcoming.EventsAllTabs
import org.valnoria.gliv.ux.event.upcoming.EventsTabs

private class DrawerSwitchContent(
    private val classId: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // classId 0 renders DrawerDiscover from a flow, a list state and a selector, in that
        // order. Any other value renders EventsTabs from tabs, a tab callback and a modifier. An
        // argument of the wrong type throws ClassCastException at render time.
        when (classId) {
            0 -> DrawerDiscover(
                list = first as StateFlow<List<DiscoverPostUi>>,
                state = second as SharedListState,
                select = third as (SharedListType) -> Unit
            )
            else -> EventsTabs(
                tabs = first as EventsAllTabs,
                events = second as (EventsAllTabs) -> Unit,
                modifier = third as Modifier,
            )
        }
    }
}
