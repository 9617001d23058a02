/*
 * Collects link lists into the fragment only while the lifecycle owner is at least the given
 * state, restarting collection each time it returns there.
 */
package org.valnoria.gliv.ux.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

@JvmName("_collectLinksWhenStarted")
suspend fun Flow<List<DocumentLink>>.collectWhenStarted(
    lifecycleGroup: LifecycleGroup,
    fragment: EditEventFragment,
    state: Lifecycle.State
): Unit = lifecycleGroup.lifecycleOwner.repeatOnLifecycle(state) {
    collectLinks(fragment)
}
