/*
 * Collects invited circles each time the owner's lifecycle reaches the given state and stops below
 * it. The call suspends until the lifecycle is destroyed.
 */
package org.valnoria.gliv.ux.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.mobile.ext.LifecycleGroup

internal suspend fun LifecycleGroup.collectInvitedCirclesWhen(lifecycleState: Lifecycle.State, invitedCirclesFlow: Flow<List<CircleSummary>>, fragment: EditEventFragment) {
    lifecycleOwner.repeatOnLifecycle(lifecycleState) { collectInvitedCircles(invitedCirclesFlow, fragment) }
}
