/*
 * Picks one of six Material 3 color schemes, in light and dark at standard, medium and high
 * contrast, and applies it to a Compose UI tree. Each scheme is built once, at top level, by
 * passing matching AccountColors values to the library's lightColorScheme or darkColorScheme
 * builder. AccountTheme takes the dark flag from its caller and, on Android 14 and later outside
 * inspection mode, reads the system contrast level from UiModeManager to choose the contrast tier.
 * The chosen scheme goes to MaterialTheme, which makes it available to everything inside the
 * content lambda.
 */
package org.valnoria.ldsaccount.ui.theme

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Exposes the AccountColors object under a second top-level name, so callers can reach the raw
 * palette values without going through MaterialTheme.colorScheme; it refers to the same object,
 * not a separate palette.
 */
val themeColors: AccountColors = AccountColors

/** default (light scheme) */
val lightScheme = lightColorScheme(
    primary = AccountColors.primaryLight,
    onPrimary = AccountColors.onPrimaryLight,
    primaryContainer = AccountColors.primaryContainerLight,
    onPrimaryContainer = AccountColors.onPrimaryContainerLight,
    secondary = AccountColors.secondaryLight,
    onSecondary = AccountColors.onSecondaryLight,
    secondaryContainer = AccountColors.secondaryContainerLight,
    onSecondaryContainer = AccountColors.onSecondaryContainerLight,
    tertiary = AccountColors.tertiaryLight,
    onTertiary = AccountColors.onTertiaryLight,
    tertiaryContainer = AccountColors.tertiaryContainerLight,
    onTertiaryContainer = AccountColors.onTertiaryContainerLight,
    error = AccountColors.errorLight,
    onError = AccountColors.onErrorLight,
    errorContainer = AccountColors.errorContainerLight,
    onErrorContainer = AccountColors.onErrorContainerLight,
    background = AccountColors.backgroundLight,
    onBackground = AccountColors.onBackgroundLight,
    surface = AccountColors.surfaceLight,
    onSurface = AccountColors.onSurfaceLight,
    surfaceVariant = AccountColors.surfaceVariantLight,
    onSurfaceVariant = AccountColors.onSurfaceVariantLight,
    outline = AccountColors.outlineLight,
    outlineVariant = AccountColors.outlineVariantLight,
    scrim = AccountColors.scrimLight,
    inverseSurface = AccountColors.inverseSurfaceLight,
    inverseOnSurface = AccountColors.inverseOnSurfaceLight,
    inversePrimary = AccountColors.inversePrimaryLight,
    surfaceDim = AccountColors.surfaceDimLight,
    surfaceBright = AccountColors.surfaceBrightLight,
    surfaceContainerLowest = AccountColors.surfaceContainerLowestLight,
    surfaceContainerLow = AccountColors.surfaceContainerLowLight,
    surfaceContainer = AccountColors.surfaceContainerLight,
    surfaceContainerHigh = AccountColors.surfaceContainerHighLight,
    surfaceContainerHighest = AccountColors.surfaceContainerHighestLight,
)

/** default (dark scheme) */
val darkScheme = darkColorScheme(
    primary = AccountColors.primaryDark,
    onPrimary = AccountColors.onPrimaryDark,
    primaryContainer = AccountColors.primaryContainerDark,
    onPrimaryContainer = AccountColors.onPrimaryContainerDark,
    secondary = AccountColors.secondaryDark,
    onSecondary = AccountColors.onSecondaryDark,
    secondaryContainer = AccountColors.secondaryContainerDark,
    onSecondaryContainer = AccountColors.onSecondaryContainerDark,
    tertiary = AccountColors.tertiaryDark,
    onTertiary = AccountColors.onTertiaryDark,
    tertiaryContainer = AccountColors.tertiaryContainerDark,
    onTertiaryContainer = AccountColors.onTertiaryContainerDark,
    error = AccountColors.errorDark,
    onError = AccountColors.onErrorDark,
    errorContainer = AccountColors.errorContainerDark,
    onErrorContainer = AccountColors.onErrorContainerDark,
    background = AccountColors.backgroundDark,
    onBackground = AccountColors.onBackgroundDark,
    surface = AccountColors.surfaceDark,
    onSurface = AccountColors.onSurfaceDark,
    surfaceVariant = AccountColors.surfaceVariantDark,
    onSurfaceVariant = AccountColors.onSurfaceVariantDark,
    outline = AccountColors.outlineDark,
    outlineVariant = AccountColors.outlineVariantDark,
    scrim = AccountColors.scrimDark,
    inverseSurface = AccountColors.inverseSurfaceDark,
    inverseOnSurface = AccountColors.inverseOnSurfaceDark,
    inversePrimary = AccountColors.inversePrimaryDark,
    surfaceDim = AccountColors.surfaceDimDark,
    surfaceBright = AccountColors.surfaceBrightDark,
    surfaceContainerLowest = AccountColors.surfaceContainerLowestDark,
    surfaceContainerLow = AccountColors.surfaceContainerLowDark,
    surfaceContainer = AccountColors.surfaceContainerDark,
    surfaceContainerHigh = AccountColors.surfaceContainerHighDark,
    surfaceContainerHighest = AccountColors.surfaceContainerHighestDark,
)

/**
 * Medium-contrast light scheme, chosen by AccountTheme when the system contrast lies in 0.34..0.66
 * and darkTheme is false; every role comes from the matching MediumContrast light color, and any
 * role not named here keeps the default that lightColorScheme supplies.
 */
val mediumContrastLightColorScheme = lightColorScheme(
    primary = AccountColors.primaryLightMediumContrast,
    onPrimary = AccountColors.onPrimaryLightMediumContrast,
    primaryContainer = AccountColors.primaryContainerLightMediumContrast,
    onPrimaryContainer = AccountColors.onPrimaryContainerLightMediumContrast,
    secondary = AccountColors.secondaryLightMediumContrast,
    onSecondary = AccountColors.onSecondaryLightMediumContrast,
    secondaryContainer = AccountColors.secondaryContainerLightMediumContrast,
    onSecondaryContainer = AccountColors.onSecondaryContainerLightMediumContrast,
    tertiary = AccountColors.tertiaryLightMediumContrast,
    onTertiary = AccountColors.onTertiaryLightMediumContrast,
    tertiaryContainer = AccountColors.tertiaryContainerLightMediumContrast,
    onTertiaryContainer = AccountColors.onTertiaryContainerLightMediumContrast,
    error = AccountColors.errorLightMediumContrast,
    onError = AccountColors.onErrorLightMediumContrast,
    errorContainer = AccountColors.errorContainerLightMediumContrast,
    onErrorContainer = AccountColors.onErrorContainerLightMediumContrast,
    background = AccountColors.backgroundLightMediumContrast,
    onBackground = AccountColors.onBackgroundLightMediumContrast,
    surface = AccountColors.surfaceLightMediumContrast,
    onSurface = AccountColors.onSurfaceLightMediumContrast,
    surfaceVariant = AccountColors.surfaceVariantLightMediumContrast,
    onSurfaceVariant = AccountColors.onSurfaceVariantLightMediumContrast,
    outline = AccountColors.outlineLightMediumContrast,
    outlineVariant = AccountColors.outlineVariantLightMediumContrast,
    scrim = AccountColors.scrimLightMediumContrast,
    inverseSurface = AccountColors.inverseSurfaceLightMediumContrast,
    inverseOnSurface = AccountColors.inverseOnSurfaceLightMediumContrast,
    inversePrimary = AccountColors.inversePrimaryLightMediumContrast,
    surfaceDim = AccountColors.surfaceDimLightMediumContrast,
    surfaceBright = AccountColors.surfaceBrightLightMediumContrast,
    surfaceContainerLowest = AccountColors.surfaceContainerLowestLightMediumContrast,
    surfaceContainerLow = AccountColors.surfaceContainerLowLightMediumContrast,
    surfaceContainer = AccountColors.surfaceContainerLightMediumContrast,
    surfaceContainerHigh = AccountColors.surfaceContainerHighLightMediumContrast,
    surfaceContainerHighest = AccountColors.surfaceContainerHighestLightMediumContrast,
)

/**
 * High-contrast light scheme, chosen when the system contrast lies in 0.67..1 and darkTheme is
 * false; it follows the same role-by-role layout as the other schemes, so a role added to one
 * scheme should be added to all six to keep the tiers consistent.
 */
val highContrastLightColorScheme = lightColorScheme(
    primary = AccountColors.primaryLightHighContrast,
    onPrimary = AccountColors.onPrimaryLightHighContrast,
    primaryContainer = AccountColors.primaryContainerLightHighContrast,
    onPrimaryContainer = AccountColors.onPrimaryContainerLightHighContrast,
    secondary = AccountColors.secondaryLightHighContrast,
    onSecondary = AccountColors.onSecondaryLightHighContrast,
    secondaryContainer = AccountColors.secondaryContainerLightHighContrast,
    onSecondaryContainer = AccountColors.onSecondaryContainerLightHighContrast,
    tertiary = AccountColors.tertiaryLightHighContrast,
    onTertiary = AccountColors.onTertiaryLightHighContrast,
    tertiaryContainer = AccountColors.tertiaryContainerLightHighContrast,
    onTertiaryContainer = AccountColors.onTertiaryContainerLightHighContrast,
    error = AccountColors.errorLightHighContrast,
    onError = AccountColors.onErrorLightHighContrast,
    errorContainer = AccountColors.errorContainerLightHighContrast,
    onErrorContainer = AccountColors.onErrorContainerLightHighContrast,
    background = AccountColors.backgroundLightHighContrast,
    onBackground = AccountColors.onBackgroundLightHighContrast,
    surface = AccountColors.surfaceLightHighContrast,
    onSurface = AccountColors.onSurfaceLightHighContrast,
    surfaceVariant = AccountColors.surfaceVariantLightHighContrast,
    onSurfaceVariant = AccountColors.onSurfaceVariantLightHighContrast,
    outline = AccountColors.outlineLightHighContrast,
    outlineVariant = AccountColors.outlineVariantLightHighContrast,
    scrim = AccountColors.scrimLightHighContrast,
    inverseSurface = AccountColors.inverseSurfaceLightHighContrast,
    inverseOnSurface = AccountColors.inverseOnSurfaceLightHighContrast,
    inversePrimary = AccountColors.inversePrimaryLightHighContrast,
    surfaceDim = AccountColors.surfaceDimLightHighContrast,
    surfaceBright = AccountColors.surfaceBrightLightHighContrast,
    surfaceContainerLowest = AccountColors.surfaceContainerLowestLightHighContrast,
    surfaceContainerLow = AccountColors.surfaceContainerLowLightHighContrast,
    surfaceContainer = AccountColors.surfaceContainerLightHighContrast,
    surfaceContainerHigh = AccountColors.surfaceContainerHighLightHighContrast,
    surfaceContainerHighest = AccountColors.surfaceContainerHighestLightHighContrast,
)

/**
 * Medium-contrast dark scheme, chosen for contrast in 0.34..0.66 when darkTheme is true; because
 * it is built with darkColorScheme, any role left out here falls back to the library's dark
 * defaults, not the light ones.
 */
val mediumContrastDarkColorScheme = darkColorScheme(
    primary = AccountColors.primaryDarkMediumContrast,
    onPrimary = AccountColors.onPrimaryDarkMediumContrast,
    primaryContainer = AccountColors.primaryContainerDarkMediumContrast,
    onPrimaryContainer = AccountColors.onPrimaryContainerDarkMediumContrast,
    secondary = AccountColors.secondaryDarkMediumContrast,
    onSecondary = AccountColors.onSecondaryDarkMediumContrast,
    secondaryContainer = AccountColors.secondaryContainerDarkMediumContrast,
    onSecondaryContainer = AccountColors.onSecondaryContainerDarkMediumContrast,
    tertiary = AccountColors.tertiaryDarkMediumContrast,
    onTertiary = AccountColors.onTertiaryDarkMediumContrast,
    tertiaryContainer = AccountColors.tertiaryContainerDarkMediumContrast,
    onTertiaryContainer = AccountColors.onTertiaryContainerDarkMediumContrast,
    error = AccountColors.errorDarkMediumContrast,
    onError = AccountColors.onErrorDarkMediumContrast,
    errorContainer = AccountColors.errorContainerDarkMediumContrast,
    onErrorContainer = AccountColors.onErrorContainerDarkMediumContrast,
    background = AccountColors.backgroundDarkMediumContrast,
    onBackground = AccountColors.onBackgroundDarkMediumContrast,
    surface = AccountColors.surfaceDarkMediumContrast,
    onSurface = AccountColors.onSurfaceDarkMediumContrast,
    surfaceVariant = AccountColors.surfaceVariantDarkMediumContrast,
    onSurfaceVariant = AccountColors.onSurfaceVariantDarkMediumContrast,
    outline = AccountColors.outlineDarkMediumContrast,
    outlineVariant = AccountColors.outlineVariantDarkMediumContrast,
    scrim = AccountColors.scrimDarkMediumContrast,
    inverseSurface = AccountColors.inverseSurfaceDarkMediumContrast,
    inverseOnSurface = AccountColors.inverseOnSurfaceDarkMediumContrast,
    inversePrimary = AccountColors.inversePrimaryDarkMediumContrast,
    surfaceDim = AccountColors.surfaceDimDarkMediumContrast,
    surfaceBright = AccountColors.surfaceBrightDarkMediumContrast,
    surfaceContainerLowest = AccountColors.surfaceContainerLowestDarkMediumContrast,
    surfaceContainerLow = AccountColors.surfaceContainerLowDarkMediumContrast,
    surfaceContainer = AccountColors.surfaceContainerDarkMediumContrast,
    surfaceContainerHigh = AccountColors.surfaceContainerHighDarkMediumContrast,
    surfaceContainerHighest = AccountColors.surfaceContainerHighestDarkMediumContrast,
)

/**
 * High-contrast dark scheme, chosen for contrast in 0.67..1 when darkTheme is true; like the other
 * five it is created once when the file's top-level values are first initialized and is shared by
 * every call to AccountTheme.
 */
val highContrastDarkColorScheme = darkColorScheme(
    primary = AccountColors.primaryDarkHighContrast,
    onPrimary = AccountColors.onPrimaryDarkHighContrast,
    primaryContainer = AccountColors.primaryContainerDarkHighContrast,
    onPrimaryContainer = AccountColors.onPrimaryContainerDarkHighContrast,
    secondary = AccountColors.secondaryDarkHighContrast,
    onSecondary = AccountColors.onSecondaryDarkHighContrast,
    secondaryContainer = AccountColors.secondaryContainerDarkHighContrast,
    onSecondaryContainer = AccountColors.onSecondaryContainerDarkHighContrast,
    tertiary = AccountColors.tertiaryDarkHighContrast,
    onTertiary = AccountColors.onTertiaryDarkHighContrast,
    tertiaryContainer = AccountColors.tertiaryContainerDarkHighContrast,
    onTertiaryContainer = AccountColors.onTertiaryContainerDarkHighContrast,
    error = AccountColors.errorDarkHighContrast,
    onError = AccountColors.onErrorDarkHighContrast,
    errorContainer = AccountColors.errorContainerDarkHighContrast,
    onErrorContainer = AccountColors.onErrorContainerDarkHighContrast,
    background = AccountColors.backgroundDarkHighContrast,
    onBackground = AccountColors.onBackgroundDarkHighContrast,
    surface = AccountColors.surfaceDarkHighContrast,
    onSurface = AccountColors.onSurfaceDarkHighContrast,
    surfaceVariant = AccountColors.surfaceVariantDarkHighContrast,
    onSurfaceVariant = AccountColors.onSurfaceVariantDarkHighContrast,
    outline = AccountColors.outlineDarkHighContrast,
    outlineVariant = AccountColors.outlineVariantDarkHighContrast,
    scrim = AccountColors.scrimDarkHighContrast,
    inverseSurface = AccountColors.inverseSurfaceDarkHighContrast,
    inverseOnSurface = AccountColors.inverseOnSurfaceDarkHighContrast,
    inversePrimary = AccountColors.inversePrimaryDarkHighContrast,
    surfaceDim = AccountColors.surfaceDimDarkHighContrast,
    surfaceBright = AccountColors.surfaceBrightDarkHighContrast,
    surfaceContainerLowest = AccountColors.surfaceContainerLowestDarkHighContrast,
    surfaceContainerLow = AccountColors.surfaceContainerLowDarkHighContrast,
    surfaceContainer = AccountColors.surfaceContainerDarkHighContrast,
    surfaceContainerHigh = AccountColors.surfaceContainerHighDarkHighContrast,
    surfaceContainerHighest = AccountColors.surfaceContainerHighestDarkHighContrast,
)

/**
 * @param darkTheme DarkMode setting
 * @param content content to theme
 */
@Composable
fun AccountTheme(
    darkTheme: Boolean,
    content: @Composable () -> Unit,
) {

    // The context is needed only on the contrast path, to reach the UiModeManager system service.
    // It is read here, in the composable body, because LocalContext can only be read during
    // composition.
    val context = LocalContext.current
    // A subject-less when that resolves to exactly one ColorScheme. Each branch ends in a
    // dark/light choice, so darkTheme always decides between the two variants of whichever
    // contrast tier is selected.
    val colorScheme = when {
        // UiModeManager.contrast (getContrast) exists only from API 34, UPSIDE_DOWN_CAKE, so the
        // gate keeps older devices from calling a method they lack; those devices drop to the
        // final else and always get the standard scheme.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            // In inspection mode, such as an Android Studio preview, no system contrast is read
            // and the standard pair is used, so previews show the same colors whatever the host's
            // accessibility settings are.
            if (LocalInspectionMode.current) {
                // Standard scheme for inspection mode; only darkTheme matters here.
                if (darkTheme) darkScheme else lightScheme
            } else {
                // The service is fetched and its contrast read during composition. This function
                // registers no listener, so a change to the system contrast setting is seen only
                // when AccountTheme runs again.
                val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                // The platform reports contrast as a float, with 0 meaning standard contrast. The
                // closed ranges below map it onto three tiers: for example 0.2 gives the standard
                // scheme, 0.5 gives medium, and 1.0 gives high, in each case with the dark or
                // light variant chosen by darkTheme.
                when (uiModeManager.contrast) {
                    in 0.0f..0.33f -> {
                        // Contrast from 0.0 to 0.33 inclusive keeps the default schemes, the same
                        // result as on older devices.
                        if (darkTheme) darkScheme else lightScheme
                    }
                    in 0.34f..0.66f -> {
                        // Contrast from 0.34 to 0.66 inclusive selects the medium-contrast pair;
                        // with darkTheme true and contrast 0.5 the result is
                        // mediumContrastDarkColorScheme.
                        if (darkTheme) mediumContrastDarkColorScheme else mediumContrastLightColorScheme
                    }
                    in 0.67f..1f -> {
                        // Contrast from 0.67 to 1.0 inclusive selects the high-contrast pair; a
                        // value of exactly 0.67 already counts as high.
                        if (darkTheme) highContrastDarkColorScheme else highContrastLightColorScheme
                    }
                    else -> {
                        // Every value outside the three closed ranges lands here, which includes
                        // negative contrast values and values that fall between two range ends,
                        // such as 0.335 or 0.665. Each of these gets the standard scheme.
                        if (darkTheme) darkScheme else lightScheme
                    }
                }
            }
        }
        else -> {
            // Devices below API 34 cannot report a contrast level, so only the dark flag from the
            // caller decides between darkScheme and lightScheme.
            if (darkTheme) darkScheme else lightScheme
        }
    }

    // The selected scheme is handed to MaterialTheme for the content lambda. Typography and shapes
    // are not passed, so MaterialTheme's default arguments apply to them. darkTheme has no
    // default, so whether the UI is dark is always the caller's decision; this function never
    // reads the system night-mode setting itself.
    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}
