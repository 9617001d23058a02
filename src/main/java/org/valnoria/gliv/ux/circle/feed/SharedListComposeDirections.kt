/*
 * Builds the navigation actions that lead away from the shared-list screen. One action is defined
 * locally and packs a circle id and a post id into a Bundle for the multi-image destination. The
 * other two delegate to the shared actions in CircleNavGraphDirections. Callers use only the
 * companion functions, since the private constructor prevents creating an instance.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

class SharedListComposeDirections private constructor() {
    companion object {
        /**
         * Both ids are required, and the caller's argument order becomes the property order of the
         * action.
         */
        fun actionToMultiImageFragment(circleId: Uuid, postId: Uuid): NavDirections =
                ActionToMultiImageFragment(circleId, postId)

        fun actionCircleDetail(circleId: Uuid): NavDirections =
                CircleNavGraphDirections.actionCircleDetail(circleId)

        /**
         * logicalName defaults to null and is passed through unchanged.
         */
        fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections =
                CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }

    /**
     * Being a data class, two actions with equal ids compare equal.
     */
    private data class ActionToMultiImageFragment(
        val circleId: Uuid,
        val postId: Uuid
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_multiImageFragment

        /**
         * A new Bundle is built on every read of this property, using the same
         * Parcelable-then-Serializable check on Uuid as the argument class.
         */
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
                // The check is repeated for postId even though it has the same type as circleId.
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putParcelable("postId", this.postId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putSerializable("postId", this.postId as Serializable)
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
