/*
 * Holds one circle's details and its members keyed by user id, and derives from the stewardship
 * logical name the privacy level that decides whether a member's renditions are exposed.
 */
package org.valnoria.gliv.model.data

import com.google.firebase.Timestamp
import org.valnoria.gliv.util.ext.preferEmpty

data class Circle(
    val id: Uuid = MISSING_UUID,
    val name: String = "",
    val iconName: String? = null,
    val description: String? = null,
    val groupName: String? = null,
    val unitName: String? = null,
    val createdDate: Timestamp? = null,
    val admins: Collection<Uuid> = listOf(),
    val members: LinkedHashMap<Uuid, Member>? = null,
    val logicalName: String = "",
    val stewardshipLogicalName: StewardshipLogicalName = StewardshipLogicalName.UNKNOWN,
    val parentsLinkId: String? = null
) {
    /**
     * Stake or district leader circles use STAKE privacy; all other circles use WARD privacy.
     */
    val privacy: ProfilePicturePrivacy
        get() = if (stewardshipLogicalName === StewardshipLogicalName.STAKE_OR_DISTRICT_LEADERS) ProfilePicturePrivacy.STAKE else ProfilePicturePrivacy.WARD

    /**
     * Returns the member's renditions only when members is non-null, the user is present,
     * renditions is set and canSee accepts the member's renditions privacy against this circle's
     * privacy; every other case yields null.
     */
    fun memberRenditions(userId: Uuid) : String?
        = members?.get(userId)?.run {
            if (renditions != null && ProfilePicturePrivacy.canSee(renditionsPrivacy, privacy)) {
                renditions
            } else {
                null
            }
        }

    data class Member(
        val circleId: Uuid,
        val userId: Uuid,
        val renditions: String?,
        val renditionsPrivacy: ProfilePicturePrivacy,
        val preferredName: String?,
        val status: MemberStatus,
        val isAdmin: Boolean,
        var isSelected: Boolean = false,
        val type: MemberType,
        val positionData: Map<String,String>?,
        val calling: String?,
    ) {
        /**
         * Uses preferredName when it has non-blank text, otherwise calling, each passed through
         * preferEmpty; for example, a preferredName of only spaces falls back to calling.
         */
        val primaryField: String?
            get() = if (!preferredName.isNullOrBlank()) preferredName.preferEmpty() else calling.preferEmpty()
    }
}
