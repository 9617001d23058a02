/*
 * Carries the single required circleId argument for the reported-content screen between a typed
 * object, a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write it under the key
 * "circleId", and fromBundle and fromSavedStateHandle read it back from that same key, so all four
 * must agree on the key name. Storage as Parcelable or Serializable is chosen by checking at
 * runtime which interface Uuid implements. A missing or null value makes either reader throw
 * IllegalArgumentException instead of returning an args object.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

data class ReportedContentFragmentArgs(
  val circleId: Uuid,
) : NavArgs {
  fun toBundle() = Bundle().apply {
    // Parcelable is checked first, so a Uuid implementing both interfaces is stored as a
    // Parcelable, and the cast on the next line depends on this check having passed.
    if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
      putParcelable("circleId", this@ReportedContentFragmentArgs.circleId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
      putSerializable("circleId", this@ReportedContentFragmentArgs.circleId as Serializable)
    } else {
      // Reached only when Uuid implements neither interface, in which case nothing is written to
      // the Bundle.
      throw UnsupportedOperationException(Uuid::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
      result.set("circleId", this.circleId)
    } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
      result.set("circleId", this.circleId as Serializable)
    } else {
      throw UnsupportedOperationException(Uuid::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportedContentFragmentArgs {
      // The class loader is set before reading so the stored Uuid can be rebuilt from the Bundle
      // with this app's classes.
      bundle.classLoader = ReportedContentFragmentArgs::class.java.classLoader
      val __circleId : Uuid?
      if (bundle.containsKey("circleId")) {
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
            Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          // The nullable cast lets a stored null reach the explicit check below, which reports it
          // with a descriptive message.
          __circleId = bundle.get("circleId") as Uuid?
          if (__circleId == null) {
            throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
      }
      return ReportedContentFragmentArgs(__circleId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportedContentFragmentArgs {
      val __circleId : Uuid?
      if (savedStateHandle.contains("circleId")) {
        __circleId = savedStateHandle["circleId"]
        if (__circleId == null) {
          throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
      }
      return ReportedContentFragmentArgs(__circleId)
    }
  }
}
