/*
 * Holds six fixed palettes of fully opaque colors: light and dark themes, each at standard, medium
 * and high contrast, with the same 35 role names in every palette and a suffix marking which
 * palette a value belongs to. Every value is a read-only property of one Kotlin object, so there
 * is no mutable shared state and no call order to keep; the object is built on first access and
 * each property is read directly. The role names line up with the parameters of Compose Material
 * 3's ColorScheme, so one palette's 35 values can be passed across by name.
 */
package org.valnoria.ldsaccount.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Every value is written as an 0xAARRGGBB literal; for 0xFF006184 the alpha byte is FF (opaque)
 * and red, green and blue are 00, 61 and 84 in hex. Each literal is above Int.MAX_VALUE, so Kotlin
 * types it as Long and Color's Long constructor is used; dropping the leading FF would leave alpha
 * at 00 and give a fully transparent color.
 */
object AccountColors {
    /**
     * Standard-contrast light palette, 35 roles from here to surfaceContainerHighestLight; the
     * medium and high contrast light palettes repeat the same roles in the same order.
     */
    val primaryLight = Color(0xFF006184)
    val onPrimaryLight = Color(0xFFFFFFFF)
    /**
     * Same value as primaryLight, and onPrimaryContainerLight matches onPrimaryLight, so in this
     * palette a primary container is not told apart from primary by color.
     */
    val primaryContainerLight = Color(0xFF006184)
    val onPrimaryContainerLight = Color(0xFFFFFFFF)
    val secondaryLight = Color(0xFF496270)
    val onSecondaryLight = Color(0xFFFFFFFF)
    val secondaryContainerLight = Color(0xFFD0EAFC)
    val onSecondaryContainerLight = Color(0xFF354D5C)
    val tertiaryLight = Color(0xFF5C366E)
    val onTertiaryLight = Color(0xFFFFFFFF)
    val tertiaryContainerLight = Color(0xFF825A94)
    val onTertiaryContainerLight = Color(0xFFFFFFFF)
    val errorLight = Color(0xFF890001)
    val onErrorLight = Color(0xFFFFFFFF)
    val errorContainerLight = Color(0xFFC61D13)
    val onErrorContainerLight = Color(0xFFFFFFFF)
    /**
     * background, surface and surfaceBright share one value here, and that value is kept in all
     * three light palettes.
     */
    val backgroundLight = Color(0xFFF8F9FD)
    val onBackgroundLight = Color(0xFF191C1E)
    val surfaceLight = Color(0xFFF8F9FD)
    val onSurfaceLight = Color(0xFF191C1E)
    val surfaceVariantLight = Color(0xFFDBE3EA)
    val onSurfaceVariantLight = Color(0xFF40484D)
    val outlineLight = Color(0xFF70787E)
    val outlineVariantLight = Color(0xFFBFC8CE)
    /**
     * Scrim is opaque black in all six palettes.
     */
    val scrimLight = Color(0xFF000000)
    val inverseSurfaceLight = Color(0xFF2D3133)
    val inverseOnSurfaceLight = Color(0xFFEFF1F4)
    /**
     * Equal to primaryDark, so the light palette's inverse primary reuses the dark palette's
     * primary.
     */
    val inversePrimaryLight = Color(0xFF8ACFF7)
    val surfaceDimLight = Color(0xFFD8DADD)
    val surfaceBrightLight = Color(0xFFF8F9FD)
    /**
     * The five container tiers step down from white in every channel, Lowest through Highest, and
     * the same five values recur unchanged in the medium and high contrast light palettes.
     */
    val surfaceContainerLowestLight = Color(0xFFFFFFFF)
    val surfaceContainerLowLight = Color(0xFFF2F4F7)
    val surfaceContainerLight = Color(0xFFECEEF1)
    val surfaceContainerHighLight = Color(0xFFE6E8EB)
    val surfaceContainerHighestLight = Color(0xFFE0E3E6)
    /**
     * Medium-contrast light palette; here all eight on-colors for primary, secondary, tertiary,
     * error and their containers are white.
     */
    val primaryLightMediumContrast = Color(0xFF004863)
    val onPrimaryLightMediumContrast = Color(0xFFFFFFFF)
    val primaryContainerLightMediumContrast = Color(0xFF227194)
    val onPrimaryContainerLightMediumContrast = Color(0xFFFFFFFF)
    val secondaryLightMediumContrast = Color(0xFF2E4654)
    val onSecondaryLightMediumContrast = Color(0xFFFFFFFF)
    val secondaryContainerLightMediumContrast = Color(0xFF5F7887)
    val onSecondaryContainerLightMediumContrast = Color(0xFFFFFFFF)
    val tertiaryLightMediumContrast = Color(0xFF59336B)
    val onTertiaryLightMediumContrast = Color(0xFFFFFFFF)
    /**
     * Unchanged from the standard light palette, as are the four error roles below.
     */
    val tertiaryContainerLightMediumContrast = Color(0xFF825A94)
    val onTertiaryContainerLightMediumContrast = Color(0xFFFFFFFF)
    val errorLightMediumContrast = Color(0xFF890001)
    val onErrorLightMediumContrast = Color(0xFFFFFFFF)
    val errorContainerLightMediumContrast = Color(0xFFC61D13)
    val onErrorContainerLightMediumContrast = Color(0xFFFFFFFF)
    val backgroundLightMediumContrast = Color(0xFFF8F9FD)
    val onBackgroundLightMediumContrast = Color(0xFF191C1E)
    val surfaceLightMediumContrast = Color(0xFFF8F9FD)
    val onSurfaceLightMediumContrast = Color(0xFF191C1E)
    val surfaceVariantLightMediumContrast = Color(0xFFDBE3EA)
    /**
     * onSurfaceVariant darkens with contrast: 40484D at standard, 3C4449 here, 1D252A at high
     * contrast.
     */
    val onSurfaceVariantLightMediumContrast = Color(0xFF3C4449)
    val outlineLightMediumContrast = Color(0xFF586066)
    val outlineVariantLightMediumContrast = Color(0xFF747C82)
    val scrimLightMediumContrast = Color(0xFF000000)
    val inverseSurfaceLightMediumContrast = Color(0xFF2D3133)
    val inverseOnSurfaceLightMediumContrast = Color(0xFFEFF1F4)
    val inversePrimaryLightMediumContrast = Color(0xFF8ACFF7)
    val surfaceDimLightMediumContrast = Color(0xFFD8DADD)
    val surfaceBrightLightMediumContrast = Color(0xFFF8F9FD)
    val surfaceContainerLowestLightMediumContrast = Color(0xFFFFFFFF)
    val surfaceContainerLowLightMediumContrast = Color(0xFFF2F4F7)
    val surfaceContainerLightMediumContrast = Color(0xFFECEEF1)
    val surfaceContainerHighLightMediumContrast = Color(0xFFE6E8EB)
    val surfaceContainerHighestLightMediumContrast = Color(0xFFE0E3E6)
    /**
     * High-contrast light palette; primary, secondary, tertiary and error each have lower channels
     * than at medium contrast, for example 004863 becomes 002536, while the surface tiers stay the
     * same.
     */
    val primaryLightHighContrast = Color(0xFF002536)
    val onPrimaryLightHighContrast = Color(0xFFFFFFFF)
    /**
     * Reuses primaryLightMediumContrast; secondaryContainer and tertiaryContainer below likewise
     * reuse the medium palette's secondary and tertiary values.
     */
    val primaryContainerLightHighContrast = Color(0xFF004863)
    val onPrimaryContainerLightHighContrast = Color(0xFFFFFFFF)
    val secondaryLightHighContrast = Color(0xFF0A2532)
    val onSecondaryLightHighContrast = Color(0xFFFFFFFF)
    val secondaryContainerLightHighContrast = Color(0xFF2E4654)
    val onSecondaryContainerLightHighContrast = Color(0xFFFFFFFF)
    val tertiaryLightHighContrast = Color(0xFF351147)
    val onTertiaryLightHighContrast = Color(0xFFFFFFFF)
    val tertiaryContainerLightHighContrast = Color(0xFF59336B)
    val onTertiaryContainerLightHighContrast = Color(0xFFFFFFFF)
    val errorLightHighContrast = Color(0xFF4E0000)
    val onErrorLightHighContrast = Color(0xFFFFFFFF)
    val errorContainerLightHighContrast = Color(0xFF8C0001)
    val onErrorContainerLightHighContrast = Color(0xFFFFFFFF)
    val backgroundLightHighContrast = Color(0xFFF8F9FD)
    val onBackgroundLightHighContrast = Color(0xFF191C1E)
    val surfaceLightHighContrast = Color(0xFFF8F9FD)
    /**
     * onSurface becomes pure black here, against 191C1E in the other two light palettes.
     */
    val onSurfaceLightHighContrast = Color(0xFF000000)
    val surfaceVariantLightHighContrast = Color(0xFFDBE3EA)
    val onSurfaceVariantLightHighContrast = Color(0xFF1D252A)
    /**
     * outline and outlineVariant share one value, the same as onSurfaceVariantLightMediumContrast.
     */
    val outlineLightHighContrast = Color(0xFF3C4449)
    val outlineVariantLightHighContrast = Color(0xFF3C4449)
    val scrimLightHighContrast = Color(0xFF000000)
    val inverseSurfaceLightHighContrast = Color(0xFF2D3133)
    val inverseOnSurfaceLightHighContrast = Color(0xFFFFFFFF)
    val inversePrimaryLightHighContrast = Color(0xFFD9EFFF)
    val surfaceDimLightHighContrast = Color(0xFFD8DADD)
    val surfaceBrightLightHighContrast = Color(0xFFF8F9FD)
    val surfaceContainerLowestLightHighContrast = Color(0xFFFFFFFF)
    val surfaceContainerLowLightHighContrast = Color(0xFFF2F4F7)
    val surfaceContainerLightHighContrast = Color(0xFFECEEF1)
    val surfaceContainerHighLightHighContrast = Color(0xFFE6E8EB)
    val surfaceContainerHighestLightHighContrast = Color(0xFFE0E3E6)
    /**
     * Standard-contrast dark palette with the same 35 roles; primaryDark here is the value
     * inversePrimaryLight reuses.
     */
    val primaryDark = Color(0xFF8ACFF7)
    val onPrimaryDark = Color(0xFF003549)
    val primaryContainerDark = Color(0xFF005676)
    val onPrimaryContainerDark = Color(0xFFE2F3FF)
    val secondaryDark = Color(0xFFB1CADB)
    val onSecondaryDark = Color(0xFF1A3341)
    val secondaryContainerDark = Color(0xFF2A4251)
    val onSecondaryContainerDark = Color(0xFFBED8EA)
    val tertiaryDark = Color(0xFFE5B6F7)
    val onTertiaryDark = Color(0xFF452057)
    val tertiaryContainerDark = Color(0xFF68417A)
    val onTertiaryContainerDark = Color(0xFFFDECFF)
    val errorDark = Color(0xFFFFB4A8)
    val onErrorDark = Color(0xFF690000)
    val errorContainerDark = Color(0xFFA00001)
    val onErrorContainerDark = Color(0xFFFFE5E1)
    /**
     * background, surface and surfaceDim share one value, kept across all three dark palettes;
     * surfaceBright is likewise fixed at 363A3C in each.
     */
    val backgroundDark = Color(0xFF101416)
    val onBackgroundDark = Color(0xFFE0E3E6)
    val surfaceDark = Color(0xFF101416)
    val onSurfaceDark = Color(0xFFE0E3E6)
    val surfaceVariantDark = Color(0xFF40484D)
    val onSurfaceVariantDark = Color(0xFFBFC8CE)
    val outlineDark = Color(0xFF8A9298)
    val outlineVariantDark = Color(0xFF40484D)
    val scrimDark = Color(0xFF000000)
    /**
     * Equals onSurfaceDark and stays the same in all three dark palettes, mirroring the light side
     * where inverseSurface is fixed at 2D3133.
     */
    val inverseSurfaceDark = Color(0xFFE0E3E6)
    val inverseOnSurfaceDark = Color(0xFF2D3133)
    val inversePrimaryDark = Color(0xFF0C6589)
    val surfaceDimDark = Color(0xFF101416)
    val surfaceBrightDark = Color(0xFF363A3C)
    /**
     * Container tiers rise in every channel from Lowest to Highest, the reverse of the light
     * order, and the five values repeat unchanged in both higher-contrast dark palettes.
     */
    val surfaceContainerLowestDark = Color(0xFF0B0F11)
    val surfaceContainerLowDark = Color(0xFF191C1E)
    val surfaceContainerDark = Color(0xFF1D2022)
    val surfaceContainerHighDark = Color(0xFF272A2D)
    val surfaceContainerHighestDark = Color(0xFF323538)
    /**
     * Medium-contrast dark palette; each of the four on-container colors is black here.
     */
    val primaryDarkMediumContrast = Color(0xFF8ED3FB)
    val onPrimaryDarkMediumContrast = Color(0xFF001925)
    val primaryContainerDarkMediumContrast = Color(0xFF5298BE)
    val onPrimaryContainerDarkMediumContrast = Color(0xFF000000)
    val secondaryDarkMediumContrast = Color(0xFFB5CEE0)
    val onSecondaryDarkMediumContrast = Color(0xFF001925)
    val secondaryContainerDarkMediumContrast = Color(0xFF7B94A4)
    val onSecondaryContainerDarkMediumContrast = Color(0xFF000000)
    val tertiaryDarkMediumContrast = Color(0xFFE9BAFB)
    val onTertiaryDarkMediumContrast = Color(0xFF28023B)
    val tertiaryContainerDarkMediumContrast = Color(0xFFAC81BE)
    val onTertiaryContainerDarkMediumContrast = Color(0xFF000000)
    val errorDarkMediumContrast = Color(0xFFFFBAAF)
    val onErrorDarkMediumContrast = Color(0xFF370000)
    val errorContainerDarkMediumContrast = Color(0xFFFF5542)
    val onErrorContainerDarkMediumContrast = Color(0xFF000000)
    val backgroundDarkMediumContrast = Color(0xFF101416)
    val onBackgroundDarkMediumContrast = Color(0xFFE0E3E6)
    val surfaceDarkMediumContrast = Color(0xFF101416)
    /**
     * onSurface lightens with contrast: E0E3E6 at standard, F9FBFE here, FFFFFF at high contrast.
     */
    val onSurfaceDarkMediumContrast = Color(0xFFF9FBFE)
    val surfaceVariantDarkMediumContrast = Color(0xFF40484D)
    val onSurfaceVariantDarkMediumContrast = Color(0xFFC4CCD3)
    val outlineDarkMediumContrast = Color(0xFF9CA4AA)
    val outlineVariantDarkMediumContrast = Color(0xFF7C848A)
    val scrimDarkMediumContrast = Color(0xFF000000)
    val inverseSurfaceDarkMediumContrast = Color(0xFFE0E3E6)
    val inverseOnSurfaceDarkMediumContrast = Color(0xFF272A2D)
    val inversePrimaryDarkMediumContrast = Color(0xFF004E6A)
    val surfaceDimDarkMediumContrast = Color(0xFF101416)
    val surfaceBrightDarkMediumContrast = Color(0xFF363A3C)
    val surfaceContainerLowestDarkMediumContrast = Color(0xFF0B0F11)
    val surfaceContainerLowDarkMediumContrast = Color(0xFF191C1E)
    val surfaceContainerDarkMediumContrast = Color(0xFF1D2022)
    val surfaceContainerHighDarkMediumContrast = Color(0xFF272A2D)
    val surfaceContainerHighestDarkMediumContrast = Color(0xFF323538)
    /**
     * High-contrast dark palette; the on-colors for primary, secondary, tertiary, error and their
     * containers are all black.
     */
    val primaryDarkHighContrast = Color(0xFFF8FBFF)
    val onPrimaryDarkHighContrast = Color(0xFF000000)
    /**
     * Reuses primaryDarkMediumContrast; the secondary, tertiary and error containers below
     * likewise take the medium palette's secondary, tertiary and error values.
     */
    val primaryContainerDarkHighContrast = Color(0xFF8ED3FB)
    val onPrimaryContainerDarkHighContrast = Color(0xFF000000)
    val secondaryDarkHighContrast = Color(0xFFF8FBFF)
    val onSecondaryDarkHighContrast = Color(0xFF000000)
    val secondaryContainerDarkHighContrast = Color(0xFFB5CEE0)
    val onSecondaryContainerDarkHighContrast = Color(0xFF000000)
    val tertiaryDarkHighContrast = Color(0xFFFFF9FB)
    val onTertiaryDarkHighContrast = Color(0xFF000000)
    val tertiaryContainerDarkHighContrast = Color(0xFFE9BAFB)
    val onTertiaryContainerDarkHighContrast = Color(0xFF000000)
    val errorDarkHighContrast = Color(0xFFFFF9F8)
    val onErrorDarkHighContrast = Color(0xFF000000)
    val errorContainerDarkHighContrast = Color(0xFFFFBAAF)
    val onErrorContainerDarkHighContrast = Color(0xFF000000)
    val backgroundDarkHighContrast = Color(0xFF101416)
    val onBackgroundDarkHighContrast = Color(0xFFE0E3E6)
    val surfaceDarkHighContrast = Color(0xFF101416)
    val onSurfaceDarkHighContrast = Color(0xFFFFFFFF)
    val surfaceVariantDarkHighContrast = Color(0xFF40484D)
    val onSurfaceVariantDarkHighContrast = Color(0xFFF8FBFF)
    /**
     * Both outline roles share one value, equal to onSurfaceVariantDarkMediumContrast.
     */
    val outlineDarkHighContrast = Color(0xFFC4CCD3)
    val outlineVariantDarkHighContrast = Color(0xFFC4CCD3)
    val scrimDarkHighContrast = Color(0xFF000000)
    val inverseSurfaceDarkHighContrast = Color(0xFFE0E3E6)
    val inverseOnSurfaceDarkHighContrast = Color(0xFF000000)
    val inversePrimaryDarkHighContrast = Color(0xFF002E40)
    val surfaceDimDarkHighContrast = Color(0xFF101416)
    val surfaceBrightDarkHighContrast = Color(0xFF363A3C)
    /**
     * Same five tiers as the other dark palettes, ending at
     * surfaceContainerHighestDarkHighContrast, the last role in the object.
     */
    val surfaceContainerLowestDarkHighContrast = Color(0xFF0B0F11)
    val surfaceContainerLowDarkHighContrast = Color(0xFF191C1E)
    val surfaceContainerDarkHighContrast = Color(0xFF1D2022)
    val surfaceContainerHighDarkHighContrast = Color(0xFF272A2D)
    val surfaceContainerHighestDarkHighContrast = Color(0xFF323538)
}
