/*
 * Carries the mode string for the circles screen and converts it to and from a Bundle or a
 * SavedStateHandle under the key "mode". When the key is absent, both readers fall back to "TOP",
 * which is the constructor default too.
 */
package org.valnoria.gliv.ux.circle.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CirclesComposeArgs(
  val mode: String? = "TOP"
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("mode", this.mode)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["mode"] = this.mode
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CirclesComposeArgs {
      bundle.setClassLoader(CirclesComposeArgs::class.java.classLoader)
      // Only a missing key falls back to "TOP". A key that is present but holds null yields a null
      // mode, not the default.
      val __mode : String?
      if (bundle.containsKey("mode")) {
        __mode = bundle.getString("mode")
      } else {
        __mode = "TOP"
      }
      return CirclesComposeArgs(__mode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CirclesComposeArgs {
      val __mode : String?
      if (savedStateHandle.contains("mode")) {
        __mode = savedStateHandle["mode"]
      } else {
        __mode = "TOP"
      }
      return CirclesComposeArgs(__mode)
    }
  }
}
