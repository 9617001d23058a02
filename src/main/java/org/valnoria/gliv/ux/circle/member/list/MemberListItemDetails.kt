package org.valnoria.gliv.ux.circle.member.list

import android.content.Context
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.MemberType
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.liv.R

/**
 * Branch order matters: admins show only their calling, a FLEXIBLE member with a calling shows it
 * before position data is considered, and non-admin text ends with the admin note.
 */
fun MemberListViewModel.getMemberListItemDetails(m: Circle.Member, context: Context): String {
    val adminText = context.getString(R.string.circle_member_added_by_administrator)
    val positionText = when {
        m.isAdmin -> m.calling.preferEmpty()
        !m.calling.isNullOrBlank() && m.type == MemberType.FLEXIBLE -> m.calling + " | " + adminText
        // Values are joined with ", ", e.g. "Clerk, Teacher | " followed by the admin note.
        m.positionData != null -> m.positionData?.map { it.value }?.joinToString() + " | " + adminText
        m.type == MemberType.FLEXIBLE -> adminText
        else -> ""
    }
    return positionText
}
