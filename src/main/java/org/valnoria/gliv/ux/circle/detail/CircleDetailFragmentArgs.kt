/*
 * Carries one required circleId between screens by writing it to a Bundle and reading it back.
 * toBundle picks Parcelable or Serializable storage based on the Uuid type. fromBundle reverses
 * that, and it throws when the "circleId" key is missing or holds null. Both methods must keep the
 * same key.
 */
package org.valnoria.gliv.ux.circle.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

data class CircleDetailFragmentArgs(
    val circleId: Uuid,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The choice depends only on the Uuid class, not the value, so every call takes the same
        // branch, and a Uuid of neither kind throws rather than returning an empty bundle.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putParcelable("circleId", this.circleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putSerializable("circleId", this.circleId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CircleDetailFragmentArgs {
            // The class loader is set before reading so that a parcelled Uuid can be unmarshalled
            // with this app's classes.
            bundle.classLoader = CircleDetailFragmentArgs::class.java.classLoader
            val __circleId : Uuid?
            if (bundle.containsKey("circleId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                    Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    __circleId = bundle.get("circleId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is rejected like a missing key, so the result
                // always holds a non-null circleId.
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            return CircleDetailFragmentArgs(__circleId)
        }
    }
}
