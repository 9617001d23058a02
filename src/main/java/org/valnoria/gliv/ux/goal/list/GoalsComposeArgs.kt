/*
 * Holds the single navigation argument area and converts it to and from a Bundle or a
 * SavedStateHandle. The key must be present, though its value may be null, and reading from either
 * source without the key throws IllegalArgumentException.
 */
package org.valnoria.gliv.ux.goal.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GoalsComposeArgs(
    val area: String?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("area", this.area)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("area", this.area)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): GoalsComposeArgs {
            // Sets the bundle's class loader before reading so that values it unpacks resolve
            // against this app's classes.
            bundle.classLoader = GoalsComposeArgs::class.java.classLoader
            val __area : String?
            if (bundle.containsKey("area")) {
                __area = bundle.getString("area")
            } else {
                throw IllegalArgumentException("Required argument \"area\" is missing and does not have an android:defaultValue")
            }
            return GoalsComposeArgs(__area)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GoalsComposeArgs {
            val __area : String?
            if (savedStateHandle.contains("area")) {
                __area = savedStateHandle["area"]
            } else {
                throw IllegalArgumentException("Required argument \"area\" is missing and does not have an android:defaultValue")
            }
            return GoalsComposeArgs(__area)
        }
    }
}
