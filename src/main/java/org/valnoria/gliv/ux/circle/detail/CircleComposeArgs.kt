/*
 * Holds the non-null circle id for the detail screen and converts it to and from a Bundle or
 * SavedStateHandle under the key "circleId". The writers choose the storage form at run time by
 * checking whether Uuid is Parcelable or Serializable. The readers reject a missing or null value
 * with IllegalArgumentException, so every instance built through them holds an id.
 */
package org.valnoria.gliv.ux.circle.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.valnoria.gliv.model.data.Uuid

data class CircleComposeArgs(
    val circleId: Uuid,
) : NavArgs {
    /**
     * Parcelable is tested first, so a Uuid that is both is stored as Parcelable. If it is
     * neither, the call throws UnsupportedOperationException rather than returning an empty
     * Bundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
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

    /**
     * Uses the same checks and key as toBundle, so both writers accept and reject exactly the same
     * Uuid type.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.set("circleId", this.circleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.set("circleId", this.circleId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CircleComposeArgs {
            // Sets the class loader so that a Parcelable or Serializable Uuid can be rebuilt with
            // this app's classes.
            bundle.classLoader = CircleComposeArgs::class.java.classLoader
            val __circleId : Uuid?
            if (bundle.containsKey("circleId")) {
                // Checking the type before reading means an unsupported Uuid type fails here, even
                // though the key exists. Any stored value of another type fails the cast with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                    Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    __circleId = bundle.get("circleId") as Uuid?
                    if (__circleId == null) {
                        throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key is an error because circleId has no default.
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            return CircleComposeArgs(__circleId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CircleComposeArgs {
            val __circleId : Uuid?
            if (savedStateHandle.contains("circleId")) {
                __circleId = savedStateHandle["circleId"]
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            return CircleComposeArgs(__circleId)
        }
    }
}
