/*
 * Carries two required string arguments, circleId and postId, and converts them to and from a
 * Bundle or a SavedStateHandle. Both writers and both readers use the same key strings, so a round
 * trip returns an equal instance, and renaming a key in only one place breaks reading. Each reader
 * throws IllegalArgumentException when a key is absent or holds null.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PostDetailsFragmentArgs(public val circleId: String, public val postId: String) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("circleId", this.circleId)
        result.putString("postId", this.postId)
        return result
    }

    /**
     * Builds a new handle on every call, holding just the two entries.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["circleId"] = this.circleId
        result["postId"] = this.postId
        return result
    }

    public companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle): PostDetailsFragmentArgs {
            // Sets the class loader on the caller's bundle itself, so the passed bundle is changed
            // before any value is read from it.
            bundle.classLoader = PostDetailsFragmentArgs::class.java.classLoader
            val __circleId : String?
            if (bundle.containsKey("circleId")) {
                __circleId = bundle.getString("circleId")
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            val __postId : String?
            if (bundle.containsKey("postId")) {
                __postId = bundle.getString("postId")
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            // circleId is checked first, so if both keys are missing the error names circleId.
            return PostDetailsFragmentArgs(__circleId, __postId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostDetailsFragmentArgs {
            // Applies the same missing-versus-null checks as fromBundle to the handle's entries,
            // in the same order.
            val __circleId : String?
            if (savedStateHandle.contains("circleId")) {
                __circleId = savedStateHandle["circleId"]
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            val __postId : String?
            if (savedStateHandle.contains("postId")) {
                __postId = savedStateHandle["postId"]
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            return PostDetailsFragmentArgs(__circleId, __postId)
        }
    }
}
