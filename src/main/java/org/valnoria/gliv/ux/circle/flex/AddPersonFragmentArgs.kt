/*
 * Holds the one required circleId navigation argument for the add-person screen and converts it to
 * and from a Bundle or a SavedStateHandle under the same "circleId" key. Both factory methods
 * throw IllegalArgumentException when the key is missing or its value is null, so a built instance
 * always has a non-null id.
 */
package org.valnoria.gliv.ux.circle.flex

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddPersonFragmentArgs(
    val circleId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("circleId", this.circleId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("circleId", this.circleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPersonFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(AddPersonFragmentArgs::class.java.getClassLoader())
            val __circleId : String?
            if (bundle.containsKey("circleId")) {
                __circleId = bundle.getString("circleId")
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            return AddPersonFragmentArgs(__circleId)
        }

        /**
         * Mirrors fromBundle with the same key and the same two failure cases, but without the
         * class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddPersonFragmentArgs {
            val __circleId : String?
            if (savedStateHandle.contains("circleId")) {
                __circleId = savedStateHandle["circleId"]
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            return AddPersonFragmentArgs(__circleId)
        }
    }
}
