/*
 * Models one row of a circle list, which by its type may be a header, text or circle entry. Its id
 * combines the type, the profile's user uuid, the circle id and the header, so two rows share an
 * id only when all four match.
 */
package org.valnoria.gliv.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class CircleItem constructor(
    val type: Type = Type.ITEM,
    val circleSummary: CircleSummary? = null,
    val selected: Boolean = false,
    val header: String = "",
    val showBadge: Boolean = false,
    val notifications: Boolean = true,
    val profilePublic: ProfilePublic? = null,
    val isTappable: Boolean = true,
    val showOptions: Boolean = true,
    val previewText: String? = null,
    val unitName: String? = null,
) {
    enum class Type { UNIT_CIRCLES_ITEM, CHILDREN_CIRCLES_ITEM, HEADER, ITEM, SHARE_WITH_HEADER, TEXT }

    /**
     * Declared in the body, so it is left out of equals, hashCode and toString, and copy() resets
     * it to false.
     */
    var hasReportedContent: Boolean = false

    @Parcelize
    data class CircleItemId constructor(
        val type: Type,
        val memberId: Uuid?,
        val circleId: Uuid?,
        val header: String?
    ) : Parcelable

    val id = CircleItemId(type, profilePublic?.userId?.uuid, circleSummary?.id, header)
}
