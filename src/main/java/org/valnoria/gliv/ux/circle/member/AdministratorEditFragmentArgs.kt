/*
 * Carries the one required circleId navigation argument and converts it to and from a Bundle.
 * toBundle writes it under the key "circleId" as Parcelable or Serializable, whichever Uuid
 * implements, and fromBundle reads the same key back, so both methods must keep the key and the
 * type check in step.
 */
package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

data class AdministratorEditFragmentArgs(
    val circleId: Uuid
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked first, so if Uuid implements both interfaces the value is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            __result.putParcelable("circleId", this.circleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            __result.putSerializable("circleId", this.circleId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdministratorEditFragmentArgs {
            // Sets the class loader before reading so the stored Uuid can be unmarshalled with
            // this app's classes.
            bundle.classLoader = AdministratorEditFragmentArgs::class.java.classLoader
            val __circleId : Uuid?
            if (bundle.containsKey("circleId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    __circleId = bundle.get("circleId") as Uuid?
                    if (__circleId == null) {
                        throw IllegalArgumentException(
                                "Argument \"circleId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must " +
                            "be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            return AdministratorEditFragmentArgs(__circleId)
        }
    }
}
