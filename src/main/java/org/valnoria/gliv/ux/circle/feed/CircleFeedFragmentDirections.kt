/*
 * Builds the NavDirections for each navigation action that leaves the circle feed screen. The
 * companion's factory functions are the only public way in. They wrap their arguments in private
 * data classes, and each class pairs a fixed R.id action id with an arguments getter that builds a
 * new Bundle on every read. Uuid values go under the keys "circleId" and "postId", stored as
 * Parcelable first and Serializable second; if Uuid is neither, UnsupportedOperationException is
 * thrown. The receiving screen must read the same keys. actionNote carries no arguments, and
 * actionCircleDetail and actionMemberProfile hand off to CircleNavGraphDirections.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions.
 */
class CircleFeedFragmentDirections private constructor() {
    /**
     * Being a data class, two ShowCircleDetails built with the same circleId compare equal and
     * share a hash code.
     */
    private data class ShowCircleDetails(
        val circleId: Uuid
    ) : NavDirections {
        /**
         * The action id is fixed per type; the navigation graph maps it to a destination.
         */
        override val actionId: Int = R.id.showCircleDetails

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each access, so a caller that changes one returned
                // Bundle does not change what the next read returns.
                val result = Bundle()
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

    /**
     * Same shape as ShowCircleDetails; only the action id differs, and both send the circle id
     * under "circleId".
     */
    private data class ShowMemberList(
        val circleId: Uuid
    ) : NavDirections {
        override val actionId: Int = R.id.showMemberList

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
                return result
            }
    }

    /**
     * The only direction here with two arguments. Both are Uuids and both are stored under their
     * own keys in the same Bundle.
     */
    private data class ShowPostDetail(
        val circleId: Uuid,
        val postId: Uuid
    ) : NavDirections {
        override val actionId: Int = R.id.showPostDetail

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
                // This check repeats the circleId check on the same class. If circleId was stored,
                // postId takes the same branch.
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

    /**
     * Passes the circle id on to the reported content destination under the same "circleId" key as
     * the other actions.
     */
    private data class ActionToReportedContentFragment(
        val circleId: Uuid
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_reportedContentFragment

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
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so the destination receives no
         * arguments from this call.
         */
        fun actionNote(): NavDirections = ActionOnlyNavDirections(R.id.action_note)

        /**
         * Each factory returns the NavDirections interface, which keeps the private data classes
         * out of callers' view.
         */
        fun showCircleDetails(circleId: Uuid): NavDirections =
                ShowCircleDetails(circleId)

        fun showMemberList(circleId: Uuid): NavDirections = ShowMemberList(circleId)

        fun showPostDetail(circleId: Uuid, postId: Uuid): NavDirections =
                ShowPostDetail(circleId, postId)

        fun actionToReportedContentFragment(circleId: Uuid): NavDirections =
                ActionToReportedContentFragment(circleId)

        /**
         * Unlike showCircleDetails, this builds no Bundle here; the graph-level directions own the
         * arguments and the action id.
         */
        fun actionCircleDetail(circleId: Uuid): NavDirections =
                CircleNavGraphDirections.actionCircleDetail(circleId)

        /**
         * userId and logicalName are passed through unchanged to the graph-level action.
         */
        fun actionMemberProfile(userId: Uuid, logicalName: String): NavDirections =
                CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }
}
