/*
 * Holds the single required navigation argument for the swim web screen, an ItemReference, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "reference". The two
 * writers and fromBundle choose Parcelable or Serializable storage by checking ItemReference's
 * class at runtime, and they throw UnsupportedOperationException if it implements neither. Both
 * readers reject a missing key or a null value with IllegalArgumentException, so a successfully
 * built instance always holds a non-null reference.
 */
package org.valnoria.gliv.ux.discover.swim

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.valnoria.gliv.model.data.ItemReference

data class SwimWebFragmentArgs(
    val reference: ItemReference
) : NavArgs {
    /**
     * Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable;
     * the check is made on the declared class ItemReference, not on the instance.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putParcelable("reference", this.reference as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putSerializable("reference", this.reference as Serializable)
        } else {
            throw UnsupportedOperationException(ItemReference::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same interface rule and key as toBundle, so both forms hold the same value under
     * "reference".
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.set("reference", this.reference as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.set("reference", this.reference as Serializable)
        } else {
            throw UnsupportedOperationException(ItemReference::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwimWebFragmentArgs {
            // Sets the class loader so that unparceling can find the app's ItemReference class
            // rather than only framework classes.
            bundle.setClassLoader(SwimWebFragmentArgs::class.java.classLoader)
            val __reference : ItemReference?
            if (bundle.containsKey("reference")) {
                // Either interface allows reading through bundle.get, but the cast throws
                // ClassCastException if the stored value has another type.
                if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java) ||
                        Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                    __reference = bundle.get("reference") as ItemReference?
                } else {
                    throw UnsupportedOperationException(ItemReference::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // because the argument is non-null.
                if (__reference == null) {
                    throw IllegalArgumentException("Argument \"reference\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value declared, a missing key cannot be filled in and is
                // therefore an error.
                throw IllegalArgumentException("Required argument \"reference\" is missing and does not have an android:defaultValue")
            }
            return SwimWebFragmentArgs(__reference)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SwimWebFragmentArgs {
            // Unlike fromBundle, this reader neither checks the interfaces nor sets a class
            // loader; it relies on the handle already holding an ItemReference.
            val __reference : ItemReference?
            if (savedStateHandle.contains("reference")) {
                __reference = savedStateHandle["reference"]
                if (__reference == null) {
                    throw IllegalArgumentException("Argument \"reference\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reference\" is missing and does not have an android:defaultValue")
            }
            return SwimWebFragmentArgs(__reference)
        }
    }
}
