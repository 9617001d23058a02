/*
 * Runs collectEventActions each time the owner's lifecycle reaches the given state and cancels it
 * below that state. The call suspends until the lifecycle is destroyed.
 */
package org.valnoria.gliv.ux.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.ReceiveChannel
import org.valnoria.mobile.ext.LifecycleGroup

internal suspend fun LifecycleGroup.collectEventActionsWhen(lifecycleState: Lifecycle.State, editEventActionFlow: ReceiveChannel<EditEventViewModel.EventEditAction>, fragment: EditEventFragment) {
    lifecycleOwner.repeatOnLifecycle(lifecycleState) { collectEventActions(editEventActionFlow, fragment) }
}
