/*
 * Carries the optional ItemReference for the circle-selection screen, writing it into a Bundle
 * under "reference" and reading it back. toBundle and fromBundle form a round trip. A null
 * reference, or one that was never stored, comes back as null.
 */
package org.valnoria.gliv.ux.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.ItemReference

data class SelectCirclesFragmentArgs(
    val reference: ItemReference? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Checks at runtime which interface ItemReference implements. If it implements neither,
        // the key is simply left out and an empty Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putParcelable("reference", this.reference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putSerializable("reference", this.reference as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCirclesFragmentArgs {
            // The class loader must be set before reading so that a Parcelable value can be
            // rebuilt from this app's classes.
            bundle.setClassLoader(SelectCirclesFragmentArgs::class.java.classLoader)
            val __reference: ItemReference?
            if (bundle.containsKey("reference")) {
                if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java) ||
                    Serializable::class.java.isAssignableFrom(ItemReference::class.java)
                ) {
                    __reference = bundle.get("reference") as ItemReference?
                } else {
                    throw UnsupportedOperationException(ItemReference::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is not an error here, because the argument defaults to null.
                __reference = null
            }
            return SelectCirclesFragmentArgs(__reference)
        }
    }
}
