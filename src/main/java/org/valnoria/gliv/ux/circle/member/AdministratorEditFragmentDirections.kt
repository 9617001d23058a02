/*
 * Exposes the circle graph's detail and member profile actions to this screen by delegating to
 * CircleNavGraphDirections, where both targets and their arguments are defined.
 */
package org.valnoria.gliv.ux.circle.member

import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.model.data.Uuid

class AdministratorEditFragmentDirections private constructor() {
    companion object {
        fun actionCircleDetail(circleId: Uuid): NavDirections =
            CircleNavGraphDirections.actionCircleDetail(circleId)

        fun actionMemberProfile(userId: Uuid, logicalName: String): NavDirections =
            CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }
}
