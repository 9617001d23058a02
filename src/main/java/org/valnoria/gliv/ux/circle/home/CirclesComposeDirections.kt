/*
 * Builds the navigation requests the circles screen can issue, each pairing an action id with a
 * Bundle of arguments. Callers go through the companion's factory functions, which either wrap a
 * private data class or return ActionOnlyNavDirections for actions that take no arguments. Each
 * data class builds a fresh Bundle every time its arguments are read. The default mode strings
 * match the CircleMode constant names.
 */
package org.valnoria.gliv.ux.circle.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

public class CirclesComposeDirections private constructor() {
  private data class ActionCircleDetails(
    public val circleId: Uuid
  ) : NavDirections {
    public override val actionId: Int = R.id.action_circle_details

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val __result = Bundle()
        // How Uuid is stored is chosen at run time: as a Parcelable if it implements Parcelable,
        // otherwise as a Serializable. If it implements neither, reading arguments throws, while
        // calling the factory still succeeds.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          @Suppress("UNCHECKED_CAST")
          __result.putParcelable("circleId", this.circleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          @Suppress("UNCHECKED_CAST")
          __result.putSerializable("circleId", this.circleId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  private data class ActionCircleFeed(
    public val circleId: String,
    public val mode: String,
    public val userId: String? = null,
    public val threadId: String? = null,
    public val redirect: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_circle_feed

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // Every key is always put, even when optional values are null. A reader that checks
        // containsKey will therefore see userId, threadId and redirect as present, with null
        // values.
        val __result = Bundle()
        __result.putString("circleId", this.circleId)
        __result.putString("mode", this.mode)
        __result.putString("userId", this.userId)
        __result.putString("threadId", this.threadId)
        __result.putString("redirect", this.redirect)
        return __result
      }
  }

  /**
   * Defaults to the "UNIT" mode string, stored under the "mode" key.
   */
  private data class ActionUnitCircles(
    public val mode: String = "UNIT"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_unit_circles

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val __result = Bundle()
        __result.putString("mode", this.mode)
        return __result
      }
  }

  /**
   * Same shape as ActionUnitCircles, but defaults to "FAMILY" and uses a different action id.
   */
  private data class ActionFamilyCircles(
    public val mode: String = "FAMILY"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_family_circles

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val __result = Bundle()
        __result.putString("mode", this.mode)
        return __result
      }
  }

  /**
   * userId is required, while logicalName is put even when it is null.
   */
  private data class ActionMemberProfile(
    public val userId: String,
    public val logicalName: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_member_profile

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val __result = Bundle()
        __result.putString("userId", this.userId)
        __result.putString("logicalName", this.logicalName)
        return __result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections supplies an empty Bundle, so this action and the other argument-free
     * ones pass nothing to their destinations.
     */
    public fun actionCircleSetup(): NavDirections =
        ActionOnlyNavDirections(R.id.action_circle_setup)

    public fun actionCircleDetails(circleId: Uuid): NavDirections = ActionCircleDetails(circleId)

    public fun actionCircleFeed(
      circleId: String,
      mode: String,
      userId: String? = null,
      threadId: String? = null,
      redirect: String? = null,
    ): NavDirections = ActionCircleFeed(circleId, mode, userId, threadId, redirect)

    public fun actionUnitCircles(mode: String = "UNIT"): NavDirections = ActionUnitCircles(mode)

    public fun actionFamilyCircles(mode: String = "FAMILY"): NavDirections =
        ActionFamilyCircles(mode)

    public fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections =
        ActionMemberProfile(userId, logicalName)

    public fun actionMrnAdd(): NavDirections = ActionOnlyNavDirections(R.id.action_mrn_add)

    public fun actionMrnPlaces(): NavDirections = ActionOnlyNavDirections(R.id.action_mrn_places)

    public fun actionViewActivities(): NavDirections =
        ActionOnlyNavDirections(R.id.action_view_activities)

    public fun actionFilterActivities(): NavDirections =
        ActionOnlyNavDirections(R.id.action_filter_activities)

    /**
     * Unlike actionCircleDetails, this one delegates to CircleNavGraphDirections, so its action id
     * and argument Bundle come from there rather than from a class in this file.
     */
    public fun actionCircleDetail(circleId: Uuid):
        NavDirections = CircleNavGraphDirections.actionCircleDetail(circleId)
  }
}
