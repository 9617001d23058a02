/*
 * Holds the one required circleId navigation argument for a fragment and converts it to and from a
 * Bundle or a SavedStateHandle under the key "circleId". Both readers throw
 * IllegalArgumentException when the key is missing or its value is null. So a value written by
 * toBundle or toSavedStateHandle reads back as an equal instance.
 */
package org.valnoria.gliv.ux.circle.flex

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddCallingFragmentArgs(
    val circleId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("circleId", this.circleId)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["circleId"] = this.circleId
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCallingFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = AddCallingFragmentArgs::class.java.classLoader
            val __circleId : String?
            if (bundle.containsKey("circleId")) {
                __circleId = bundle.getString("circleId")
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            return AddCallingFragmentArgs(__circleId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddCallingFragmentArgs {
            val __circleId : String?
            if (savedStateHandle.contains("circleId")) {
                // The handle follows the same presence-then-null check as fromBundle.
                __circleId = savedStateHandle["circleId"]
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            return AddCallingFragmentArgs(__circleId)
        }
    }
}
