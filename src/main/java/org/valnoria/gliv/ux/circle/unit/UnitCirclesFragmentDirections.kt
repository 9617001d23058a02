/*
 * Builds the navigation directions used from the unit circles screen. The circle feed action is
 * built here and packs its ids into a Bundle. Circle detail and member profile are handed to the
 * shared circle graph directions.
 */
package org.valnoria.gliv.ux.circle.unit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.CircleNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid

class UnitCirclesFragmentDirections private constructor() {
  companion object {

    fun actionCircleFeed(circleId: Uuid, userId: Uuid? = null): NavDirections = ActionCircleFeed(circleId, userId)

    fun actionCircleDetail(circleId: Uuid): NavDirections = CircleNavGraphDirections.actionCircleDetail(circleId)

    fun actionMemberProfile(userId: Uuid, logicalName: String): NavDirections = CircleNavGraphDirections.actionMemberProfile(userId, logicalName)

  }

  /**
   * Being a data class, two actions with the same ids compare equal. The action id is fixed; only
   * the arguments vary.
   */
  private data class ActionCircleFeed(val circleId: Uuid, val userId: Uuid? = null) : NavDirections {
    override fun getActionId() = R.id.action_circle_feed

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Picks the Bundle storage at runtime from the Uuid class: Parcelable first, then
      // Serializable. Otherwise it throws, so an unsupported Uuid fails only when the arguments
      // are read.
      if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putParcelable("circleId", this.circleId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putSerializable("circleId", this.circleId as Serializable)
      } else {
        throw UnsupportedOperationException(Uuid::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Has no throw branch, since the circleId step has already thrown for an unsupported type. A
      // null userId is stored as null under its key.
      if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putParcelable("userId", this.userId as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putSerializable("userId", this.userId as Serializable?)
      }
      return result
    }
  }
}
