/*
 * Immutable row data for one member: display texts, tab type, optional renditions, and enabled
 * (default true) and selected (default false) flags.
 */
package org.valnoria.gliv.ux.circle.flex.remove

data class RemoveMemberItem(
    val id: String,
    val primaryText: String,
    val secondaryText: String,
    val type: FlexibleMemberTab,
    val renditions: String? = null,
    val enabled: Boolean = true,
    val selected: Boolean = false,
)
