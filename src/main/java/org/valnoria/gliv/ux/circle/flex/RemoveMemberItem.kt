/*
 * Describes one removable row: an id, two lines of text, its tab type and optional renditions.
 */
package org.valnoria.gliv.ux.circle.flex

import org.valnoria.gliv.ui.util.Selectable

data class RemoveMemberItem(
    val id: String,
    val primaryText: String,
    val secondaryText: String,
    val type: FlexibleMemberTabs,
    val renditions: String? = null,
) : Selectable {
    /**
     * Declared outside the constructor, so it is excluded from equals and copy.
     */
    override var selected: Boolean = false
    override var enabled: Boolean = true

    // Always empty for this item
    override val name: String = ""
}
