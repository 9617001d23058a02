/*
 * Lets a drawer sheet's column fill itself by invoking this object in a ColumnScope, which shows
 * DrawerContents for the shared state.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class DrawerSheetContent(
    private val state: CircleFeedDrawerState,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        DrawerContents(state = state)
    }
}
