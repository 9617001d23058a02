/*
 * Holds the required circleId navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "circleId". Both readers throw IllegalArgumentException when the
 * key is missing or its value is null. So a built instance always holds a non-null id.
 */
package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MembersComposeArgs(
    val circleId: String
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("circleId", this.circleId)
        return result
    }

    /**
     * This writes under the same key that fromSavedStateHandle checks, so the two round-trip.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("circleId", this.circleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MembersComposeArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = MembersComposeArgs::class.java.classLoader
            val __circleId : String?
            if (bundle.containsKey("circleId")) {
                __circleId = bundle.getString("circleId")
                // A present key holding null is rejected separately from an absent key, so callers
                // get a distinct message for each case.
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            return MembersComposeArgs(
                circleId = __circleId
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MembersComposeArgs {
            val __circleId : String?
            if (savedStateHandle.contains("circleId")) {
                // The value is read as String?, and the null check below narrows it to the
                // non-null constructor parameter.
                __circleId = savedStateHandle["circleId"]
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            return MembersComposeArgs(
                circleId = __circleId
            )
        }
    }
}
