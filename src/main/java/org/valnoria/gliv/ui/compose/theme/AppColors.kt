/*
 * A fixed set of named color roles that the light and dark objects fill in; Theme.kt builds the
 * Material palettes from some of them and hands one whole set to screens through LocalAppColors.
 */
package org.valnoria.gliv.ui.compose.theme

import androidx.compose.ui.graphics.Color

abstract class AppColors(
    val glivAccentColor: Color,
    val glivBackground: Color,
    val glivColorError: Color,
    val glivColorOnAccent: Color,
    val glivGroupedBackground: Color,
    val glivNavigationBarBackground: Color,
    val glivQuaternaryGroupedBackground: Color,
    val glivQuinaryGroupedBackgroundColor: Color,
    val glivSecondaryBackground: Color,
    val glivSecondaryGroupedBackground: Color,
    val glivSeparatorColor: Color,
    val glivTertiaryBackground: Color,
    val glivTertiaryGroupedBackground: Color,
    val glivTextColor: Color,
    val glivTextColorSecondary: Color
)
