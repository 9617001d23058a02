/*
 * Builds the navigation action from the event view to the RSVP list. It carries the eventId string
 * under the "eventId" key. A new Bundle is created each time arguments is read.
 */
package org.valnoria.gliv.ux.event

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.gliv.R

class ViewEventFragmentDirections private constructor() {
    private data class ActionRsvpsView(val eventId: String) : NavDirections {
        override val actionId: Int = R.id.action_rsvps_view

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                return result
            }
    }

    companion object {
        /**
         * The data class is private, so callers only ever see it through the NavDirections
         * interface.
         */
        fun actionRsvpsView(eventId: String): NavDirections = ActionRsvpsView(eventId)
    }
}
