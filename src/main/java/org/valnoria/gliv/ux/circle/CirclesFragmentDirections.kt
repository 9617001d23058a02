/*
 * Builds the navigation directions for leaving the circles screen. The companion's factory
 * functions are the only way to get them, since the outer class has a private constructor. Actions
 * without arguments come back as ActionOnlyNavDirections holding just an action id. Actions with
 * arguments come back as private data classes that build their Bundle each time `arguments` is
 * read. The Bundle keys "circleId", "userId" and "logicalName" must match the names the
 * destinations read.
 */
package org.valnoria.gliv.ux.circle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

class CirclesFragmentDirections private constructor() {
  /**
   * Being a data class, two feed directions are equal when both circleId and userId match.
   */
  private data class ActionCircleFeed(
    val circleId: Uuid,
    val userId: Uuid? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_circle_feed

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uuid's own type decides the storage: Parcelable is checked first, then Serializable. If
        // Uuid is neither, the exception is thrown when `arguments` is read, not when the
        // directions are created.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("circleId", this.circleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("circleId", this.circleId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null userId is still stored under "userId" through the nullable cast. No else branch
        // is needed here, because the circleId check above has already thrown for that case.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("userId", this.userId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("userId", this.userId as Serializable?)
        }
        return result
      }
  }

  /**
   * Uses the same storage check as the feed action but carries only circleId.
   */
  private data class ActionCircleDetails(
    val circleId: Uuid
  ) : NavDirections {
    override val actionId: Int = R.id.action_circle_details

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("circleId", this.circleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("circleId", this.circleId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMemberProfile(
    val userId: Uuid,
    val logicalName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_member_profile

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("userId", this.userId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("userId", this.userId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // logicalName is stored as a plain string exactly as given, including an empty one.
        result.putString("logicalName", this.logicalName)
        return result
      }
  }

  companion object {
    public fun actionCircleSetup(): NavDirections = ActionOnlyNavDirections(R.id.action_circle_setup)

    /**
     * Leaving out userId gives a feed direction whose bundle holds a null "userId".
     */
    public fun actionCircleFeed(circleId: Uuid, userId: Uuid? = null): NavDirections =
        ActionCircleFeed(circleId, userId)

    public fun actionCircleDetails(circleId: Uuid): NavDirections = ActionCircleDetails(circleId)

    public fun actionAdministeredCircles(): NavDirections =
        ActionOnlyNavDirections(R.id.action_administered_circles)

    public fun actionMyChildrensCircles(): NavDirections =
        ActionOnlyNavDirections(R.id.action_my_childrens_circles)

    public fun actionMemberProfile(userId: Uuid, logicalName: String): NavDirections =
        ActionMemberProfile(userId, logicalName)

    public fun actionMrnAdd(): NavDirections = ActionOnlyNavDirections(R.id.action_mrn_add)

    public fun actionMrnPlaces(): NavDirections = ActionOnlyNavDirections(R.id.action_mrn_places)

    /**
     * This is not actionCircleDetails above: it returns the action built by
     * CircleNavGraphDirections rather than R.id.action_circle_details.
     */
    public fun actionCircleDetail(circleId: Uuid): NavDirections =
        CircleNavGraphDirections.actionCircleDetail(circleId)
  }
}
