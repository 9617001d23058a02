/*
 * Carries the arguments for the circle navigation screen and converts them to and from an Android
 * Bundle. toBundle writes each property under a key that matches its name, and fromBundle reads
 * the same keys back. The action key is required; the other keys fall back to the constructor
 * defaults. Uuid values are stored as Parcelable or Serializable, whichever Uuid implements, and
 * are read back with a cast.
 */
package org.valnoria.gliv.ux.circle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

data class CircleNavFragmentArgs(
  val action: String,
  val circleId: Uuid? = null,
  val code: Boolean = false,
  val userId: Uuid? = null,
  val postId: Uuid? = null,
  val preferredName: String? = null
) : NavArgs {
  /**
   * If Uuid implements neither interface, the three id fields are left out of the bundle. Null ids
   * are still written under their keys, and fromBundle then returns null for them.
   */
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putString("action", this.action)
    // Parcelable is checked first, so a Uuid that implements both interfaces goes through
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
      __outBundle.putParcelable("circleId", this.circleId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
      __outBundle.putSerializable("circleId", this.circleId as Serializable?)
    }
    __outBundle.putBoolean("code", this.code)
    if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
      __outBundle.putParcelable("userId", this.userId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
      __outBundle.putSerializable("userId", this.userId as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
      __outBundle.putParcelable("postId", this.postId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
      __outBundle.putSerializable("postId", this.postId as Serializable?)
    }
    __outBundle.putString("preferredName", this.preferredName)
    return __outBundle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CircleNavFragmentArgs {
      // Using this class's loader lets the bundle load the Uuid class when it unparcels stored
      // ids.
      bundle.classLoader = CircleNavFragmentArgs::class.java.classLoader
      // A missing "action" key and a null value under it each throw IllegalArgumentException, so a
      // returned object always has an action.
      val __action : String?
      if (bundle.containsKey("action")) {
        __action = bundle.getString("action")
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      val __circleId : Uuid?
      if (bundle.containsKey("circleId")) {
        // This throws only when the key is present; an absent key yields null without checking the
        // type.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
            Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          // A value of another type under this key makes the cast throw ClassCastException.
          __circleId = bundle.get("circleId") as Uuid?
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __circleId = null
      }
      val __code : Boolean
      // A missing key yields false, the same as the constructor default.
      if (bundle.containsKey("code")) {
        __code = bundle.getBoolean("code")
      } else {
        __code = false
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
      val __postId : Uuid?
      if (bundle.containsKey("postId")) {
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
            Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          __postId = bundle.get("postId") as Uuid?
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __postId = null
      }
      val __preferredName : String?
      if (bundle.containsKey("preferredName")) {
        // A key that is present but holds null also gives null.
        __preferredName = bundle.getString("preferredName")
      } else {
        __preferredName = null
      }
      return CircleNavFragmentArgs(__action, __circleId, __code, __userId, __postId, __preferredName)
    }
  }
}
