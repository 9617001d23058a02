/*
 * Builds the navigation requests used by the members screen. Each companion factory wraps its
 * arguments in a private data class whose actionId names the navigation action and whose arguments
 * getter packs the fields into a new Bundle under fixed string keys. Callers only ever receive the
 * NavDirections interface. The admins-edit action carries no arguments, and the circle-detail
 * action is handed off to CircleNavGraphDirections.
 */
package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

/**
 * The private constructor means this class is never instantiated; only the companion factories are
 * used.
 */
class MembersComposeDirections private constructor() {
    private data class ActionMemberProfile(
        val userId: String,
        val logicalName: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_member_profile

        /**
         * A new Bundle is built on every read, and a null logicalName is still written under its
         * key as a null value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userId", this.userId)
                result.putString("logicalName", this.logicalName)
                return result
            }
    }

    private data class ActionAddCalling(val circleId: String) : NavDirections {
        override val actionId: Int = R.id.action_add_calling

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("circleId", this.circleId)
                return result
            }
    }

    private data class ActionAddPerson(val circleId: String) : NavDirections {
        override val actionId: Int = R.id.action_add_person

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("circleId", this.circleId)
                return result
            }
    }

    companion object {
        fun actionMemberProfile(
            userId: String,
            logicalName: String? = null
        ): NavDirections = ActionMemberProfile(userId, logicalName)

        /**
         * This action needs no arguments, so ActionOnlyNavDirections supplies it with an empty
         * Bundle.
         */
        fun actionAdminsEdit(): NavDirections = ActionOnlyNavDirections(R.id.action_admins_edit)

        fun actionAddCalling(circleId: String): NavDirections = ActionAddCalling(circleId)

        fun actionAddPerson(circleId: String): NavDirections = ActionAddPerson(circleId)

        /**
         * Unlike the other factories, this one takes a Uuid rather than a String.
         */
        fun actionCircleDetail(circleId: Uuid): NavDirections =
            CircleNavGraphDirections.actionCircleDetail(circleId)
    }
}
