package org.valnoria.gliv.ux.circle.member.list

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.MemberItem
import org.valnoria.gliv.model.data.Uuid

/**
 * Screen state for one circle's member list; per-member checks take the member's row or entry and
 * are evaluated by the UI on each call.
 */
data class MemberListState(
    val circleId: Uuid,
    val membersFlow: StateFlow<List<MemberItem>>,
    val showFabFlow: StateFlow<Boolean>,
    val canSeePicture: (MemberItem) -> Boolean,
    val canViewMember: (Circle.Member?) -> Boolean,
    val formatSecondaryField: (Circle.Member, Context) -> String?,
    val hasFlexibleMembers: () -> Boolean,
    val onCircleLeave: () -> Unit
)
