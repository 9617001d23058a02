/*
 * Builds the navigation actions reachable from the post details screen. The private data class
 * carries the member-profile arguments, and the companion factory methods either return it or hand
 * the circle-detail action to the graph-wide directions.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

public class PostDetailsFragmentDirections private constructor() {
  private data class ActionMemberProfile(
    public val userId: String,
    public val logicalName: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_member_profile

    /**
     * Each read builds a new Bundle with userId and logicalName under those keys; a null
     * logicalName is still stored under its key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        result.putString("logicalName", this.logicalName)
        return result
      }
  }

  public companion object {
    public fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections =
        ActionMemberProfile(userId, logicalName)

    public fun actionCircleDetail(circleId: Uuid): NavDirections =
        CircleNavGraphDirections.actionCircleDetail(circleId)
  }
}
