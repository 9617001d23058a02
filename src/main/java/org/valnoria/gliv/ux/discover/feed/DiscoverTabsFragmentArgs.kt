/*
 * Carries one flag, eventIdeas, to and from a Bundle or a SavedStateHandle under the key
 * "eventIdeas". Both readers return false when the key is missing.
 */
package org.valnoria.gliv.ux.discover.feed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DiscoverTabsFragmentArgs(
  val eventIdeas: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("eventIdeas", this.eventIdeas)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventIdeas", this.eventIdeas)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DiscoverTabsFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(DiscoverTabsFragmentArgs::class.java.classLoader)
      val __eventIdeas : Boolean
      if (bundle.containsKey("eventIdeas")) {
        __eventIdeas = bundle.getBoolean("eventIdeas")
      } else {
        __eventIdeas = false
      }
      return DiscoverTabsFragmentArgs(__eventIdeas)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DiscoverTabsFragmentArgs {
      val __eventIdeas : Boolean?
      if (savedStateHandle.contains("eventIdeas")) {
        __eventIdeas = savedStateHandle["eventIdeas"]
        // The key can be present and still hold null; that case throws instead of falling back to
        // false, so false is used only when the key is absent.
        if (__eventIdeas == null) {
          throw IllegalArgumentException("Argument \"eventIdeas\" of type boolean does not support null values")
        }
      } else {
        __eventIdeas = false
      }
      return DiscoverTabsFragmentArgs(__eventIdeas)
    }
  }
}
