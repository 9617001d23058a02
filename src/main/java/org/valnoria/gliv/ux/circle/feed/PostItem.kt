/*
 * Describes one list row: either a header holding only a string resource id, or a member or admin
 * row holding a profile and optional report reasons, with companion factories filling the fields
 * for each type.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.annotation.StringRes
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.ux.circle.report.ReportReasons

data class PostItem(
    val type: Type,
    val profile: ProfilePublic? = null,
    val reasons: List<ReportReasons>? = null,
    @StringRes
    val titleId: Int? = 0
) {
    enum class Type {
        ADMIN, MEMBER, HEADER
    }

    companion object {
        /**
         * Maps an ordinal back to its Type, e.g. 2 gives HEADER; anything outside 0..2 throws
         * ArrayIndexOutOfBoundsException.
         */
        fun fromOrdinal(ordinal: Int) = Type.values()[ordinal]

        fun header(titleId: Int) = PostItem(Type.HEADER, titleId = titleId)
        fun member(profile: ProfilePublic, reasons: List<ReportReasons>? = null) =
            PostItem(Type.MEMBER, profile, reasons)

        fun admin(profile: ProfilePublic, reasons: List<ReportReasons>? = null) =
            PostItem(Type.ADMIN, profile, reasons)
    }
}
