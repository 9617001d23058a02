/*
 * Builds navigation requests that leave the children's circles screen. ActionCircleFeed carries a
 * required circleId and an optional userId under the circle-feed action, and its arguments getter
 * writes both into a new Bundle on each read. The detail and member-profile factories delegate to
 * CircleNavGraphDirections.
 */
package org.valnoria.gliv.ux.circle.family

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

class ChildrensCirclesFragmentDirections private constructor() {
    private data class ActionCircleFeed(
        val circleId: Uuid,
        val userId: Uuid? = null,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_circle_feed

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putParcelable("circleId", this.circleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putSerializable("circleId", this.circleId as Serializable)
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // userId is written even when it is null, so the receiver finds the key present
                // with a null value instead of absent. This branch has no throwing else, but the
                // circleId branch above has already thrown for an unsupported Uuid type.
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putParcelable("userId", this.userId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putSerializable("userId", this.userId as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * userId defaults to null, so actionCircleFeed(id) produces arguments with circleId set
         * and userId stored as null.
         */
        fun actionCircleFeed(circleId: Uuid, userId: Uuid? = null): NavDirections =
                ActionCircleFeed(circleId, userId)

        fun actionCircleDetail(circleId: Uuid): NavDirections =
                CircleNavGraphDirections.actionCircleDetail(circleId)

        fun actionMemberProfile(userId: Uuid, logicalName: String): NavDirections =
                CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }
}
