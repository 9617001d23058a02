/*
 * Carries the four launch arguments of the video screen between a Bundle or a SavedStateHandle and
 * a typed object. toBundle and toSavedStateHandle write each property under a key equal to its
 * name, and fromBundle and fromSavedStateHandle read those same keys back, so the key strings must
 * match in both directions. On reading, every key must be present, and title, renditions and
 * streamingUrl must also be non-null. A missing key or a forbidden null throws
 * IllegalArgumentException rather than returning a partial object.
 */
package org.valnoria.gliv.ux.discover.media.video

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class VideoActivityArgs(
  public val title: String,
  public val renditions: String,
  public val sharingUrl: String?,
  public val streamingUrl: String,
) : NavArgs {
  /**
   * sharingUrl is written even when it is null, so the key still exists and fromBundle accepts it;
   * leaving the key out would make the read throw.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("renditions", this.renditions)
    result.putString("sharingUrl", this.sharingUrl)
    result.putString("streamingUrl", this.streamingUrl)
    return result
  }

  /**
   * Assigning null for sharingUrl still records the key, so contains in fromSavedStateHandle
   * returns true and the read succeeds.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["title"] = this.title
    result["renditions"] = this.renditions
    result["sharingUrl"] = this.sharingUrl
    result["streamingUrl"] = this.streamingUrl
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VideoActivityArgs {
      // The class loader is set before any key is read, so the Bundle unparcels its contents with
      // this class's loader.
      bundle.classLoader = VideoActivityArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __renditions : String?
      if (bundle.containsKey("renditions")) {
        __renditions = bundle.getString("renditions")
        if (__renditions == null) {
          throw IllegalArgumentException("Argument \"renditions\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"renditions\" is missing and does not have an android:defaultValue")
      }
      // sharingUrl is the only argument whose null value is accepted; only a missing key is
      // rejected. For example, a Bundle holding sharingUrl mapped to null yields args with a null
      // sharingUrl.
      val __sharingUrl : String?
      if (bundle.containsKey("sharingUrl")) {
        __sharingUrl = bundle.getString("sharingUrl")
      } else {
        throw IllegalArgumentException("Required argument \"sharingUrl\" is missing and does not have an android:defaultValue")
      }
      val __streamingUrl : String?
      if (bundle.containsKey("streamingUrl")) {
        __streamingUrl = bundle.getString("streamingUrl")
        if (__streamingUrl == null) {
          throw IllegalArgumentException("Argument \"streamingUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"streamingUrl\" is missing and does not have an android:defaultValue")
      }
      return VideoActivityArgs(__title, __renditions, __sharingUrl, __streamingUrl)
    }

    /**
     * Applies the same per-key rules as fromBundle, reading from the handle instead of a Bundle.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoActivityArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __renditions : String?
      if (savedStateHandle.contains("renditions")) {
        __renditions = savedStateHandle["renditions"]
        if (__renditions == null) {
          throw IllegalArgumentException("Argument \"renditions\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"renditions\" is missing and does not have an android:defaultValue")
      }
      val __sharingUrl : String?
      if (savedStateHandle.contains("sharingUrl")) {
        __sharingUrl = savedStateHandle["sharingUrl"]
      } else {
        throw IllegalArgumentException("Required argument \"sharingUrl\" is missing and does not have an android:defaultValue")
      }
      val __streamingUrl : String?
      if (savedStateHandle.contains("streamingUrl")) {
        __streamingUrl = savedStateHandle["streamingUrl"]
        if (__streamingUrl == null) {
          throw IllegalArgumentException("Argument \"streamingUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"streamingUrl\" is missing and does not have an android:defaultValue")
      }
      return VideoActivityArgs(__title, __renditions, __sharingUrl, __streamingUrl)
    }
  }
}
