/*
 * Holds a single count, which is zero unless a value is given.
 */
package org.valnoria.gliv.ux.settings.home

data class SettingsGeneralState(
    val whatsNewCount: Int = 0,
)
