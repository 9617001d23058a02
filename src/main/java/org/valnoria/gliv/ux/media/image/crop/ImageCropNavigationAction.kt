/*
 * Provides the crop screen's cancel action and a helper that runs two actions in sequence. The
 * cancel action reports CropResult.Cancelled through state.returnResult, then pops the back stack.
 */
package org.valnoria.gliv.ux.media.image.crop

import org.valnoria.gliv.ui.base.Navigator

internal class ImageCropNavigationAction(
    private val state: ImageCropState,
    private val navigator: Navigator?
) : () -> Unit {
    override fun invoke() {
        // The result is sent before popping, and it is sent even when navigator is null.
        state.returnResult.invoke(CropResult.Cancelled)
        navigator?.popBackStack()
    }
}

// Runs two actions one after the other
internal class ChainedAction(
    private val first: () -> Unit,
    private val second: () -> Unit
) : () -> Unit {
    /**
     * second starts only after first returns; if first throws, second does not run.
     */
    override fun invoke() {
        first.invoke()
        second.invoke()
    }
}
