/*
 * Ranks picture privacy levels by declaration order.
 */
package org.valnoria.gliv.model.data

enum class ProfilePicturePrivacy {
    PUBLIC,
    STAKE,
    WARD,
    LEADER_ONLY,
    PRIVATE
    ;

    companion object {
        /**
         * True when profilePrivacy's ordinal is at most circlePrivacy's, so WARD (2) against STAKE
         * (1) gives false; reordering constants changes results.
         */
        fun canSee(profilePrivacy: ProfilePicturePrivacy, circlePrivacy: ProfilePicturePrivacy) =
            profilePrivacy.ordinal <= circlePrivacy.ordinal
    }
}
