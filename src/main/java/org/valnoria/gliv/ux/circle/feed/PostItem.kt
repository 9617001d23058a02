package org.valnoria.gliv.ux.circle.feed

import androidx.annotation.StringRes
import org.valnoria.gliv.model.data.ProfilePublic

data class PostItem(
    val type: Type,
    val profile: ProfilePublic? = null,
    val reasons: List<ReportReason>? = null,
    @StringRes
    val titleId: Int? = 0
) {
    enum class Type {
        ADMIN, MEMBER, HEADER
    }

    companion object {
        /**
         * Throws if ordinal is outside 0..2; the order ADMIN, MEMBER, HEADER must stay stable for
         * stored ordinals to map back correctly.
         */
        fun fromOrdinal(ordinal: Int) = Type.values()[ordinal]

        /**
         * Header items carry only a title resource, with no profile or reasons.
         */
        fun header(titleId: Int) = PostItem(Type.HEADER, titleId = titleId)
        fun member(profile: ProfilePublic, reasons: List<ReportReason>? = null) =
            PostItem(Type.MEMBER, profile, reasons)

        fun admin(profile: ProfilePublic, reasons: List<ReportReason>? = null) =
            PostItem(Type.ADMIN, profile, reasons)
    }
}
