/*
 * Returns true when the user holds UNIT_LEADER or STAKE_LEADER in this circle, or the last members
 * update set isAdministrator, or the given member is an admin.
 */
package org.valnoria.gliv.ux.circle.member.list

import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CircleRole

fun MemberListViewModel.getShowSetStewardAdmin(member: Circle.Member?): Boolean {
    val isStewardOrAdmin = memberRolesFlow.value.contains(CircleRole.UNIT_LEADER)
        || memberRolesFlow.value.contains(CircleRole.STAKE_LEADER)
        || isAdministrator
    return isStewardOrAdmin || member?.isAdmin == true
}
