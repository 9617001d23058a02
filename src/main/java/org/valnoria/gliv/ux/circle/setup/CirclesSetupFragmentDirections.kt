/*
 * Builds navigation directions out of the circles setup screen. The local use-circles action packs
 * its optional mode into a Bundle. The circle-detail and member-profile actions are forwarded to
 * the shared circle graph directions.
 */
package org.valnoria.gliv.ux.circle.setup

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

class CirclesSetupFragmentDirections private constructor() {
    private data class ActionUseCircles(
        val mode: String? = "TOP"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_use_circles

        /**
         * The mode defaults to "TOP". A null mode is still stored under the "mode" key, as a null
         * string.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putString(
                "mode",
                this@ActionUseCircles.mode
            )
        }
    }

    companion object {
        fun actionUseCircles(mode: String? = "TOP"): NavDirections = ActionUseCircles(mode)

        fun actionCircleDetail(circleId: Uuid): NavDirections =
            CircleNavGraphDirections.actionCircleDetail(circleId)

        fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections =
            CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }
}
