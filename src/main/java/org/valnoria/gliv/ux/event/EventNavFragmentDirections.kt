/*
 * Builds the two navigation actions that leave the event nav screen: one to edit an event and one
 * to view it. Callers get a NavDirections from the companion factories, and the navigation
 * component then reads actionId and arguments. The arguments getter packs each value into a new
 * Bundle under fixed keys. It picks putParcelable or putSerializable by whether the argument's
 * class implements Parcelable or Serializable.
 */
package org.valnoria.gliv.ux.event

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.mad.DtoAction

/**
 * The private constructor means the companion factories are the only way to create these
 * directions.
 */
class EventNavFragmentDirections private constructor() {
    private data class ActionEventEdit(
        val eventId: Uuid? = null,
        val cannedItems: DtoAction? = null
    ) : NavDirections {
        override val actionId = R.id.action_event_edit

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the class, not the value, so a null eventId is still stored
                // under its key as a null entry. If Uuid implements neither interface, this action
                // leaves the key out instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putParcelable("eventId", this.eventId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putSerializable("eventId", this.eventId as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(DtoAction::class.java)) {
                    result.putParcelable("cannedItems", this.cannedItems as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DtoAction::class.java)) {
                    result.putSerializable("cannedItems", this.cannedItems as Serializable?)
                }
                return result
            }
    }

    private data class ActionEventView(
        val eventId: Uuid?,
        val viewAsParent: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.action_event_view

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putParcelable("eventId", this.eventId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    result.putSerializable("eventId", this.eventId as Serializable?)
                } else {
                    // Unlike the edit action, the view action throws here when Uuid can't be
                    // stored in a Bundle.
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("viewAsParent", this.viewAsParent)
                return result
            }
    }

    companion object {
        fun actionEventEdit(
            eventId: Uuid? = null,
            cannedItems: DtoAction? = null
        ): NavDirections = ActionEventEdit(eventId, cannedItems)

        fun actionEventView(
            eventId: Uuid?,
            viewAsParent: Boolean = false
        ): NavDirections = ActionEventView(eventId, viewAsParent)
    }
}
