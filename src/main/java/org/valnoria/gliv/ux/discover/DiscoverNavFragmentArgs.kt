/*
 * Holds the typed navigation arguments for the discover host and converts them to and from a
 * Bundle. Keys in toBundle and fromBundle are the property names. A key that is missing on read
 * falls back to the same default the constructor declares, so fromBundle(Bundle()) equals
 * DiscoverNavFragmentArgs(). Object-typed values are stored as Parcelable or Serializable
 * depending on which interface their class implements, checked at runtime.
 */
package org.valnoria.gliv.ux.discover

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid

data class DiscoverNavFragmentArgs(
    val destination: Int = 0,
    val bundle: Bundle? = null,
    val announcementId: Uuid? = null,
    val eventIdeas: Boolean = false,
    val forceRefresh: Boolean = false,
    val reference: ItemReference? = null,
    val renditions: String? = null,
    val url: String? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("destination", this.destination)
        // The interface check picks the put method at runtime; Bundle implements Parcelable, so
        // the first branch is the one taken here.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putParcelable("bundle", this.bundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putSerializable("bundle", this.bundle as Serializable?)
        }
        // If Uuid implemented neither interface, the key would be skipped entirely and fromBundle
        // would then return null for it.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putParcelable("announcementId", this.announcementId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putSerializable("announcementId", this.announcementId as Serializable?)
        }
        result.putBoolean("eventIdeas", this.eventIdeas)
        result.putBoolean("forceRefresh", this.forceRefresh)
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putParcelable("reference", this.reference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putSerializable("reference", this.reference as Serializable?)
        }
        result.putString("renditions", this.renditions)
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscoverNavFragmentArgs {
            // Sets the class loader so the app's own Parcelable classes can be unmarshalled when
            // values are read below.
            bundle.classLoader = DiscoverNavFragmentArgs::class.java.classLoader
            val __destination : Int
            // containsKey separates an absent key from a stored value, so a stored 0 and a missing
            // key both end as 0, matching the constructor default.
            if (bundle.containsKey("destination")) {
                __destination = bundle.getInt("destination")
            } else {
                __destination = 0
            }
            val __bundle : Bundle?
            if (bundle.containsKey("bundle")) {
                // Fails loudly on read when the type can be stored in neither form, instead of
                // returning a wrongly typed value.
                if (!Parcelable::class.java.isAssignableFrom(Bundle::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gives null here, the same result as a
                // missing key.
                __bundle = bundle.get("bundle") as Bundle?
            } else {
                __bundle = null
            }
            val __announcementId : Uuid?
            if (bundle.containsKey("announcementId")) {
                if (!Parcelable::class.java.isAssignableFrom(Uuid::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __announcementId = bundle.get("announcementId") as Uuid?
            } else {
                __announcementId = null
            }
            val __eventIdeas : Boolean
            if (bundle.containsKey("eventIdeas")) {
                __eventIdeas = bundle.getBoolean("eventIdeas")
            } else {
                __eventIdeas = false
            }
            val __forceRefresh : Boolean
            if (bundle.containsKey("forceRefresh")) {
                __forceRefresh = bundle.getBoolean("forceRefresh")
            } else {
                __forceRefresh = false
            }
            val __reference : ItemReference?
            if (bundle.containsKey("reference")) {
                if (!Parcelable::class.java.isAssignableFrom(ItemReference::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                    throw UnsupportedOperationException(ItemReference::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast assumes the stored object is an ItemReference; a different type under
                // this key makes the cast throw.
                __reference = bundle.get("reference") as ItemReference?
            } else {
                __reference = null
            }
            val __renditions : String?
            if (bundle.containsKey("renditions")) {
                __renditions = bundle.getString("renditions")
            } else {
                __renditions = null
            }
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            // Arguments are positional, so their order must match the constructor's parameter
            // order exactly.
            return DiscoverNavFragmentArgs(__destination, __bundle, __announcementId, __eventIdeas, __forceRefresh, __reference, __renditions, __url)
        }
    }
}
