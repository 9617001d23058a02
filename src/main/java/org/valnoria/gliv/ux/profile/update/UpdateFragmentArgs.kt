/*
 * Carries a page number and a pop-up flag to this screen, converting them to and from a Bundle or
 * a SavedStateHandle under the keys "page" and "popUpMode". The to- and from-methods use the same
 * keys, so a round trip keeps both values, and a missing key falls back to page 1 and false.
 */
package org.valnoria.gliv.ux.profile.update

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UpdateFragmentArgs(
    val page: Int = 1,
    val popUpMode: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("page", this.page)
        result.putBoolean("popUpMode", this.popUpMode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("page", this.page)
        result.set("popUpMode", this.popUpMode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateFragmentArgs {
            // Set before any read so the bundle's contents unparcel with this app's class loader.
            bundle.classLoader = UpdateFragmentArgs::class.java.classLoader
            val __page : Int
            // getInt returns 0 for an absent key, so presence is checked first to get the default
            // of 1 instead.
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
            return UpdateFragmentArgs(__page, __popUpMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UpdateFragmentArgs {
            val __page : Int?
            if (savedStateHandle.contains("page")) {
                // A handle can hold a key whose value is null, so presence alone is not enough; a
                // stored null is rejected instead of defaulted.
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
            return UpdateFragmentArgs(__page, __popUpMode)
        }
    }
}
