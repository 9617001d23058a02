/*
 * Carries the single optional eventIdeas flag for the discover feed screen, converting it to and
 * from a Bundle or a SavedStateHandle under the key "eventIdeas". Reading falls back to false when
 * the key is absent, so output from toBundle or toSavedStateHandle comes back unchanged through
 * the matching from method.
 */
package org.valnoria.gliv.ux.discover.feed

@Suppress("unused")
data class DiscoverFragmentArgs(
  val eventIdeas: Boolean = false
) : androidx.navigation.NavArgs {

  fun toBundle(): android.os.Bundle {
    val result = android.os.Bundle()
    result.putBoolean("eventIdeas", this.eventIdeas)
    return result
  }

  fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
    val result = androidx.lifecycle.SavedStateHandle()
    result.set("eventIdeas", this.eventIdeas)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: android.os.Bundle): DiscoverFragmentArgs {
      bundle.classLoader = DiscoverFragmentArgs::class.java.classLoader
      val __eventIdeas : Boolean
      if (bundle.containsKey("eventIdeas")) {
        __eventIdeas = bundle.getBoolean("eventIdeas")
      } else {
        __eventIdeas = false
      }
      return DiscoverFragmentArgs(__eventIdeas)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle):
        DiscoverFragmentArgs {
      val __eventIdeas : Boolean?
      if (savedStateHandle.contains("eventIdeas")) {
        __eventIdeas = savedStateHandle["eventIdeas"]
        // A SavedStateHandle can hold the key with a null value; that case throws instead of
        // defaulting, unlike a missing key, which yields false.
        if (__eventIdeas == null) {
          throw java.lang.IllegalArgumentException("Argument \"eventIdeas\" of type boolean does not support null values")
        }
      } else {
        __eventIdeas = false
      }
      return DiscoverFragmentArgs(__eventIdeas)
    }
  }
}
