/*
 * Builds navigation directions that pair an action id with a Bundle of arguments for leaving the
 * circle screens. Callers get these only through the companion's factory functions, because the
 * constructor and the data classes are private and are returned as plain NavDirections. Each data
 * class stores its values and builds a fresh Bundle every time arguments is read. It picks
 * Parcelable or Serializable storage for Uuid by checking Uuid's class at run time. Actions
 * without arguments use ActionOnlyNavDirections, and actionCircleDetail hands off to
 * CircleNavGraphDirections.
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

public class CircleNavFragmentDirections private constructor() {
  /**
   * Holds the optional circle, user and deep-link values for action_circles. As a data class, two
   * instances with equal fields compare equal.
   */
  private data class ActionCircles(
    public val circleId: Uuid? = null,
    public val userId: Uuid? = null,
    public val deepLinkAction: String? = null,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_circles

    /**
     * A new Bundle is built on each read, so edits to a returned Bundle never reach this object.
     * Null fields are still written under their keys, so the receiver sees the key present with a
     * null value.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on Uuid's class, not on the value, so it also works when circleId is null.
        // Parcelable is tried first, so a Uuid that is both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("circleId", this.circleId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("circleId", this.circleId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("userId", this.userId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("userId", this.userId as Serializable?)
        }
        // putString takes null, so the deepLinkAction key is written in every case.
        result.putString("deepLinkAction", this.deepLinkAction)
        return result
      }
  }

  /**
   * Same three arguments and the same keys as ActionCircles; only the action id differs. The keys
   * match those read by CirclesFragmentArgs.fromBundle.
   */
  private data class ActionCircleFeed(
    public val circleId: Uuid? = null,
    public val userId: Uuid? = null,
    public val deepLinkAction: String? = null,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_circle_feed

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("circleId", this.circleId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("circleId", this.circleId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("userId", this.userId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("userId", this.userId as Serializable?)
        }
        result.putString("deepLinkAction", this.deepLinkAction)
        return result
      }
  }

  /**
   * The same argument layout again, sent with action_member_profile.
   */
  private data class ActionMemberProfile(
    public val circleId: Uuid? = null,
    public val userId: Uuid? = null,
    public val deepLinkAction: String? = null,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_member_profile

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("circleId", this.circleId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("circleId", this.circleId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("userId", this.userId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("userId", this.userId as Serializable?)
        }
        result.putString("deepLinkAction", this.deepLinkAction)
        return result
      }
  }

  /**
   * Both ids are required here. If Uuid is neither Parcelable nor Serializable, reading arguments
   * throws UnsupportedOperationException instead of leaving the key out.
   */
  private data class ActionPostDetails(
    public val circleId: Uuid,
    public val postId: Uuid,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_post_details

    public override val arguments: Bundle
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
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("postId", this.postId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("postId", this.postId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Every parameter defaults to null, so actionCircles() with no arguments gives a Bundle in
     * which each written key maps to null.
     */
    public fun actionCircles(
      circleId: Uuid? = null,
      userId: Uuid? = null,
      deepLinkAction: String? = null,
    ): NavDirections = ActionCircles(circleId, userId, deepLinkAction)

    public fun actionCircleFeed(
      circleId: Uuid? = null,
      userId: Uuid? = null,
      deepLinkAction: String? = null,
    ): NavDirections = ActionCircleFeed(circleId, userId, deepLinkAction)

    public fun actionMemberProfile(
      circleId: Uuid? = null,
      userId: Uuid? = null,
      deepLinkAction: String? = null,
    ): NavDirections = ActionMemberProfile(circleId, userId, deepLinkAction)

    public fun actionPostDetails(circleId: Uuid, postId: Uuid): NavDirections =
        ActionPostDetails(circleId, postId)

    /**
     * Carries only the action id, with an empty argument set.
     */
    public fun actionAddMrn(): NavDirections = ActionOnlyNavDirections(R.id.action_add_mrn)

    /**
     * Delegates to CircleNavGraphDirections, so the action id and the Bundle come from there.
     */
    public fun actionCircleDetail(circleId: Uuid): NavDirections =
        CircleNavGraphDirections.actionCircleDetail(circleId)
  }
}
