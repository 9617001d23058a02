/*
 * Converts the circle screen's three optional arguments between a typed data class and a Bundle.
 * toBundle writes them under "circleId", "userId" and "deepLinkAction", and fromBundle reads those
 * same keys back, so the two must change together. A missing key becomes null rather than an
 * error.
 */
package org.valnoria.gliv.ux.circle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

public data class CirclesFragmentArgs(
  public val circleId: Uuid? = null,
  public val userId: Uuid? = null,
  public val deepLinkAction: String? = null,
) : NavArgs {
  /**
   * Silences the warning on casting Uuid? to Parcelable? or Serializable?. A run-time check of
   * Uuid's class decides which cast actually runs.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CirclesFragmentArgs {
      // The class loader is set before any read so the Bundle can rebuild Uuid values from the
      // app's classes.
      bundle.classLoader = CirclesFragmentArgs::class.java.classLoader
      val __circleId : Uuid?
      if (bundle.containsKey("circleId")) {
        // A present key whose Uuid type can't be stored throws UnsupportedOperationException. A
        // present key holding null gives null through the nullable cast.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
            Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          // bundle.get returns whatever was stored there. The cast throws ClassCastException if
          // that value is not a Uuid.
          __circleId = bundle.get("circleId") as Uuid?
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __circleId = null
      }
      val __userId : Uuid?
      if (bundle.containsKey("userId")) {
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
            Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          __userId = bundle.get("userId") as Uuid?
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __userId = null
      }
      val __deepLinkAction : String?
      if (bundle.containsKey("deepLinkAction")) {
        __deepLinkAction = bundle.getString("deepLinkAction")
      } else {
        __deepLinkAction = null
      }
      // For an empty Bundle, all three checks take their else branches, and the result equals
      // CirclesFragmentArgs() with every field null.
      return CirclesFragmentArgs(__circleId, __userId, __deepLinkAction)
    }
  }
}
