/*
 * Click callbacks for the event views: circle invites, the invited list, opening and adding links,
 * and picking a reminder time anchored at a view, plus the showAddLink flag.
 */
package org.valnoria.gliv.ux.event

import android.view.View
import org.valnoria.gliv.model.db.user.event.EventLink

interface EventClickInterface {
    fun onCircleInviteClick()
    fun onViewInvitedClicked()
    fun onLinkClick(link: EventLink)
    fun onLinkAddClick()
    fun onReminderTimeClick(anchor: View)
    val showAddLink: Boolean
}
