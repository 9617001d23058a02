package org.valnoria.gliv.ux.circle.member.list

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Uuid

/**
 * Screen state for one circle's member list; per-member checks take the member's Uuid and are
 * evaluated by the UI on each call.
 */
data class MemberListState(
    val circleId: Uuid,
    val membersFlow: StateFlow<*>,
    val showFabFlow: StateFlow<Boolean>,
    val canSeePicture: (Uuid) -> Boolean,
    val canViewMember: (Uuid) -> Boolean,
    val formatSecondaryField: (Uuid) -> String?,
    val hasFlexibleMembers: () -> Boolean,
    val onCircleLeave: () -> Unit
)
