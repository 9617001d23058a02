/*
 * Builds navigation requests that leave the circle detail screen. ActionCircleMembers pairs the
 * circle-members action id with a circleId and builds a fresh Bundle each time arguments is read.
 * actionCircleDetail and actionMemberProfile hand their values to CircleNavGraphDirections
 * unchanged. Callers only ever receive the NavDirections interface, because the data class and the
 * outer constructor are private.
 */
package org.valnoria.gliv.ux.circle.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

class CircleDetailFragmentDirections private constructor() {
    private data class ActionCircleMembers(
        val circleId: Uuid,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_circle_members

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This uses the same Parcelable-then-Serializable check and the same "circleId"
                // key as CircleDetailFragmentArgs.toBundle.
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putParcelable("circleId", this.circleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putSerializable("circleId", this.circleId as Serializable)
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Because ActionCircleMembers is a data class, two requests for the same circleId compare
         * equal.
         */
        fun actionCircleMembers(circleId: Uuid): NavDirections =
                ActionCircleMembers(circleId)

        fun actionCircleDetail(circleId: Uuid): NavDirections =
                CircleNavGraphDirections.actionCircleDetail(circleId)

        fun actionMemberProfile(userId: Uuid, logicalName: String): NavDirections =
                CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }
}
