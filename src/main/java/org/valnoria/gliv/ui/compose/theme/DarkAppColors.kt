/*
 * Dark color set: black base and grouped backgrounds, white primary text and gray shades for the
 * other surfaces.
 */
package org.valnoria.gliv.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * The accent uses the same package value as the light set, and text_120, the light set's text
 * color, serves here as a background for the navigation bar and secondary grouped areas.
 */
internal object DarkAppColors : AppColors(
    glivAccentColor            = glivAccentColor,

    glivBackground             = Color.Black,

    glivColorError              = error_20,

    glivColorOnAccent          = Color.Black,

    glivGroupedBackground             = Color.Black,

    glivNavigationBarBackground       = text_120,

    glivQuaternaryGroupedBackground  = gray_40,

    glivQuinaryGroupedBackgroundColor = gray_20,

    glivSecondaryBackground    = gray_60,

    glivSecondaryGroupedBackground    = text_120,

    glivSeparatorColor         = gray_40,

    glivTertiaryBackground     = gray_40,

    glivTertiaryGroupedBackground     = gray_60,

    // Primary text color.
    glivTextColor              = Color.White,

    glivTextColorSecondary     = gray_15,
)
