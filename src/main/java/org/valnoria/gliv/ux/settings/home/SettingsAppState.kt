/*
 * Holds a preview flag, off by default, and an optional callback for changing it.
 */
package org.valnoria.gliv.ux.settings.home

data class SettingsAppState(
    val showPreviews: Boolean = false,
    val onPreviewChange: ((Boolean) -> Unit)? = null,
)
