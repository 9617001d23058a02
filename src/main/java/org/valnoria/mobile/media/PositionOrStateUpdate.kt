/*
 * A function object with two modes, and target must match the chosen mode or a cast throws
 * ClassCastException. In mode 0 it returns an updated PlayState; in any other mode it writes into
 * a Compose state and returns Unit.
 */
package org.valnoria.mobile.media

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

public class PositionOrStateUpdate(
    private val target: Any,
    // 0 applies a Player.PositionInfo to a PlayState, anything else writes a Boolean into a MutableState
    private val classId: Int,
) : (Any?) -> Any? {

    private fun updatePosition(state: PlayState): PlayState {
        // Only currentPosition changes. For example, a contentPositionMs of 15000 gives a copy at
        // position 15000 with the index, items and flags unchanged.
        val contentPositionMs = (target as Player.PositionInfo).contentPositionMs
        return state.copy(currentPosition = contentPositionMs)
    }

    public override operator fun invoke(value: Any?): Any? {
        when(classId) {
            0 -> return updatePosition(value as PlayState)
            else -> return updateValue(value as Boolean)
        }
    }

    /**
     * Returns Unit, which invoke passes back as its result.
     */
    private fun updateValue(value: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (target as MutableState<Boolean>).value = value
    }
}
