/*
 * Holds the single required navigation argument `circleId` and converts it to and from a `Bundle`
 * or a `SavedStateHandle`, always under the key "circleId". The `from` methods throw
 * `IllegalArgumentException` when the key is absent or its value is null, so a value that passes
 * through `toBundle` and then `fromBundle` comes back equal.
 */
package org.valnoria.gliv.ux.circle.flex

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RemoveMemberTabsFragmentArgs(
    val circleId: String,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().also {
            it.putString("circleId", circleId)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().also {
            it.set("circleId", circleId)
        }

    /**
     * Equality and the hash code depend only on `circleId`, so two instances built from the same
     * id are interchangeable as keys.
     */
    override fun equals(other: Any?) = this === other || (
        other != null &&
            other is RemoveMemberTabsFragmentArgs &&
            circleId == other.circleId
    )

    override fun hashCode() = circleId.hashCode()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoveMemberTabsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = RemoveMemberTabsFragmentArgs::class.java.classLoader

            // Checking for the key first separates two failures: a missing key fails here, while a
            // key that is present but holds null passes this check and fails at `requireNotNull`
            // below with its own message.
            require(bundle.containsKey("circleId")) {
                "Required argument \"circleId\" is missing and does not have an android:defaultValue"
            }
            return RemoveMemberTabsFragmentArgs(
                circleId =
                    requireNotNull(
                        bundle.getString("circleId"),
                    ) { "Argument \"circleId\" is marked as non-null but was passed a null value." },
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RemoveMemberTabsFragmentArgs {
            // Mirrors `fromBundle`: an absent key and a null value fail with separate messages.
            require(savedStateHandle.contains("circleId")) {
                "Required argument \"circleId\" is missing and does not have an android:defaultValue"
            }
            return RemoveMemberTabsFragmentArgs(
                circleId =
                    requireNotNull(
                        savedStateHandle.get<String>("circleId"),
                    ) { "Argument \"circleId\" is marked as non-null but was passed a null value" },
            )
        }
    }
}
