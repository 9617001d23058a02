/*
 * Binds a flow of media items, a list state and a selector to DrawerMedia, so the media section
 * can be passed around as a composable lambda.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ux.circle.sharedList.SharedListState
import org.valnoria.gliv.ux.circle.sharedList.SharedListType

internal class DrawerMediaContent(
    private val flow: StateFlow<List<MediaUi>>,
    private val state: SharedListState,
    private val select: (SharedListType) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DrawerMedia(
            list = flow,
            state = state,
            select = select
        )
    }
}
