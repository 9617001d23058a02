/*
 * Carries the two required arguments for the member profile screen, userId and logicalName, and
 * converts them to and from a Bundle. toBundle writes each under its own name as key. fromBundle
 * reads both back and rejects the bundle if either is absent or null, so the keys in the two
 * methods must stay identical.
 */
package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

data class MemberProfileFragmentArgs(
    val userId: Uuid,
    val logicalName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Uuid is stored as Parcelable when it implements it, else as Serializable; a type with
        // neither throws at write time.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            __result.putParcelable("userId", this.userId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            __result.putSerializable("userId", this.userId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("logicalName", this.logicalName)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberProfileFragmentArgs {
            // The class loader must be set before reading so the Parcelable or Serializable userId
            // resolves to this app's class.
            bundle.classLoader = MemberProfileFragmentArgs::class.java.classLoader
            val __userId : Uuid?
            if (bundle.containsKey("userId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    __userId = bundle.get("userId") as Uuid?
                    if (__userId == null) {
                        throw IllegalArgumentException(
                                "Argument \"userId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must " +
                            "be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __logicalName : String?
            if (bundle.containsKey("logicalName")) {
                // getString returns null both for an explicit null and for a non-String value
                // under this key, and both are rejected below.
                __logicalName = bundle.getString("logicalName")
                if (__logicalName == null) {
                    throw IllegalArgumentException(
                            "Argument \"logicalName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"logicalName\" is missing and does not have an android:defaultValue")
            }
            return MemberProfileFragmentArgs(__userId, __logicalName)
        }
    }
}
