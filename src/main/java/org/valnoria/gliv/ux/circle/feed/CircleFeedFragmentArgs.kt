/*
 * Holds the navigation arguments for the circle feed screen: a required circle Uuid and an
 * optional user Uuid. toBundle writes them into a Bundle under the keys "circleId" and "userId",
 * and fromBundle reads those same keys back, so the two must keep the key names in step. Each
 * value is stored as Parcelable when Uuid implements Parcelable, and as Serializable otherwise. If
 * Uuid is neither, both directions throw UnsupportedOperationException.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

data class CircleFeedFragmentArgs(
    val circleId: Uuid,
    val userId: Uuid? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check is made at runtime against Uuid's class. If Uuid implements both
        // interfaces, the Parcelable branch is taken.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putParcelable("circleId", this.circleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putSerializable("circleId", this.circleId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Getting here means the circleId branch did not throw, so Uuid is already known to be
        // Parcelable or Serializable. A null userId is still written, so the key exists with a
        // null value.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putParcelable("userId", this.userId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putSerializable("userId", this.userId as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CircleFeedFragmentArgs {
            // Sets this class's loader on the Bundle so that the stored Uuid can be unmarshalled
            // with the app's classes.
            bundle.classLoader = CircleFeedFragmentArgs::class.java.classLoader
                // circleId has no default, so a missing key fails at once instead of producing a
                // partly filled args object.
                if (!bundle.containsKey("circleId")) {
                    throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
                }
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                    Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    // A key that is present but holds null is rejected separately from a missing
                    // key, because circleId is non-null.
                    if (bundle.get("circleId") == null) {
                        throw IllegalArgumentException(
                            "Argument \"circleId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                val circleId = bundle.get("circleId") as Uuid
                // A missing "userId" key and a key holding null both give a null userId, which
                // matches the constructor default.
                val userId = if (bundle.containsKey("userId")) {
                    if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                        bundle.get("userId") as Uuid?
                    } else {
                        throw UnsupportedOperationException(Uuid::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }
            return CircleFeedFragmentArgs(circleId, userId)
        }
    }
}
