/*
 * Holds the optional arguments for the event navigation screen: an event id, a view-as-parent flag
 * and a canned items action, which default to null, false and null. toBundle and fromBundle pair
 * up through the keys "eventId", "viewAsParent" and "cannedItems". For Uuid and DtoAction, the
 * choice between putParcelable and putSerializable is made at runtime from the interfaces each
 * class implements, and fromBundle reads either form back with a cast. A missing key gives that
 * field's default, so an empty bundle yields all defaults.
 */
package org.valnoria.gliv.ux.event

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.mad.DtoAction

data class EventNavFragmentArgs(
    val eventId: Uuid? = null,
    val viewAsParent: Boolean = false,
    val cannedItems: DtoAction? = null,
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null id is still written under its key, so after a round trip containsKey is true and
        // fromBundle reads back null.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {

            result.putParcelable("eventId", this.eventId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {

            result.putSerializable("eventId", this.eventId as Serializable?)
        }
        result.putBoolean("viewAsParent", this.viewAsParent)
        // This is the same choice as for eventId: Parcelable wins when DtoAction implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(DtoAction::class.java)) {

            result.putParcelable("cannedItems", this.cannedItems as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DtoAction::class.java)) {

            result.putSerializable("cannedItems", this.cannedItems as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventNavFragmentArgs {
            // The bundle's class loader is set to the one that loaded this class, which is then
            // used to read back Uuid and DtoAction values.
            bundle.classLoader = EventNavFragmentArgs::class.java.classLoader
            val __eventId : Uuid?
            if (bundle.containsKey("eventId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    // A stored null is accepted because eventId is nullable, while a value of
                    // another type fails the cast with ClassCastException.
                    __eventId = bundle.get("eventId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __eventId = null
            }
            val __viewAsParent : Boolean
            // For example, a bundle holding only eventId gives viewAsParent = false and
            // cannedItems = null.
            if (bundle.containsKey("viewAsParent")) {
                __viewAsParent = bundle.getBoolean("viewAsParent")
            } else {
                __viewAsParent = false
            }
            val __cannedItems : DtoAction?
            if (bundle.containsKey("cannedItems")) {
                if (Parcelable::class.java.isAssignableFrom(DtoAction::class.java) ||
                        Serializable::class.java.isAssignableFrom(DtoAction::class.java)) {
                    __cannedItems = bundle.get("cannedItems") as DtoAction?
                } else {
                    throw UnsupportedOperationException(DtoAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cannedItems = null
            }
            return EventNavFragmentArgs(__eventId, __viewAsParent, __cannedItems)
        }
    }
}
