/*
 * Exposes the add-person screen's navigation actions by forwarding both to
 * CircleNavGraphDirections; the private constructor leaves only the companion functions.
 */
package org.valnoria.gliv.ux.circle.flex

import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.model.data.Uuid

class AddPersonFragmentDirections private constructor() {
  companion object {
    fun actionCircleDetail(circleId: Uuid): NavDirections = CircleNavGraphDirections.actionCircleDetail(circleId)

    /**
     * Omitting logicalName forwards null.
     */
    fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections = CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
  }
}
