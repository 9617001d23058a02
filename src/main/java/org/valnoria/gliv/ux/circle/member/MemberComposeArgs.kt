/*
 * Holds the member screen's navigation arguments and converts them to and from Bundle and
 * SavedStateHandle under the keys "userId" and "logicalName". Both readers enforce the same rule:
 * userId is required, and an absent key or a null value throws IllegalArgumentException, while
 * logicalName is optional and becomes null when absent.
 */
package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MemberComposeArgs(
  public val userId: String,
  public val logicalName: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userId", this.userId)
    // A null logicalName is still stored under its key. fromBundle then finds the key, reads null,
    // and produces the same result as an absent key.
    result.putString("logicalName", this.logicalName)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    result.set("logicalName", this.logicalName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MemberComposeArgs {
      // Sets the class loader before any read so that unparceling the bundle uses this class's
      // loader.
      bundle.classLoader = MemberComposeArgs::class.java.classLoader
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        // A key that is present but holds null is rejected just like a missing key.
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __logicalName : String?
      if (bundle.containsKey("logicalName")) {
        __logicalName = bundle.getString("logicalName")
      } else {
        __logicalName = null
      }
      return MemberComposeArgs(__userId, __logicalName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MemberComposeArgs {
      val __userId : String?
      if (savedStateHandle.contains("userId")) {
        // The stored value is read as a nullable String and then checked below, so null fails the
        // same way it does for a Bundle.
        __userId = savedStateHandle["userId"]
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __logicalName : String?
      if (savedStateHandle.contains("logicalName")) {
        // No null check here, so a stored null and an absent key both give a null logicalName.
        __logicalName = savedStateHandle["logicalName"]
      } else {
        __logicalName = null
      }
      return MemberComposeArgs(__userId, __logicalName)
    }
  }
}
