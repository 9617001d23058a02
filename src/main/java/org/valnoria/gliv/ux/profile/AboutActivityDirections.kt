/*
 * Offers two navigation actions that simply delegate to CircleNavGraphDirections; the private
 * constructor leaves only the companion functions usable.
 */
package org.valnoria.gliv.ux.profile

import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.model.data.Uuid

class AboutActivityDirections private constructor() {
  companion object {
    /**
     * logicalName is optional and defaults to null.
     */
    fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections =
        CircleNavGraphDirections.actionMemberProfile(userId, logicalName)

    public fun actionCircleDetail(circleId: Uuid): NavDirections =
        CircleNavGraphDirections.actionCircleDetail(circleId)
  }
}
