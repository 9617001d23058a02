/*
 * Holds the required circleId argument for the members list and moves it between the object and a
 * Bundle under the key "circleId". toBundle picks Parcelable storage before Serializable, and
 * fromBundle applies the same type check when reading, failing fast on a missing key or null
 * value.
 */
package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

data class MembersFragmentArgs(
    val circleId: Uuid
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            // The cast is unchecked at compile time; it holds because this branch only runs when
            // Uuid is Parcelable.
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
        fun fromBundle(bundle: Bundle): MembersFragmentArgs {
            // Without this class loader the Bundle may not find the Uuid class when it unmarshals
            // the value.
            bundle.classLoader = MembersFragmentArgs::class.java.classLoader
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
                // No default exists, so callers must always supply circleId.
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            return MembersFragmentArgs(__circleId)
        }
    }
}
