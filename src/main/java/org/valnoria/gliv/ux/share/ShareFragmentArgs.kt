/*
 * Carries the required ItemReference for the share screen, writing it to a Bundle under
 * "reference" and reading it back. Unlike the optional circle-selection argument, each path here
 * either yields a non-null reference or throws. toBundle throws when ItemReference is neither
 * Parcelable nor Serializable. fromBundle throws when the key is missing or holds null.
 */
package org.valnoria.gliv.ux.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.ItemReference

data class ShareFragmentArgs(
    val reference: ItemReference
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putParcelable("reference", this.reference as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putSerializable("reference", this.reference as Serializable)
        } else {
            throw UnsupportedOperationException(ItemReference::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareFragmentArgs {
            bundle.setClassLoader(ShareFragmentArgs::class.java.classLoader)
            // Declared nullable because Bundle.get can return null even when the key exists; the
            // null check below turns that case into an IllegalArgumentException.
            val __reference : ItemReference?
            if (bundle.containsKey("reference")) {
                if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java) ||
                    Serializable::class.java.isAssignableFrom(ItemReference::class.java)
                ) {
                    __reference = bundle.get("reference") as ItemReference?
                } else {
                    throw UnsupportedOperationException(ItemReference::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reference\" is missing and does not have an android:defaultValue")
            }
            if (__reference == null) {
                throw IllegalArgumentException("Argument \"reference\" is marked as non-null but was passed a null value.")
            }
            return ShareFragmentArgs(__reference)
        }
    }
}
