/*
 * Holds the arguments for the share-compose screen: a required ItemReference and a circle-id
 * string that defaults to empty. It converts them to and from a Bundle or a SavedStateHandle under
 * the keys "reference" and "selectedCircleIds". The writers choose Parcelable or Serializable
 * storage by checking at runtime which interface ItemReference implements. The readers reject a
 * missing or null reference. For the circle ids, an absent key falls back to "", while a key that
 * is present but holds null throws IllegalArgumentException.
 */
package org.valnoria.gliv.ux.share

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.ItemReference

data class ShareComposeArgs constructor(
    val reference: ItemReference,
    val selectedCircleIds: String = "",
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putParcelable("reference", this.reference as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putSerializable("reference", this.reference as Serializable)
        } else {
            // The exception is thrown before selectedCircleIds is written, so no half-filled
            // bundle is returned.
            throw UnsupportedOperationException(ItemReference::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The value is written even when it is "", so a reader finds the key present and never
        // takes its fallback branch.
        result.putString("selectedCircleIds", this.selectedCircleIds)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            // This uses the same Parcelable-first order and the same keys as toBundle.
            result.set("reference", this.reference as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.set("reference", this.reference as Serializable)
        } else {
            throw UnsupportedOperationException(ItemReference::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("selectedCircleIds", this.selectedCircleIds)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareComposeArgs {
            // The class loader is set before any read so the bundle can recreate the stored
            // ItemReference from this app's classes.
            bundle.classLoader = ShareComposeArgs::class.java.classLoader
            val __reference : ItemReference?
            if (bundle.containsKey("reference")) {
                if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java) || Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                    __reference = bundle.get("reference") as ItemReference?
                } else {
                    throw UnsupportedOperationException(ItemReference::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, separately from the missing-key
                // failure below.
                if (__reference == null) {
                    throw IllegalArgumentException("Argument \"reference\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reference\" is missing and does not have an android:defaultValue")
            }
            val __selectedCircleIds : String?
            if (bundle.containsKey("selectedCircleIds")) {
                __selectedCircleIds = bundle.getString("selectedCircleIds")
                if (__selectedCircleIds == null) {
                    throw IllegalArgumentException("Argument \"selectedCircleIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key yields "", the same as the constructor default.
                __selectedCircleIds = ""
            }
            return ShareComposeArgs(__reference, __selectedCircleIds)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShareComposeArgs {
            val __reference : ItemReference?
            if (savedStateHandle.contains("reference")) {
                // The value is cast through the typed get without the Parcelable or Serializable
                // check that fromBundle makes.
                __reference = savedStateHandle["reference"]
                if (__reference == null) {
                    throw IllegalArgumentException("Argument \"reference\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reference\" is missing and does not have an android:defaultValue")
            }
            val __selectedCircleIds : String?
            if (savedStateHandle.contains("selectedCircleIds")) {
                __selectedCircleIds = savedStateHandle["selectedCircleIds"]
                if (__selectedCircleIds == null) {
                    throw IllegalArgumentException("Argument \"selectedCircleIds\" is marked as non-null but was passed a null value")
                }
            } else {
                // The fallback for an absent key matches fromBundle, so both readers give "" when
                // nothing was stored.
                __selectedCircleIds = ""
            }
            return ShareComposeArgs(__reference, __selectedCircleIds)
        }
    }
}
