/*
 * Gives this screen's navigation actions by forwarding each call to the shared
 * CircleNavGraphDirections. The private constructor leaves only the companion functions callable,
 * and logicalName defaults to null.
 */
package org.valnoria.gliv.ux.circle.flex

import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.model.data.Uuid

class AddCallingFragmentDirections private constructor() {
    companion object {
        fun actionCircleDetail(circleId: Uuid): NavDirections = CircleNavGraphDirections.actionCircleDetail(circleId)

        fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections = CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }
}
