/*
 * Names the destinations that circle navigation can open. `fromString` parses a name and, for any
 * unknown name, logs an error and falls back to CIRCLES.
 */
package org.valnoria.gliv.ux.circle

import timber.log.Timber

enum class CircleAction {
    CIRCLES, CIRCLE_FEED, CIRCLE_DETAILS, MEMBER_PROFILE, POST_DETAIL, ADD_MRN;

    companion object {
        fun fromString(value: String): CircleAction {
            try {
                return CircleAction.valueOf(value)
            }
            catch (e: Exception) {
                Timber.e(e, "Unknown CircleAction $value")
                return CIRCLES
            }
        }
    }
}
