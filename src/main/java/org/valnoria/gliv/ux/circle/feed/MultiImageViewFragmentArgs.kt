/*
 * Converts the two Uuid navigation arguments, circleId and postId, to and from a Bundle and a
 * SavedStateHandle under the keys "circleId" and "postId". The writers, toBundle and
 * toSavedStateHandle, choose a Parcelable or Serializable path by checking Uuid's class at
 * runtime. The readers, fromBundle and fromSavedStateHandle, read the same keys back, so any key
 * renamed on one side must change on the other. A missing key or a stored null is rejected with
 * IllegalArgumentException. A Uuid type that implements neither interface raises
 * UnsupportedOperationException.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

/**
 * As a data class, two instances are equal when both circleId and postId match.
 */
public data class MultiImageViewFragmentArgs(
  public val circleId: Uuid,
  public val postId: Uuid,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check inspects the Uuid class, not the value, so every call takes the same branch.
    // Parcelable is tested first, so a Uuid implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
      result.putParcelable("circleId", this.circleId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
      result.putSerializable("circleId", this.circleId as Serializable)
    } else {
      throw UnsupportedOperationException(Uuid::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // This repeats the circleId branch choice for postId. The key written here must match the one
    // fromBundle reads.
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

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // In the Parcelable branch the value is stored without a cast, while the Serializable branch
    // below casts explicitly. Either way, the key must match fromSavedStateHandle.
    if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
      result.set("circleId", this.circleId)
    } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
      result.set("circleId", this.circleId as Serializable)
    } else {
      throw UnsupportedOperationException(Uuid::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
      result.set("postId", this.postId)
    } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
      result.set("postId", this.postId as Serializable)
    } else {
      throw UnsupportedOperationException(Uuid::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MultiImageViewFragmentArgs {
      // The bundle's class loader is set before any read, so a stored Uuid can be resolved with
      // the loader that loaded this class.
      bundle.classLoader = MultiImageViewFragmentArgs::class.java.classLoader
      val __circleId : Uuid?
      if (bundle.containsKey("circleId")) {
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
            Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          // The cast to Uuid? throws ClassCastException if the key holds another type. A stored
          // null passes the cast and is rejected just below.
          __circleId = bundle.get("circleId") as Uuid?
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null is reported with a different message from a key that is
        // absent.
        if (__circleId == null) {
          throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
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
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      // Both locals were checked non-null above, so they can be passed as non-null Uuid values.
      return MultiImageViewFragmentArgs(__circleId, __postId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MultiImageViewFragmentArgs {
      // Unlike fromBundle, no Parcelable or Serializable check is made before reading.
      val __circleId : Uuid?
      if (savedStateHandle.contains("circleId")) {
        __circleId = savedStateHandle["circleId"]
        if (__circleId == null) {
          throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
      }
      val __postId : Uuid?
      if (savedStateHandle.contains("postId")) {
        __postId = savedStateHandle["postId"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      // Both values were checked non-null above, so the constructor receives non-null Uuids.
      return MultiImageViewFragmentArgs(__circleId, __postId)
    }
  }
}
