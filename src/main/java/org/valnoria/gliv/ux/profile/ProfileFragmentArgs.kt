/*
 * Holds an integer destination for the profile screen, defaulting to 0, and converts it to and
 * from a Bundle under the key "destination".
 */
package org.valnoria.gliv.ux.profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val destination: Int = 0,
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putInt("destination", this@ProfileFragmentArgs.destination)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            val __destination: Int
            // A missing key falls back to 0, matching the constructor default, so an empty Bundle
            // yields ProfileFragmentArgs(0).
            if (bundle.containsKey("destination")) {
                __destination = bundle.getInt("destination")
            } else {
                __destination = 0
            }
            return ProfileFragmentArgs(__destination)
        }
    }
}
