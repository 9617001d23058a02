/*
 * Reports whether any listed row has non-empty position data or a FLEXIBLE member, using
 * membersFlow's current value.
 */
package org.valnoria.gliv.ux.circle.member.list

import org.valnoria.gliv.model.data.MemberType

fun MemberListViewModel.showPositionColumn(): Boolean =
    membersFlow.value.any { it.circleMember?.positionData?.isNotEmpty() == true || it.circleMember?.type == MemberType.FLEXIBLE }
