/*
 * Commits the crop when invoked: a coroutine on the given scope awaits state.onCommit(), pops the
 * back stack on success and otherwise shows the processing-failed toast; with a null navigator,
 * nothing visible happens either way.
 */
package org.valnoria.gliv.ux.media.image.crop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.base.Navigator

internal class CropCommitAction(
    private val scope: CoroutineScope,
    private val state: ImageCropState,
    private val navigator: Navigator?
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (state.onCommit()) {
                navigator?.popBackStack()
            } else {
                navigator?.showToast({ context -> context.getString(R.string.processing_failed) }, true)
            }
        }
    }
}
