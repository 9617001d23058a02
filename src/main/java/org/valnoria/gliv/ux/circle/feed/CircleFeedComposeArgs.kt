/*
 * Holds the arguments for a circle feed compose screen and converts them to and from an Android
 * Bundle and a SavedStateHandle. Both directions use the same five string keys. toBundle and
 * toSavedStateHandle write every field, nulls included, while fromBundle and fromSavedStateHandle
 * read the fields back and check them. circleId and mode are required: a missing key or a null
 * value throws IllegalArgumentException, while userId, threadId and redirect become null when
 * absent. A round trip through either container therefore gives back an equal data class instance.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CircleFeedComposeArgs(
  val circleId: String,
  val mode: String,
  val userId: String? = null,
  val threadId: String? = null,
  val redirect: String? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("circleId", this.circleId)
    result.putString("mode", this.mode)
    // Null optional fields are still stored under their key, so the read side finds the key and
    // gets null rather than taking the missing-key branch; both branches end as null.
    result.putString("userId", this.userId)
    result.putString("threadId", this.threadId)
    result.putString("redirect", this.redirect)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("circleId", this.circleId)
    result.set("mode", this.mode)
    result.set("userId", this.userId)
    result.set("threadId", this.threadId)
    result.set("redirect", this.redirect)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CircleFeedComposeArgs {
      // The Bundle's class loader is set before any read so that any parceled contents are
      // unpacked with this class's loader.
      bundle.classLoader = CircleFeedComposeArgs::class.java.classLoader
      val __circleId : String?
      if (bundle.containsKey("circleId")) {
        __circleId = bundle.getString("circleId")
        // A key that is present but holds null is rejected on its own, with a different message
        // from the missing-key case at the else branch.
        if (__circleId == null) {
          throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
      }
      val __mode : String?
      if (bundle.containsKey("mode")) {
        __mode = bundle.getString("mode")
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
      } else {
        __userId = null
      }
      val __threadId : String?
      if (bundle.containsKey("threadId")) {
        __threadId = bundle.getString("threadId")
      } else {
        __threadId = null
      }
      val __redirect : String?
      if (bundle.containsKey("redirect")) {
        __redirect = bundle.getString("redirect")
      } else {
        __redirect = null
      }
      return CircleFeedComposeArgs(__circleId,
          __mode, __userId, __threadId, __redirect)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CircleFeedComposeArgs {
      // Follows fromBundle key by key, but uses contains and indexed reads, with no class loader
      // step.
      val __circleId : String?
      if (savedStateHandle.contains("circleId")) {
        __circleId = savedStateHandle["circleId"]
        if (__circleId == null) {
          throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
      }
      val __mode : String?
      if (savedStateHandle.contains("mode")) {
        __mode = savedStateHandle["mode"]
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      val __userId : String?
      if (savedStateHandle.contains("userId")) {
        // An absent key and a stored null both give null here, so callers cannot tell the two
        // apart.
        __userId = savedStateHandle["userId"]
      } else {
        __userId = null
      }
      val __threadId : String?
      if (savedStateHandle.contains("threadId")) {
        __threadId = savedStateHandle["threadId"]
      } else {
        __threadId = null
      }
      val __redirect : String?
      if (savedStateHandle.contains("redirect")) {
        __redirect = savedStateHandle["redirect"]
      } else {
        __redirect = null
      }
      return CircleFeedComposeArgs(__circleId,
          __mode, __userId, __threadId, __redirect)
    }
  }
}
