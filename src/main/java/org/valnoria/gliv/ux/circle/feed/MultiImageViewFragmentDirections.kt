/*
 * Exposes the navigation actions reachable from the multi-image view, each passing its arguments
 * unchanged to the same-named CircleNavGraphDirections action.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.model.data.Uuid

public class MultiImageViewFragmentDirections private constructor() {
  public companion object {
    public fun actionCircleDetail(circleId: Uuid): NavDirections =
        CircleNavGraphDirections.actionCircleDetail(circleId)

    /**
     * If logicalName is omitted, null is forwarded.
     */
    public fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections =
        CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
  }
}
