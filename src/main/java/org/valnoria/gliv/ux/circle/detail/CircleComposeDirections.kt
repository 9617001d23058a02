/*
 * Builds the navigation actions that lead away from the circle detail screen. The members action
 * is built here, while circle detail and member profile are delegated to CircleNavGraphDirections.
 * The private constructor leaves the companion factories as the only way in.
 */
package org.valnoria.gliv.ux.circle.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

class CircleComposeDirections private constructor() {
    private data class ActionCircleMembers(
        public val circleId: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_circle_members

        /**
         * Builds a fresh Bundle on every read, with the id stored as a plain String under
         * "circleId".
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("circleId", this.circleId)
                return result
            }
    }

    companion object {
        public fun actionCircleMembers(circleId: String): NavDirections =
            ActionCircleMembers(circleId)

        public fun actionCircleDetail(circleId: Uuid): NavDirections =
            CircleNavGraphDirections.actionCircleDetail(circleId)

        /**
         * logicalName defaults to null, so callers with only a user id can omit it.
         */
        public fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections =
            CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }
}
