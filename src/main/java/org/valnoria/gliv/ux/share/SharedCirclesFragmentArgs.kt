/*
 * Packs and unpacks two navigation arguments, a nullable Uuid note item id and a nullable
 * circle-posts string, to and from an Android Bundle under the keys "noteItemId" and
 * "circlePosts". toBundle and fromBundle must agree on those keys, and fromBundle is how a
 * receiving screen rebuilds the args.
 */
package org.valnoria.gliv.ux.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

data class SharedCirclesFragmentArgs(
    val noteItemId: Uuid?,
    val circlePosts: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage call is picked at run time by whether Uuid implements Parcelable or
        // Serializable; Parcelable is checked first, so a type implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putParcelable("noteItemId", this.noteItemId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putSerializable("noteItemId", this.noteItemId as Serializable?)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("circlePosts", this.circlePosts)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): SharedCirclesFragmentArgs {
            // Setting the class loader first lets bundle.get unmarshal a Parcelable Uuid from this
            // app's classes.
            bundle.classLoader = SharedCirclesFragmentArgs::class.java.classLoader
            val __noteItemId : Uuid?
            if (bundle.containsKey("noteItemId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    __noteItemId = bundle.get("noteItemId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"noteItemId\" is missing and does not have an android:defaultValue")
            }
            val __circlePosts : String?
            if (bundle.containsKey("circlePosts")) {
                __circlePosts = bundle.getString("circlePosts")
            } else {
                throw IllegalArgumentException("Required argument \"circlePosts\" is missing and does not have an android:defaultValue")
            }
            return SharedCirclesFragmentArgs(__noteItemId,
                    __circlePosts)
        }
    }
}
