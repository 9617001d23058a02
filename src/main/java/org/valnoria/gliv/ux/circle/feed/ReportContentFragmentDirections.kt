/*
 * Exposes two navigation actions, each delegating unchanged to CircleNavGraphDirections; the
 * private constructor leaves the companion functions as the only way to use the class.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.model.data.Uuid

class ReportContentFragmentDirections private constructor() {
    companion object {
        fun actionCircleDetail(circleId: Uuid): NavDirections =
            CircleNavGraphDirections.actionCircleDetail(circleId)

        fun actionMemberProfile(
            userId: String,
            logicalName: String? = null
        ): NavDirections = CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }
}
