/*
 * On resume, reads and clears the crop outcome flags stored on the photo route's back-stack entry,
 * then loads that result into the view model inside a coroutine.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.Navigator

internal class CropResultLifecycleEffect(
    private val navigator: Navigator?,
    private val scope: CoroutineScope,
    private val model: ProfilePhotoViewModel,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override operator fun invoke(effectScope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        val qualifiedName = ProfilePhotoRoute::class.qualifiedName
        // A null navigator or class name gives no entry; otherwise the first route containing the
        // name matches.
        val entry = navigator?.navController?.visibleEntries?.value?.find { qualifiedName != null && it.destination.route?.contains(other = qualifiedName) == true }
        // Removing a flag also clears it, so each result is read once; missing counts as false.
        val cancelled = entry?.savedStateHandle?.remove<Boolean>(key = "Cancelled") == true
        val cropped = entry?.savedStateHandle?.remove<Boolean>(key = "Cropped") == true
        // Still runs when both flags are false.
        scope.launch {
            loadCropResult(
                viewModel = model,
                cancel = cancelled,
                update = cropped,
            )
        }
        return OnPauseOrDisposeResult()
    }
}
