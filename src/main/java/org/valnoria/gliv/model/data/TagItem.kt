package org.valnoria.gliv.model.data

import org.valnoria.gliv.model.db.user.tag.FeedPref

/**
 * A feed-preference tag as a choice: selected by the user, or suggested for them.
 */
data class TagItem(
    val feedPref: FeedPref,
    override var selected: Boolean = false,
    var suggested: Boolean = false,
) : Selectable {
    override var enabled: Boolean = true
    override val name: String get() = feedPref.name
}
