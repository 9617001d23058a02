/*
 * Holds the one required viewType string and moves it to and from a Bundle or a SavedStateHandle
 * under the key "viewType". Each from method mirrors a to method, so a round trip gives an equal
 * value. Both from methods throw IllegalArgumentException when the key is missing or when it is
 * present but holds null.
 */
package org.valnoria.gliv.ux.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AboutActivityArgs(
  val viewType: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("viewType", this.viewType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("viewType", this.viewType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AboutActivityArgs {
      // The class loader is set before any read so that the bundle's contents can be unparcelled.
      bundle.classLoader = AboutActivityArgs::class.java.classLoader
      // Nullable so a stored null can be caught before the non-null constructor is called.
      val __viewType : String?
      if (bundle.containsKey("viewType")) {
        __viewType = bundle.getString("viewType")
        if (__viewType == null) {
          throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewType\" is missing and does not have an android:defaultValue")
      }
      return AboutActivityArgs(__viewType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AboutActivityArgs {
      val __viewType : String?
      if (savedStateHandle.contains("viewType")) {
        __viewType = savedStateHandle["viewType"]
        if (__viewType == null) {
          throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewType\" is missing and does not have an android:defaultValue")
      }
      return AboutActivityArgs(__viewType)
    }
  }
}
