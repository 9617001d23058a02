package org.valnoria.mobile.ui.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.Saver

/**
 * Right-side drawer state backed by a SwipeableState; confirmStateChange can veto a transition by
 * returning false, and defaults to allowing all.
 */
@OptIn(ExperimentalMaterialApi::class)
class DrawerEndState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = { true }
) {
    // Internal so the drawer composable can bind its swipe gesture to the same state these methods
    // animate.
    internal val swipeableState = SwipeableState(
        initialValue = initialValue,
        animationSpec = AnimationSpec,
        confirmStateChange = confirmStateChange,
    )

    // Open and closed follow the settled value, so during an animation they report the starting
    // side, not the target.
    val isOpen get() = currentValue == DrawerValue.Open
    val isClosed get() = currentValue == DrawerValue.Closed
    val currentValue get() = swipeableState.currentValue
    val isAnimationRunning get() = swipeableState.isAnimationRunning

    /**
     * Open the drawer with animation and suspend until it if fully opened or animation has been
     * cancelled. This method will throw [CancellationException] if the animation is
     * interrupted
     */
    suspend fun open() = animateTo(DrawerValue.Open, AnimationSpec)

    /**
     * Close the drawer with animation and suspend until it if fully closed or animation has been
     * cancelled. This method will throw [CancellationException] if the animation is
     * interrupted
     */
    suspend fun close() = animateTo(DrawerValue.Closed, AnimationSpec)

    /**
     * Set the state of the drawer with specific animation
     *
     * @param targetValue The new value to animate to.
     * @param anim The animation spec to use.
     */
    @ExperimentalMaterialApi
    suspend fun animateTo(targetValue: DrawerValue, anim: AnimationSpec<Float>) =
        swipeableState.animateTo(targetValue, anim)

    /**
     * Set the state without any animation and suspend until it's set
     *
     * @param targetValue The new target value
     */
    @ExperimentalMaterialApi
    suspend fun snapTo(targetValue: DrawerValue) = swipeableState.snapTo(targetValue)

    /**
     * The target value if an animation were to finish smoothly. If an animation is
     * in progress, this will return the target anchor that we're animating towards. If no
     * animation is running, this will become the [currentValue].
     */
    @ExperimentalMaterialApi
    val targetValue: DrawerValue get() = swipeableState.targetValue

    /**
     * The current position (in pixels) of the drawer sheet.
     */
    @ExperimentalMaterialApi
    val offset: State<Float> get() = swipeableState.offset

    // Only currentValue is saved, so an in-flight animation restores to its starting value and
    // confirmStateChange must be supplied again on restore.
    companion object {
        /**
         * The default [Saver] implementation for [DrawerEndState].
         */
        fun Saver(confirmStateChange: (DrawerValue) -> Boolean) = Saver<DrawerEndState, DrawerValue>(
            save = { it.currentValue },
            restore = {
                DrawerEndState(
                    initialValue = it,
                    confirmStateChange = confirmStateChange,
                )
            }
        )
    }
}
