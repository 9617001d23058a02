package org.valnoria.gliv.ui.compose.scaffold

/**
 * How the main tabs are shown: not at all, as a bottom bar, or as a rail beside the content.
 */
enum class AppNavBarType {
    NO_NAV,
    NAV_BAR,
    NAV_RAIL,
}
