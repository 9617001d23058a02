/*
 * Exposes this screen's outgoing navigation actions, each delegating to the circle graph's shared
 * directions. The private constructor leaves the companion functions as the only entry point.
 */
package org.valnoria.gliv.ux.circle.member

import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.model.data.Uuid

public class MemberComposeDirections private constructor() {
  public companion object {
    public fun actionCircleDetail(circleId: Uuid): NavDirections =
        CircleNavGraphDirections.actionCircleDetail(circleId)

    public fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections =
        CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
  }
}
