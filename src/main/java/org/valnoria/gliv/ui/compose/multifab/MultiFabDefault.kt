/*
 * Shared constants for the multi-action button's expand and collapse animation: start and end
 * values for position, rotation and alpha, one duration, and the labels given to each transition
 * and animation.
 */
package org.valnoria.gliv.ui.compose.multifab

object MultiFabDefault {
    const val INITIAL_TRANSITION_POSITION = 0f
    const val FINAL_SCALE_TRANSITION_POSITION = 56f

    const val INITIAL_TRANSITION_ROTATION = 0f
    const val FINAL_TRANSITION_ROTATION = 45f

    const val INITIAL_TRANSITION_POSITION_ALPHA = 0f
    const val FINAL_TRANSITION_ALPHA = 1f

    const val TRANSITION_DURATION = 50

    const val TRANSITION_NAME = "transition"
    const val TRANSITION_NAME_ALPHA = "alpha transition"

    const val ANIMATION_NAME_SCALE = "scale animation"
    const val ANIMATION_NAME_ROTATION = "scale rotation"
}
