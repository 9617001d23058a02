/*
 * Gives this screen its navigation actions by delegating to CircleNavGraphDirections, and the
 * private constructor leaves only the companion functions usable.
 */
package org.valnoria.gliv.ux.event.filter

import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.model.data.Uuid

class EventFilterComposeDirections private constructor() {
    companion object {
        fun actionCircleDetail(circleId: Uuid): NavDirections = CircleNavGraphDirections.actionCircleDetail(circleId)
        /**
         * logicalName defaults to null, so callers may pass only the user id.
         */
        fun actionMemberProfile(
            userId: String,
            logicalName: String? = null,
        ): NavDirections = CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }
}
