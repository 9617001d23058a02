/*
 * One darkTheme flag, defaulting to the system setting, picks both a Material 2 palette and the
 * matching AppColors set. AppTheme provides that set through LocalAppColors and wraps content in
 * MaterialTheme with the palette, typography and shapes.
 */
package org.valnoria.gliv.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * onSurface and onError are fixed colors rather than AppColors roles, and onPrimary reuses the
 * white background.
 */
private val LightPalette = lightColors(
    primary = LightAppColors.glivAccentColor,
    primaryVariant = blue_30,
    secondary = LightAppColors.glivAccentColor,
    secondaryVariant = LightAppColors.glivAccentColor,
    background = LightAppColors.glivBackground,
    surface = LightAppColors.glivSecondaryBackground,
    error = LightAppColors.glivColorError,
    onPrimary = LightAppColors.glivBackground,
    onSecondary = LightAppColors.glivBackground,
    onBackground = LightAppColors.glivTextColor,
    onSurface = Color.Black,
    onError = Color.White
)

/**
 * Mirrors the light palette with dark values; primaryVariant stays blue_30 in both.
 */
private val DarkPalette = darkColors(
    primary = DarkAppColors.glivAccentColor,
    primaryVariant = blue_30,
    secondary = DarkAppColors.glivAccentColor,
    secondaryVariant = DarkAppColors.glivAccentColor,
    background = DarkAppColors.glivBackground,
    surface = DarkAppColors.glivSecondaryBackground,
    error = DarkAppColors.glivColorError,
    onPrimary = DarkAppColors.glivBackground,
    onSecondary = DarkAppColors.glivBackground,
    onBackground = DarkAppColors.glivTextColor,
    onSurface = Color.White,
    onError = Color.Black
)

/**
 * Composable only because its default calls isSystemInDarkTheme; AppTheme, its caller here, always
 * passes its own flag.
 */
@Composable
private fun appColors(
    darkTheme: Boolean = isSystemInDarkTheme()
): AppColors = if (darkTheme) DarkAppColors else LightAppColors


/**
 * Static local: reads are not tracked, so a new value recomposes everything under the provider;
 * outside AppTheme it yields LightAppColors.
 */
val LocalAppColors = staticCompositionLocalOf<AppColors> { LightAppColors }

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    // Both lookups use the same flag, so the Material palette and AppColors never come from
    // different themes.
    val colors = if (darkTheme) DarkPalette else LightPalette
    val appColors = appColors(darkTheme)

    CompositionLocalProvider(
        LocalAppColors provides appColors
    ) {
        MaterialTheme(
            colors = colors,
            typography = typography,
            shapes = shapes,
            content = content
        )
    }
}

/**
 * The Material 3 colors that screens under AppTheme see, which AppTheme leaves at their light
 * defaults; screens compare MaterialTheme.colorScheme against it to tell light from dark.
 */
val LightColors = lightColorScheme()
