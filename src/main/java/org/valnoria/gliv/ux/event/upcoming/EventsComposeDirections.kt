/*
 * Exposes this screen's navigation actions by delegating to the circle graph's shared directions
 * for circle detail and member profile.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.model.data.Uuid

/**
 * The private constructor blocks instances; callers use only the companion functions.
 */
class EventsComposeDirections private constructor() {
    companion object {
        fun actionCircleDetail(circleId: Uuid): NavDirections = CircleNavGraphDirections.actionCircleDetail(circleId)
        fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections = CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
    }
}
