/*
 * Light color set: white base, mostly light gray tints for grouped and secondary surfaces, and
 * text_120 for primary text.
 */
package org.valnoria.gliv.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Background and on-accent are both white, so Theme.kt's onPrimary, which is taken from the
 * background, equals the on-accent color; the dark set keeps the same pairing in black.
 */
internal object LightAppColors : AppColors(
    glivAccentColor                  = glivAccentColor,
    glivBackground                   = Color.White,
    glivColorError                   = error_40,
    glivColorOnAccent                = Color.White,
    glivGroupedBackground            = gray_03,
    glivNavigationBarBackground      = gray_02,
    glivQuaternaryGroupedBackground  = gray_05,
    glivQuinaryGroupedBackgroundColor = gray_60,
    glivSecondaryBackground          = gray_03,
    glivSecondaryGroupedBackground   =Color.White,
    glivSeparatorColor               = gray_10,
    glivTertiaryBackground           = gray_05,
    glivTertiaryGroupedBackground    = gray_03,
    glivTextColor                    = text_120,
    glivTextColorSecondary           = gray_40,
)
