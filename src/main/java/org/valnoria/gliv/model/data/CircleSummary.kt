/*
 * Holds a circle's id, names, membership status, roles and type, and can be both parcelled and
 * serialized. Only name and iconName lack defaults, so the other fields may be omitted.
 */
package org.valnoria.gliv.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CircleSummary(
    val id: Uuid = Uuid(),

    val name: String,
    val iconName: String?,
    val groupName: String? = null,
    val unitName: String? = null,

    val logicalName: String = "",
    val status: MemberStatus = MemberStatus.NONE,
    val parentsLinkId: String? = null,
    val memberId: Uuid? = null,
    val roles: List<CircleRole> = emptyList(),
    val type: Type = Type.NONE
) : Parcelable {
    enum class Type { OPTIONAL, MANDATORY, NONE }
}
