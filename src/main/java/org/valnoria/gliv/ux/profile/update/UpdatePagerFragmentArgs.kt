/*
 * Carries the update pager screen's three arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "updateId", "page" and "popUpMode". Writers store updateId as
 * Parcelable or Serializable, depending on which interface Uuid implements. They throw if it
 * implements neither. Readers require updateId to be present and non-null, and fall back to page 1
 * and popUpMode false when those keys are absent.
 */
package org.valnoria.gliv.ux.profile.update

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

/**
 * Page 1 is the first page, because UpdateViewModel.message subtracts one from the page number to
 * index the messages.
 */
data class UpdatePagerFragmentArgs(
  public val updateId: Uuid,
  public val page: Int = 1,
  public val popUpMode: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the value, so the same branch is taken on
    // every call; if Uuid implements neither interface, every call throws.
    if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
      result.putParcelable("updateId", this.updateId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
      result.putSerializable("updateId", this.updateId as Serializable)
    } else {
      throw UnsupportedOperationException(Uuid::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("page", this.page)
    result.putBoolean("popUpMode", this.popUpMode)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
      result.set("updateId", this.updateId)
    } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
      result.set("updateId", this.updateId as Serializable)
    } else {
      throw UnsupportedOperationException(Uuid::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("page", this.page)
    result.set("popUpMode", this.popUpMode)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UpdatePagerFragmentArgs {
      // Setting the class loader before reading lets the Bundle rebuild a Parcelable updateId
      // using this app's classes.
      bundle.classLoader = UpdatePagerFragmentArgs::class.java.classLoader
      val __updateId : Uuid?
      if (bundle.containsKey("updateId")) {
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
            Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          __updateId = bundle.get("updateId") as Uuid?
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, since updateId
        // has no default.
        if (__updateId == null) {
          throw IllegalArgumentException("Argument \"updateId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"updateId\" is missing and does not have an android:defaultValue")
      }
      val __page : Int
      // Missing optional keys take their defaults; for example, a Bundle that holds only updateId
      // yields page 1 and popUpMode false.
      if (bundle.containsKey("page")) {
        __page = bundle.getInt("page")
      } else {
        __page = 1
      }
      val __popUpMode : Boolean
      if (bundle.containsKey("popUpMode")) {
        __popUpMode = bundle.getBoolean("popUpMode")
      } else {
        __popUpMode = false
      }
      return UpdatePagerFragmentArgs(__updateId, __page, __popUpMode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UpdatePagerFragmentArgs {
      val __updateId : Uuid?
      if (savedStateHandle.contains("updateId")) {
        __updateId = savedStateHandle["updateId"]
        // Unlike the Bundle path, where getInt and getBoolean cannot return null, each key here
        // can hold null, so every present key is checked and a null value throws.
        if (__updateId == null) {
          throw IllegalArgumentException("Argument \"updateId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"updateId\" is missing and does not have an android:defaultValue")
      }
      val __page : Int?
      if (savedStateHandle.contains("page")) {
        __page = savedStateHandle["page"]
        if (__page == null) {
          throw IllegalArgumentException("Argument \"page\" of type integer does not support null values")
        }
      } else {
        __page = 1
      }
      val __popUpMode : Boolean?
      if (savedStateHandle.contains("popUpMode")) {
        __popUpMode = savedStateHandle["popUpMode"]
        if (__popUpMode == null) {
          throw IllegalArgumentException("Argument \"popUpMode\" of type boolean does not support null values")
        }
      } else {
        __popUpMode = false
      }
      return UpdatePagerFragmentArgs(__updateId, __page, __popUpMode)
    }
  }
}
