/*
 * Feeds rendition values to the model only while the lifecycle owner is at least the given state;
 * repeatOnLifecycle cancels collection below it and restarts it.
 */
package org.valnoria.gliv.ux.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

@JvmName("_collectRenditionsWhenStarted")
suspend fun Flow<String?>.collectWhenStarted(
    lifecycleGroup: LifecycleGroup,
    model: EditEventViewModel,
    state: Lifecycle.State
): Unit = lifecycleGroup.lifecycleOwner.repeatOnLifecycle(state) {
    collectRenditions(model)
}
