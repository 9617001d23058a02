/*
 * One single-argument callback shared by two unrelated uses, with the meaning of target and arg
 * picked by variant. Both casts are unchecked, so a caller must pair each variant with the
 * matching types. Passing a ThoughtListState with variant 0, or coordinates with any other
 * variant, throws ClassCastException at invoke time.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.ui.layout.LayoutCoordinates
import org.valnoria.gliv.ux.thought.list.ThoughtListState
import org.valnoria.gliv.ux.thought.main.ThoughtItem

// Variant 0 updates the swipe anchors from the measured layout; any other variant selects a thought.
internal class EventsPanelDragOrSelect(private val target: Any, private val variant: Int): (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any) {
        when (variant) {
            0 -> {
                val coordinates = arg as LayoutCoordinates
                (target as AnchoredDraggableState<CoverState>).updateAnchors(
                    DraggableAnchors {
                        CoverState.Covered at 0f
                        // Uncovered sits left of Covered by 1.25 times the measured width; a
                        // 400px-wide layout puts it at -500px.
                        CoverState.Uncovered at coordinates.size.width * -1.25f
                    },
                )
            }
            else -> {
                val state = target as ThoughtListState
                // Selection mode is switched on before the thought is chosen, so the thought is
                // picked while selection mode is active.
                state.onSelectState(true)
                state.onSelectThought(arg as ThoughtItem)
            }
        }
    }
}
