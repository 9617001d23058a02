/*
 * Builds the NavDirections used to leave the MRN add screen. The private constructor means callers
 * can only use the companion's factory functions. Feedback directions carry a viewType argument,
 * while the places action carries no arguments. Circle detail and member profile are handed to
 * CircleNavGraphDirections.
 */
package org.valnoria.gliv.ux.auth

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

class MrnAddFragmentDirections private constructor() {
  /**
   * Being a data class, two feedback directions are equal when their viewType matches.
   */
  private data class ActionFeedback(
    public val viewType: String = "FEEDBACK"
  ) : NavDirections {
    public override val actionId: Int = R.id.actionFeedback

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, holding viewType under the key "viewType".
        val result = Bundle()
        result.putString("viewType", this.viewType)
        return result
      }
  }

  public companion object {
    public fun actionFeedback(viewType: String = "FEEDBACK"): NavDirections =
        ActionFeedback(viewType)

    /**
     * ActionOnlyNavDirections gives an empty argument bundle.
     */
    public fun actionMrnPlaces(): NavDirections = ActionOnlyNavDirections(R.id.action_mrn_places)

    public fun actionCircleDetail(circleId: Uuid): NavDirections =
        CircleNavGraphDirections.actionCircleDetail(circleId)

    public fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections =
        CircleNavGraphDirections.actionMemberProfile(userId, logicalName)
  }
}
