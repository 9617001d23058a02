/*
 * Gives the member profile screen the circle graph's detail and profile actions, delegating to
 * CircleNavGraphDirections so it can open a circle or another member's profile.
 */
package org.valnoria.gliv.ux.circle.member

import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.model.data.Uuid

class MemberProfileFragmentDirections private constructor() {
    companion object {
        fun actionCircleDetail(circleId: Uuid): NavDirections =
            CircleNavGraphDirections.actionCircleDetail(circleId)

        fun actionMemberProfile(userId: Uuid, logicalName: String): NavDirections =
            CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }
}
