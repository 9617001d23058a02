/*
 * Builds a member row's secondary text, and the first matching branch wins. An admin gets only
 * their calling (through preferEmpty). A FLEXIBLE member with a calling gets "calling | note". A
 * member with position data gets the comma-joined position values plus the note. A remaining
 * FLEXIBLE member gets the note alone. Anyone else gets an empty string.
 */
package org.valnoria.gliv.ux.circle.member.list

import android.content.Context
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.MemberType
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.liv.R

fun MemberListViewModel.getMemberListItemDetails(member: Circle.Member, context: Context): String {
    val adminText = context.getString(R.string.circle_member_added_by_administrator)
    return when {
        member.isAdmin -> member.calling.preferEmpty()
        !member.calling.isNullOrBlank() && member.type == MemberType.FLEXIBLE -> member.calling + " | " + adminText
        member.positionData != null -> member.positionData?.map { it.value }?.joinToString() + " | " + adminText
        member.type == MemberType.FLEXIBLE -> adminText
        else -> ""
    }
}
