package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.model.data.ProfilePublic

/**
 * List row pairing a public profile with a badge flag; badge defaults off.
 */
data class ChildItem(
    val profile: ProfilePublic,
    val hasBadge: Boolean = false,
    /** The entry that stands for all the children. */
    val all: Boolean = false,
)
