/*
 * Builds NavDirections for the edit screen's outgoing actions. Location and circle invite carry no
 * arguments, the RSVP view passes an event id under "eventId", and link editing passes a link
 * index under "index". The private data classes are reachable only through the companion factories
 * and compare equal when their argument matches.
 */
package org.valnoria.gliv.ux.event

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.valnoria.gliv.R

class EditEventFragmentDirections private constructor() {
    private data class ActionRsvpsView(
        val eventId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_rsvps_view

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("eventId", this.eventId)
            return result
        }
    }

    private data class ActionLinkEdit(
        val index: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_link_edit

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("index", this.index)
            return result
        }
    }

    companion object {
        fun actionLocation(): NavDirections =
                ActionOnlyNavDirections(R.id.action_location)

        fun actionCirclesInvite(): NavDirections =
                ActionOnlyNavDirections(R.id.action_circles_invite)

        fun actionRsvpsView(eventId: String): NavDirections = ActionRsvpsView(eventId)

        fun actionLinkEdit(index: Int): NavDirections = ActionLinkEdit(index)
    }
}
