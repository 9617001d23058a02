/*
 * Builds navigation actions for circle detail and member profile by delegating to
 * CircleNavGraphDirections; the private constructor leaves only the companion functions usable.
 */
package org.valnoria.gliv.ux.auth

import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.model.data.Uuid

class MrnPlacesActivityDirections private constructor() {
    companion object {
        fun actionCircleDetail(circleId: Uuid): NavDirections {
            return CircleNavGraphDirections.actionCircleDetail(circleId)
        }

        /**
         * logicalName defaults to null and is passed through unchanged.
         */
        fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections {
            return CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
        }
    }
}
