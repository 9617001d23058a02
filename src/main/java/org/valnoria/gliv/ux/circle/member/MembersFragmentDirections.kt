/*
 * Builds navigation directions for the members screen. Each companion factory wraps its arguments
 * in a private NavDirections data class whose actionId names a navigation action and whose
 * arguments getter packs the fields into a new Bundle on every read. The destination must read the
 * same keys back: "userId", "logicalName" or "circleId". A Uuid is written as Parcelable if its
 * class implements Parcelable, else as Serializable, else reading arguments throws.
 */
package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

/**
 * The private constructor means callers only use the companion factories.
 */
class MembersFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with equal userId and logicalName compare equal and share
     * a hash code.
     */
    private data class ActionMemberProfile(
        val userId: Uuid,
        val logicalName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_member_profile

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the Uuid class, not the value, so every call takes the same
                // branch. Parcelable is tried first, so a type implementing both interfaces is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putParcelable("userId", userId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putSerializable("userId", userId as Serializable)
                } else {
                    // This throws from the getter, not the constructor, so building the directions
                    // succeeds and the failure shows up only when arguments are read.
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // logicalName is a non-null String, so the key always holds a value.
                result.putString("logicalName", this.logicalName)
                return result
            }
    }

    /**
     * Carries only circleId, stored with the same Parcelable-then-Serializable rule as userId.
     */
    private data class ActionAdminsEdit(
        val circleId: Uuid
    ) : NavDirections {
        override val actionId: Int = R.id.action_admins_edit

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putParcelable("circleId", circleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putSerializable("circleId", circleId as Serializable)
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same shape as ActionAdminsEdit; only the actionId differs.
     */
    private data class ActionAddCalling(
        val circleId: Uuid
    ) : NavDirections {
        override val actionId: Int = R.id.action_add_calling

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putParcelable("circleId", circleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putSerializable("circleId", circleId as Serializable)
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same shape again, differing only in its actionId.
     */
    private data class ActionAddPerson(
        val circleId: Uuid
    ) : NavDirections {
        override val actionId: Int = R.id.action_add_person

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putParcelable("circleId", circleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putSerializable("circleId", circleId as Serializable)
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so callers never depend on the private classes.
         */
        fun actionMemberProfile(userId: Uuid, logicalName: String): NavDirections = ActionMemberProfile(userId,
            logicalName)

        fun actionAdminsEdit(circleId: Uuid): NavDirections = ActionAdminsEdit(circleId)

        fun actionAddCalling(circleId: Uuid): NavDirections = ActionAddCalling(circleId)

        fun actionAddPerson(circleId: Uuid): NavDirections = ActionAddPerson(circleId)

        /**
         * Delegates to CircleNavGraphDirections, so the actionId and Bundle keys for this action
         * come from that class, not from this file.
         */
        fun actionCircleDetail(circleId: Uuid): NavDirections =
            CircleNavGraphDirections.actionCircleDetail(circleId)
    }
}
