/*
 * Runs menu invalidation for the Boolean flow only while the lifecycle owner is at least the given
 * state, resubscribing on each re-entry.
 */
package org.valnoria.gliv.ux.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

@JvmName("_collectMenuWhenStarted")
suspend fun Flow<Boolean>.collectWhenStarted(
    lifecycleGroup: LifecycleGroup,
    fragment: EditEventFragment,
    state: Lifecycle.State
): Unit = lifecycleGroup.lifecycleOwner.repeatOnLifecycle(state) {
    collectMenuFlow(fragment)
}
