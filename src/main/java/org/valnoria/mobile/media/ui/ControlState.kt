/*
 * Holds three repeat and shuffle flags, all off by default.
 */
package org.valnoria.mobile.media.ui

data class ControlState(
    val repeatAlbum: Boolean = false,
    val repeatTrack: Boolean = false,
    val shuffleTracks: Boolean = false,
)
