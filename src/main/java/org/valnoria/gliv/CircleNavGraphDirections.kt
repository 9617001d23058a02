/*
 * Builds the navigation requests for two actions. Callers use only the companion factories, since
 * the data classes are private. Each request pairs a fixed action id with an arguments Bundle. The
 * Bundle is built fresh each time arguments is read, so changing one never affects another, and
 * callers hand the request to a navigation controller.
 */
package org.valnoria.gliv

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

/**
 * The private constructor means this class is never instantiated, so it serves only as a holder
 * for the companion factories and nested request types.
 */
public class CircleNavGraphDirections private constructor() {
  private data class ActionCircleDetail(
    public val circleId: Uuid,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_circle_detail

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check runs against the declared class Uuid, not the stored value. Parcelable is
        // tried first, so a type implementing both interfaces is stored as Parcelable. If Uuid
        // implements neither, the exception is thrown only when arguments is read, not when the
        // request is created.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("circleId", this.circleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("circleId", this.circleId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMemberProfile(
    public val userId: String,
    public val logicalName: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_member_profile

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        // A null logicalName is still written, so the receiver finds the key present with a null
        // value.
        result.putString("logicalName", this.logicalName)
        return result
      }
  }

  public companion object {
    public fun actionCircleDetail(circleId: Uuid): NavDirections = ActionCircleDetail(circleId)

    public fun actionMemberProfile(userId: String, logicalName: String? = null): NavDirections =
        ActionMemberProfile(userId, logicalName)
  }
}
