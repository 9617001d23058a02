/*
 * Builds navigation requests for the circle feed screen: each companion factory wraps its
 * arguments in a private NavDirections class. That class's getActionId returns an action resource
 * id, and its getArguments copies each field into a new Bundle under a fixed string key. The
 * result is typed only as NavDirections, the interface the AndroidX Navigation component reads to
 * find the action and its arguments. No state is shared between calls, and every getArguments call
 * builds a fresh Bundle. Actions without arguments use ActionOnlyNavDirections, and two factories
 * hand off to CircleNavGraphDirections.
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
 * The private constructor means no instance is ever made, so the companion factories are the only
 * entry point.
 */
@Suppress("MayBeConstant", "UNUSED")
class CircleFeedComposeDirections private constructor() {
    /**
     * As a data class, two requests with equal circle ids compare equal, which matters if
     * directions are stored or deduplicated.
     */
    private data class ShowCircleDetails(
         val circleId: Uuid
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showCircleDetails
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check tests the Uuid class, not the value, so each instance takes the same
            // branch. Parcelable wins when Uuid implements both interfaces, and the exception is
            // thrown only when getArguments runs, not when the object is built.
            if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                result.putParcelable("circleId", this.circleId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                result.putSerializable("circleId", this.circleId as Serializable)
            } else {
                throw UnsupportedOperationException(Uuid::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * This action writes "circleId" as a String, while ShowCircleDetails writes the same key as a
     * Uuid. The destination must read it with the matching Bundle getter.
     */
    private data class ShowMemberList(
         val circleId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showMemberList
        override fun getArguments(): Bundle {
            val result = Bundle()
            // putString writes the value as given.
            result.putString("circleId", this.circleId)
            return result
        }
    }

    /**
     * Both ids go in as plain strings under separate keys. Swapping the two String arguments at
     * the call site would not be caught by the types.
     */
    private data class ShowPostDetail(
         val circleId: String,
         val postId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showPostDetail
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("circleId", this.circleId)
            result.putString("postId", this.postId)
            return result
        }
    }

    /**
     * The circle id is written with the same Parcelable-then-Serializable rule as
     * ShowCircleDetails.
     */
    private data class ActionToReportedContentFragment(
         val circleId: Uuid
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_reportedContentFragment
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                result.putParcelable("circleId", this.circleId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                result.putSerializable("circleId", this.circleId as Serializable)
            } else {
                throw UnsupportedOperationException(Uuid::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Three arguments are written in order. If SharedItemsType supports neither interface, the
     * exception is thrown before circleId and isParentView are written.
     */
    private data class ActionToSharedListCompose(
         val sharedItemsType: SharedItemsType,
         val circleId: Uuid,
         val isParentView: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_sharedListCompose
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SharedItemsType::class.java)) {
                result.putParcelable("sharedItemsType", this.sharedItemsType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SharedItemsType::class.java)) {
                result.putSerializable("sharedItemsType", this.sharedItemsType as Serializable)
            } else {
                throw UnsupportedOperationException(SharedItemsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Each typed field gets its own check, so one unsupported type fails the whole Bundle
            // regardless of the other fields.
            if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                result.putParcelable("circleId", this.circleId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                result.putSerializable("circleId", this.circleId as Serializable)
            } else {
                throw UnsupportedOperationException(Uuid::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A Boolean always fits a Bundle, so this line needs no type check.
            result.putBoolean("isParentView", this.isParentView)
            return result
        }
    }

    /**
     * Only circleId and mode are required. The other three default to null, so a call such as
     * actionReply("c1", "NEW") still yields a five-key Bundle.
     */
    private data class ActionReply(
         val circleId: String,
         val mode: String,
         val userId: String? = null,
         val threadId: String? = null,
         val redirect: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_reply
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("circleId", this.circleId)
            result.putString("mode", this.mode)
            // A null value is still written, so the key exists with a null value rather than being
            // absent. Code that checks containsKey will see it.
            result.putString("userId", this.userId)
            result.putString("threadId", this.threadId)
            result.putString("redirect", this.redirect)
            return result
        }
    }

    /**
     * Both fields are Uuid, so the same class check runs twice and both branches always agree.
     */
    private data class ActionToMultiImageFragment(
         val circleId: Uuid,
         val postId: Uuid
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_multiImageFragment
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                result.putParcelable("circleId", this.circleId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                result.putSerializable("circleId", this.circleId as Serializable)
            } else {
                throw UnsupportedOperationException(Uuid::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                result.putParcelable("postId", this.postId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                result.putSerializable("postId", this.postId as Serializable)
            } else {
                throw UnsupportedOperationException(Uuid::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * mode defaults to "UNIT", so actionUnitCircles() sends mode="UNIT". A caller can override it
     * with any string.
     */
    private data class ActionUnitCircles(
         val mode: String = "UNIT"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_unit_circles
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("mode", this.mode)
            return result
        }
    }

    /**
     * This mirrors ActionUnitCircles with a different action id and the default "FAMILY".
     */
    private data class ActionFamilyCircles(
         val mode: String = "FAMILY"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_family_circles
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("mode", this.mode)
            return result
        }
    }

    /**
     * The factories return the NavDirections interface, so the private classes stay hidden and
     * callers depend only on the action id and the Bundle.
     */
    companion object {
        public fun showCircleDetails(circleId: Uuid): NavDirections = ShowCircleDetails(circleId)

        public fun showMemberList(circleId: String): NavDirections = ShowMemberList(circleId)

        public fun showPostDetail(circleId: String, postId: String): NavDirections = ShowPostDetail(circleId, postId)

        public fun actionToReportedContentFragment(circleId: Uuid): NavDirections = ActionToReportedContentFragment(circleId)

        public fun actionToSharedListCompose(
            sharedItemsType: SharedItemsType,
            circleId: Uuid,
            isParentView: Boolean
        ): NavDirections = ActionToSharedListCompose(sharedItemsType, circleId, isParentView)

        /**
         * These defaults repeat those on ActionReply, so callers that omit the optional ids get
         * nulls in the Bundle.
         */
        public fun actionReply(
            circleId: String,
            mode: String,
            userId: String? = null,
            threadId: String? = null,
            redirect: String? = null
        ): NavDirections = ActionReply(circleId, mode, userId, threadId, redirect)

        public fun actionToMultiImageFragment(circleId: Uuid, postId: Uuid): NavDirections =
                ActionToMultiImageFragment(circleId, postId)

        public fun actionUnitCircles(mode: String = "UNIT"): NavDirections = ActionUnitCircles(mode)

        public fun actionFamilyCircles(mode: String = "FAMILY"): NavDirections = ActionFamilyCircles(mode)

        /**
         * ActionOnlyNavDirections carries only the action id, and its arguments Bundle is empty.
         */
        public fun actionMrnAdd(): NavDirections = ActionOnlyNavDirections(R.id.action_mrn_add)

        public fun actionMrnPlaces(): NavDirections = ActionOnlyNavDirections(R.id.action_mrn_places)

        public fun actionCircleSetup(): NavDirections = ActionOnlyNavDirections(R.id.action_circle_setup)

        /**
         * The circle detail and member profile actions are built by CircleNavGraphDirections, not
         * by a class in this file, so their argument keys are set there.
         */
        public fun actionCircleDetail(circleId: Uuid): NavDirections =
                CircleNavGraphDirections.actionCircleDetail(circleId)

        /**
         * logicalName is optional and passes through unchanged, as null when omitted.
         */
        public fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections =
                CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }
}
