/*
 * Binds a state flow, a list state and a type selector to DrawerActivity, giving a composable
 * lambda that renders the activity section.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ux.circle.sharedList.SharedListState
import org.valnoria.gliv.ux.circle.sharedList.SharedListType

internal class DrawerActivityContent(
    private val flow: StateFlow<*>,
    private val state: SharedListState,
    private val select: (SharedListType) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DrawerActivity(
            list = flow,
            state = state,
            select = select,
        )
    }
}
