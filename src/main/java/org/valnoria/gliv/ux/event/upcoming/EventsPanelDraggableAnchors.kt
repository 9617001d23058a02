/*
 * Anchor builder that places Covered at offset 0 and Uncovered at minus 1.25 times the given
 * layout width. The rule matches variant 0 of EventsPanelDragOrSelect.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.ui.layout.LayoutCoordinates

internal class EventsPanelDraggableAnchors(private val coordinates: LayoutCoordinates): (DraggableAnchorsConfig<CoverState>) -> Unit {
    override fun invoke(dragContext: DraggableAnchorsConfig<CoverState>) {
        dragContext.apply {
            CoverState.Covered at 0f
            // The width is in pixels, so a 320px layout yields an Uncovered anchor at -400px.
            CoverState.Uncovered at coordinates.size.width * -1.25f
        }
    }
}
