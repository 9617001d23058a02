/*
 * Defines the app's fixed color values: a light and a dark Material color scheme, then extra
 * colors for specific screens. Colors are ARGB literals, all with alpha 0xff and so fully opaque.
 * Many entries alias earlier ones, so changing one literal can recolor several roles at once.
 */
package org.valnoria.gliv.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * These are top-level rather than inside AppPalette, and are reused across both schemes and
 * several extra colors.
 */
val blue20 = Color(0xff01B6D1)
val blue30 = Color(0xff006184)

/**
 * Internal, so only this module reads it; the object is initialized once, on first access.
 */
internal object AppPalette {

    /* Material color scheme */

    val md_theme_light_primary = blue20
    // Light aliases chain down from here: onSecondary, onSecondaryContainer, onTertiary, onError,
    // background and surface all resolve to 0xffffffff through this value.
    val md_theme_light_onPrimary = Color(0xffffffff)
    val md_theme_light_primaryContainer = blue20
    // onErrorContainer, onBackground, onSurface, inverseSurface, surfaceTint and scrim all chain
    // back to this 0xff000000, and dark onTertiary and onError reach it through light scrim.
    val md_theme_light_onPrimaryContainer = Color(0xff000000)
    val md_theme_light_secondary = blue30
    val md_theme_light_onSecondary = md_theme_light_onPrimary
    val md_theme_light_secondaryContainer = blue20
    val md_theme_light_onSecondaryContainer = md_theme_light_onSecondary
    val md_theme_light_tertiary = Color(0xff674730)
    val md_theme_light_onTertiary = md_theme_light_onSecondaryContainer
    val md_theme_light_tertiaryContainer = Color(0xffffd61a)
    val md_theme_light_onTertiaryContainer = Color(0xff674730)
    val md_theme_light_error = Color(0xffB00504)
    val md_theme_light_errorContainer = Color(0xfffda1b2)
    val md_theme_light_onError = md_theme_light_onTertiary
    val md_theme_light_onErrorContainer = md_theme_light_onPrimaryContainer
    // Each alias refers only to a property declared above it; Kotlin initializes object properties
    // in order, so keep that order when moving lines.
    val md_theme_light_background = md_theme_light_onError
    val md_theme_light_onBackground = md_theme_light_onErrorContainer
    val md_theme_light_surface = md_theme_light_background
    val md_theme_light_onSurface = md_theme_light_onBackground
    val md_theme_light_surfaceVariant = Color(0xffeff0f0)
    val md_theme_light_onSurfaceVariant = Color(0xff3a3d40)
    val md_theme_light_outline = Color(0xff676b6e)
    val md_theme_light_inverseSurface = md_theme_light_onSurface
    val md_theme_light_inversePrimary = Color(0xff003057)
    val md_theme_light_surfaceTint = md_theme_light_inverseSurface
    val md_theme_light_outlineVariant = Color(0xffd0d3d3)
    val md_theme_light_scrim = md_theme_light_surfaceTint
    val md_theme_light_inverseOnSurface = md_theme_light_surfaceVariant

    val md_theme_dark_primary = blue20
    val md_theme_dark_onPrimary = Color(0xff3a3d40)
    val md_theme_dark_primaryContainer = blue20
    // The dark scheme borrows light surface here, so dark onPrimaryContainer, onSecondary,
    // onSecondaryContainer, surfaceTint and scrim resolve to 0xffffffff.
    val md_theme_dark_onPrimaryContainer = md_theme_light_surface
    val md_theme_dark_secondary = blue30
    val md_theme_dark_onSecondary = md_theme_dark_onPrimaryContainer
    val md_theme_dark_secondaryContainer = blue30
    val md_theme_dark_onSecondaryContainer = md_theme_dark_onSecondary
    val md_theme_dark_tertiary = Color(0xffffb81c)
    // Cross-scheme reference: changing the light scrim chain also changes dark onTertiary and
    // onError.
    val md_theme_dark_onTertiary = md_theme_light_scrim
    val md_theme_dark_tertiaryContainer = Color(0xff674730)
    val md_theme_dark_onTertiaryContainer = Color(0xffffd61a)
    val md_theme_dark_error = Color(0xffE10F5A)
    val md_theme_dark_errorContainer = Color(0xff6E0D33)
    val md_theme_dark_onError = md_theme_dark_onTertiary
    val md_theme_dark_onErrorContainer = Color(0xffefe8e7)
    val md_theme_dark_background = Color(0xff1A1E1C)
    val md_theme_dark_onBackground = Color(0xffE0E2E2)
    val md_theme_dark_surface = md_theme_dark_background
    val md_theme_dark_onSurface = md_theme_dark_onBackground
    val md_theme_dark_surfaceVariant = Color(0xff3a3d40)
    val md_theme_dark_onSurfaceVariant = md_theme_dark_onBackground
    val md_theme_dark_outline = Color(0xffA9ADAD)
    val md_theme_dark_inverseSurface = md_theme_dark_onBackground
    val md_theme_dark_inversePrimary = Color(0xff49CCE6)
    val md_theme_dark_surfaceTint = md_theme_dark_onSecondaryContainer
    val md_theme_dark_outlineVariant = Color(0xffd0d3d3)
    val md_theme_dark_scrim = md_theme_dark_surfaceTint
    val md_theme_dark_inverseOnSurface = md_theme_dark_outlineVariant

    /* end Material color scheme */

    val rsvpYes = Color(0xff318D43)
    val rsvpMaybe = Color(0xffFFB81C)
    val rsvpNo = Color(0xffDC0F0E)
    // Shares blue20 with the primary roles, so the none state matches the primary color.
    val rsvpNone = blue20

    val announcementGradientStart = blue30
    // Same literal as md_theme_light_inversePrimary but written separately, so the two can change
    // independently.
    val announcementGradientEnd = Color(0xff003057)

    val missingAccountPhotoCircleBackground = Color(0xff7de3f4)

    val hyperlink = blue30

    val restoreAccess = Color(0xffdc3838)

    val emphasisSpiritual = blue20
    val emphasisSocial = Color(0xff6db344)
    val emphasisPhysical = Color(0xfffc4e6d)
    val emphasisIntellectual = Color(0xfff68d2e)

    // Same literal as rsvpYes, kept as its own value.
    val goalUpToDate = Color(0xff318D43)

    val mrnGradientStart = Color(0xffbd0057)
    val mrnGradientEnd = Color(0xff6e0d33)
    val mrnLink = Color(0xfffc4e6d)

    val thoughtPhoto = Color(0xff6db344)

    val whatsNewGradientStart = Color(0xff49cce6)
    val whatsNewGradientEnd = Color(0xff007da5)
    val whatsNewTitleColor = Color(0xff7DE3F4)
}
