/*
 * Pairs a Post with state tied to the viewer and to its place in a list, plus link-preview values
 * that may be set after construction.
 */
package org.valnoria.gliv.model.data

import org.valnoria.gliv.model.db.user.event.Event

data class PostPlus(
    val post: Post,
    val isMine: Boolean = false,
    val isReported: Boolean = false,
    val isArchived: Boolean = false,
    val profileRenditions: String? = null,
    val reportedBy: List<Uuid> = emptyList(),
    val dateHeader: String? = null,
    val keepWithNewer: Boolean = false,
    val keepWithOlder: Boolean = false,
    val rsvpCount: Int = 0,
    val rsvpRenditions: String? = null,
    var linkImage: String? = null,
    var linkTitle: String? = null,
    var linkCanonicalUrl: String? = null,
    var linkUrl: String? = null,
    val repliesCount: Int = 0,
    val repliesHasNew: Boolean = false,
) {
    /**
     * Body properties are outside equals, hashCode and copy, so two instances differing only in
     * RSVP status or event compare equal.
     */
    var rsvpStatus: RsvpStatus = RsvpStatus.NONE
    var event: Event? = null
}
