/*
 * Models one row in a circle member list, where type picks a header, toggle or member row.
 */
package org.valnoria.gliv.model.data

import org.valnoria.gliv.R

data class MemberItem(
    val type: Type = Type.ITEM,
    val circleMember: Circle.Member? = null,
    val showLeaveIcon: Boolean = false
) {
    enum class Type(val stringId: Int = 0) {
        ADMIN_HEADER(R.string.circle_members_section_administrators),
        JOINED_HEADER(R.string.circle_members_section_joined),
        NOT_JOINED_HEADER(R.string.circle_members_section_not_joined),
        /**
         * TOGGLE_ADMIN and ITEM keep the default stringId of 0.
         */
        TOGGLE_ADMIN,
        MEMBER_HEADER(R.string.circle_members_section_joined),
        ITEM
    }
}
