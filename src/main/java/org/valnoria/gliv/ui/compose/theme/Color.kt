/*
 * Declares the app's Compose colour palette as top-level `Color` values: hex constants, plus
 * aliases that reuse an earlier value under a role name such as text, icon, progress calendar or
 * announcement. Aliases hold the same packed colour as their source, so changing a base constant
 * recolours every alias chained to it, while separate constants that share digits stay
 * independent. The aliases name values declared above them, because the file's top-level vals are
 * initialised top to bottom. Hex literals are read as ARGB, with the high byte as alpha.
 */
package org.valnoria.gliv.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Each `0xFF…` literal is too large for `Int`, so it is a `Long` and goes through `Color(Long)`.
 * The `FF` alpha byte makes these colours fully opaque.
 */
val black_125 = Color(0xFF0d0f10)
val blue_10 = Color(0xFF7de3f4)
val blue_20 = Color(0xFF01b6d1)
val blue_30 = Color(0xFF006184)
val blue_40 = Color(0xFF003057)
val error_10 = Color(0xFFfe4443)
val error_20 = Color(0xFFf22c2b)
val error_30 = Color(0xFFdc0f0e)
val error_40 = Color(0xFFb50302)
val graphite = Color(0xFF333333)
val gray_02 = Color(0xFFf7f8f8)
val gray_03 = Color(0xFFeff0f0)
val gray_05 = Color(0xFFe0e2e2)
val gray_10 = Color(0xFFd0d3d3)
val gray_15 = Color(0xFFbdc0c0)
val gray_20 = Color(0xFFa9adad)
val gray_30 = Color(0xFF878a8c)
val gray_40 = Color(0xFF53575b)
val gray_60 = Color(0xFF3a3d40)
val green_10 = Color(0xFFbed21e)
val green_20 = Color(0xFF6db344)
val green_30 = Color(0xFF318d43)
val green_40 = Color(0xFF235c35)
val link_30 = Color(0xFF177c9c)
val red_10 = Color(0xFFfc4e6d)
val red_20 = Color(0xFFbd0057)
val red_30 = Color(0xFF8f124a)
val red_40 = Color(0xFF6e0d33)
/**
 * Alias rather than copy, so `secondary_text` and `lds_secondary_text` below track any change to
 * `gray_40`.
 */
val secondary_text = gray_40
val text_120 = Color(0xFF212225)
val warning_10 = Color(0xFFffd069)
val warning_15 = Color(0xFFffb168)
val warning_20 = Color(0xFFffc036)
val warning_25 = Color(0xFFf68d2e)
val warning_30 = Color(0xFFffb81c)
val warning_40 = Color(0xFFeb7209)
/**
 * `yellow_10` and `yellow_20` repeat the digits of `warning_30` and `warning_25`, but they are
 * separate constants. They compare equal by value, yet editing one leaves the other unchanged.
 */
val yellow_10 = Color(0xFFffb81c)
val yellow_20 = Color(0xFFf68d2e)
val yellow_30 = Color(0xFFd45311)
val yellow_40 = Color(0xFF674730)
/**
 * In the confirm scale, `confirm_30` is an alias of `green_20`, and `glivColorSocial` further down
 * follows it. `confirm_40` only copies the digits of `green_30`, so it does not follow edits to
 * `green_30`.
 */
val confirm_10 = Color(0xFFa3d287)
val confirm_20 = Color(0xFF8dc76b)
val confirm_30 = green_20
val confirm_40 = Color(0xFF318d43)
/**
 * `default_icon` resolves through `line_item_default_icon` to `gray_20`, and `progressRangeColor`
 * resolves through it as well. Retargeting `line_item_default_icon` therefore moves all three.
 */
val line_item_default_icon = gray_20
val default_icon = line_item_default_icon

/**
 * There is one placeholder colour per reading theme. Light and dark reuse grays 03 and 60, while
 * sepia has its own opaque literal.
 */
val placeholder_color_light = gray_03
val placeholder_color_dark = gray_60
val placeholder_color_sepia = Color(0xFFecdec9)
// Color(Long) keeps only the low 32 bits (ARGB) of these values
val empty_state_indicator_primary_light = placeholder_color_dark
/**
 * Only the low 32 bits are kept. 0xFFFFF7F8F8 becomes 0xFFF7F8F8, which is opaque and carries the
 * same RGB digits as `gray_02`. The light primary indicator above resolves to `gray_60` through
 * `placeholder_color_dark`.
 */
val empty_state_indicator_primary_dark = Color(0xFFFFF7F8F8)
/**
 * The low 32 bits are 0x8F3A3D40, so 0x8F becomes the alpha byte over the RGB digits of `gray_60`.
 * This makes the colour partly transparent, unlike the opaque primary value. Likewise,
 * 0xFFB2F7F8F8 on the next line keeps 0xB2F7F8F8, which is the `gray_02` digits at alpha 0xB2.
 */
val empty_state_indicator_secondary_light = Color(0xFF8F3A3D40)
val empty_state_indicator_secondary_dark = Color(0xFFB2F7F8F8)

/**
 * Text role names point at the base palette, so `progressTodayColor` resolves through
 * `lds_primary_text` to `text_120`.
 */
val lds_primary_text = text_120
val lds_secondary_text = secondary_text

/**
 * Each material hue is listed as tones 50 to 900, then accent tones a100 to a700. Every value has
 * alpha 0xFF.
 */
val material_red_50 = Color(0xFFffebee)
val material_red_100 = Color(0xFFffcdd2)
val material_red_200 = Color(0xFFef9a9a)
val material_red_300 = Color(0xFFe57373)
val material_red_400 = Color(0xFFef5350)
val material_red_500 = Color(0xFFf44336)
val material_red_600 = Color(0xFFe53935)
val material_red_700 = Color(0xFFd32f2f)
val material_red_800 = Color(0xFFc62828)
val material_red_900 = Color(0xFFb71c1c)
val material_red_a100 = Color(0xFFff8a80)
val material_red_a200 = Color(0xFFff5252)
val material_red_a400 = Color(0xFFff1744)
val material_red_a700 = Color(0xFFd50000)

val material_deep_purple_50 = Color(0xFFede7f6)
val material_deep_purple_100 = Color(0xFFd1c4e9)
val material_deep_purple_200 = Color(0xFFb39ddb)
val material_deep_purple_300 = Color(0xFF9575cd)
val material_deep_purple_400 = Color(0xFF7e57c2)
val material_deep_purple_500 = Color(0xFF673ab7)
val material_deep_purple_600 = Color(0xFF5e35b1)
val material_deep_purple_700 = Color(0xFF512da8)
val material_deep_purple_800 = Color(0xFF4527a0)
val material_deep_purple_900 = Color(0xFF311b92)
val material_deep_purple_a100 = Color(0xFFb388ff)
val material_deep_purple_a200 = Color(0xFF7c4dff)
val material_deep_purple_a400 = Color(0xFF651fff)
val material_deep_purple_a700 = Color(0xFF6200ea)

val material_light_blue_50 = Color(0xFFe1f5fe)
val material_light_blue_100 = Color(0xFFb3e5fc)
val material_light_blue_200 = Color(0xFF81d4fa)
val material_light_blue_300 = Color(0xFF4fc3f7)
val material_light_blue_400 = Color(0xFF29b6f6)
val material_light_blue_500 = Color(0xFF03a9f4)
val material_light_blue_600 = Color(0xFF039be5)
val material_light_blue_700 = Color(0xFF0288d1)
val material_light_blue_800 = Color(0xFF0277bd)
val material_light_blue_900 = Color(0xFF01579b)
val material_light_blue_a100 = Color(0xFF80d8ff)
val material_light_blue_a200 = Color(0xFF40c4ff)
val material_light_blue_a400 = Color(0xFF00b0ff)
val material_light_blue_a700 = Color(0xFF0091ea)

val material_green_50 = Color(0xFFe8f5e9)
val material_green_100 = Color(0xFFc8e6c9)
val material_green_200 = Color(0xFFa5d6a7)
val material_green_300 = Color(0xFF81c784)
val material_green_400 = Color(0xFF66bb6a)
val material_green_500 = Color(0xFF4caf50)
val material_green_600 = Color(0xFF43a047)
val material_green_700 = Color(0xFF388e3c)
val material_green_800 = Color(0xFF2e7d32)
val material_green_900 = Color(0xFF1b5e20)
val material_green_a100 = Color(0xFFb9f6ca)
val material_green_a200 = Color(0xFF69f0ae)
val material_green_a400 = Color(0xFF00e676)
val material_green_a700 = Color(0xFF00c853)

val material_yellow_50 = Color(0xFFfffde7)
val material_yellow_100 = Color(0xFFfff9c4)
val material_yellow_200 = Color(0xFFfff59d)
val material_yellow_300 = Color(0xFFfff176)
val material_yellow_400 = Color(0xFFffee58)
val material_yellow_500 = Color(0xFFffeb3b)
val material_yellow_600 = Color(0xFFfdd835)
val material_yellow_700 = Color(0xFFfbc02d)
val material_yellow_800 = Color(0xFFf9a825)
val material_yellow_900 = Color(0xFFf57f17)
val material_yellow_a100 = Color(0xFFffff8d)
val material_yellow_a200 = Color(0xFFffff00)
val material_yellow_a400 = Color(0xFFffea00)
val material_yellow_a700 = Color(0xFFffd600)

val material_deep_orange_50 = Color(0xFFfbe9e7)
val material_deep_orange_100 = Color(0xFFffccbc)
val material_deep_orange_200 = Color(0xFFffab91)
val material_deep_orange_300 = Color(0xFFff8a65)
val material_deep_orange_400 = Color(0xFFff7043)
val material_deep_orange_500 = Color(0xFFff5722)
val material_deep_orange_600 = Color(0xFFf4511e)
val material_deep_orange_700 = Color(0xFFe64a19)
val material_deep_orange_800 = Color(0xFFd84315)
val material_deep_orange_900 = Color(0xFFbf360c)
val material_deep_orange_a100 = Color(0xFFff9e80)
val material_deep_orange_a200 = Color(0xFFff6e40)
val material_deep_orange_a400 = Color(0xFFff3d00)
val material_deep_orange_a700 = Color(0xFFdd2c00)

/**
 * Blue grey, brown and grey are the hues with no a100 to a700 accent entries in this file.
 */
val material_blue_grey_50 = Color(0xFFeceff1)
val material_blue_grey_100 = Color(0xFFcfd8dc)
val material_blue_grey_200 = Color(0xFFb0bec5)
val material_blue_grey_300 = Color(0xFF90a4ae)
val material_blue_grey_400 = Color(0xFF78909c)
val material_blue_grey_500 = Color(0xFF607d8b)
val material_blue_grey_600 = Color(0xFF546e7a)
val material_blue_grey_700 = Color(0xFF455a64)
val material_blue_grey_800 = Color(0xFF37474f)
val material_blue_grey_900 = Color(0xFF263238)

val material_pink_50 = Color(0xFFfce4ec)
val material_pink_100 = Color(0xFFf8bbd0)
val material_pink_200 = Color(0xFFf48fb1)
val material_pink_300 = Color(0xFFf06292)
val material_pink_400 = Color(0xFFec407a)
val material_pink_500 = Color(0xFFe91e63)
val material_pink_600 = Color(0xFFd81b60)
val material_pink_700 = Color(0xFFc2185b)
val material_pink_800 = Color(0xFFad1457)
val material_pink_900 = Color(0xFF880e4f)
val material_pink_a100 = Color(0xFFff80ab)
val material_pink_a200 = Color(0xFFff4081)
val material_pink_a400 = Color(0xFFf50057)
val material_pink_a700 = Color(0xFFc51162)

val material_indigo_50 = Color(0xFFe8eaf6)
val material_indigo_100 = Color(0xFFc5cae9)
val material_indigo_200 = Color(0xFF9fa8da)
val material_indigo_300 = Color(0xFF7986cb)
val material_indigo_400 = Color(0xFF5c6bc0)
val material_indigo_500 = Color(0xFF3f51b5)
val material_indigo_600 = Color(0xFF3949ab)
val material_indigo_700 = Color(0xFF303f9f)
val material_indigo_800 = Color(0xFF283593)
val material_indigo_900 = Color(0xFF1a237e)
val material_indigo_a100 = Color(0xFF8c9eff)
val material_indigo_a200 = Color(0xFF536dfe)
val material_indigo_a400 = Color(0xFF3d5afe)
val material_indigo_a700 = Color(0xFF304ffe)

val material_cyan_50 = Color(0xFFe0f7fa)
val material_cyan_100 = Color(0xFFb2ebf2)
val material_cyan_200 = Color(0xFF80deea)
val material_cyan_300 = Color(0xFF4dd0e1)
val material_cyan_400 = Color(0xFF26c6da)
val material_cyan_500 = Color(0xFF00bcd4)
val material_cyan_600 = Color(0xFF00acc1)
val material_cyan_700 = Color(0xFF0097a7)
val material_cyan_800 = Color(0xFF00838f)
val material_cyan_900 = Color(0xFF006064)
val material_cyan_a100 = Color(0xFF84ffff)
val material_cyan_a200 = Color(0xFF18ffff)
val material_cyan_a400 = Color(0xFF00e5ff)
val material_cyan_a700 = Color(0xFF00b8d4)

val material_light_green_50 = Color(0xFFf1f8e9)
val material_light_green_100 = Color(0xFFdcedc8)
val material_light_green_200 = Color(0xFFc5e1a5)
val material_light_green_300 = Color(0xFFaed581)
val material_light_green_400 = Color(0xFF9ccc65)
val material_light_green_500 = Color(0xFF8bc34a)
val material_light_green_600 = Color(0xFF7cb342)
val material_light_green_700 = Color(0xFF689f38)
val material_light_green_800 = Color(0xFF558b2f)
val material_light_green_900 = Color(0xFF33691e)
val material_light_green_a100 = Color(0xFFccff90)
val material_light_green_a200 = Color(0xFFb2ff59)
val material_light_green_a400 = Color(0xFF76ff03)
val material_light_green_a700 = Color(0xFF64dd17)

val material_amber_50 = Color(0xFFfff8e1)
val material_amber_100 = Color(0xFFffecb3)
val material_amber_200 = Color(0xFFffe082)
val material_amber_300 = Color(0xFFffd54f)
val material_amber_400 = Color(0xFFffca28)
val material_amber_500 = Color(0xFFffc107)
val material_amber_600 = Color(0xFFffb300)
val material_amber_700 = Color(0xFFffa000)
val material_amber_800 = Color(0xFFff8f00)
val material_amber_900 = Color(0xFFff6f00)
val material_amber_a100 = Color(0xFFffe57f)
val material_amber_a200 = Color(0xFFffd740)
val material_amber_a400 = Color(0xFFffc400)
val material_amber_a700 = Color(0xFFffab00)

val material_brown_50 = Color(0xFFefebe9)
val material_brown_100 = Color(0xFFd7ccc8)
val material_brown_200 = Color(0xFFbcaaa4)
val material_brown_300 = Color(0xFFa1887f)
val material_brown_400 = Color(0xFF8d6e63)
val material_brown_500 = Color(0xFF795548)
val material_brown_600 = Color(0xFF6d4c41)
val material_brown_700 = Color(0xFF5d4037)
val material_brown_800 = Color(0xFF4e342e)
val material_brown_900 = Color(0xFF3e2723)

val material_purple_50 = Color(0xFFf3e5f5)
val material_purple_100 = Color(0xFFe1bee7)
val material_purple_200 = Color(0xFFce93d8)
val material_purple_300 = Color(0xFFba68c8)
val material_purple_400 = Color(0xFFab47bc)
val material_purple_500 = Color(0xFF9c27b0)
val material_purple_600 = Color(0xFF8e24aa)
val material_purple_700 = Color(0xFF7b1fa2)
val material_purple_800 = Color(0xFF6a1b9a)
val material_purple_900 = Color(0xFF4a148c)
val material_purple_a100 = Color(0xFFea80fc)
val material_purple_a200 = Color(0xFFe040fb)
val material_purple_a400 = Color(0xFFd500f9)
val material_purple_a700 = Color(0xFFaa00ff)

val material_blue_50 = Color(0xFFe3f2fd)
val material_blue_100 = Color(0xFFbbdefb)
val material_blue_200 = Color(0xFF90caf9)
val material_blue_300 = Color(0xFF64b5f6)
val material_blue_400 = Color(0xFF42a5f5)
val material_blue_500 = Color(0xFF2196f3)
val material_blue_600 = Color(0xFF1e88e5)
val material_blue_700 = Color(0xFF1976d2)
val material_blue_800 = Color(0xFF1565c0)
val material_blue_900 = Color(0xFF0d47a1)
val material_blue_a100 = Color(0xFF82b1ff)
val material_blue_a200 = Color(0xFF448aff)
val material_blue_a400 = Color(0xFF2979ff)
val material_blue_a700 = Color(0xFF2962ff)

val material_teal_50 = Color(0xFFe0f2f1)
val material_teal_100 = Color(0xFFb2dfdb)

val material_teal_200 = Color(0xFF80cbc4)
val material_teal_300 = Color(0xFF4db6ac)
val material_teal_400 = Color(0xFF26a69a)
val material_teal_500 = Color(0xFF009688)
val material_teal_600 = Color(0xFF00897b)
val material_teal_700 = Color(0xFF00796b)
val material_teal_800 = Color(0xFF00695c)
val material_teal_900 = Color(0xFF004d40)
val material_teal_a100 = Color(0xFFa7ffeb)
val material_teal_a200 = Color(0xFF64ffda)
val material_teal_a400 = Color(0xFF1de9b6)
val material_teal_a700 = Color(0xFF00bfa5)

val material_lime_50 = Color(0xFFf9fbe7)
val material_lime_100 = Color(0xFFf0f4c3)
val material_lime_200 = Color(0xFFe6ee9c)
val material_lime_300 = Color(0xFFdce775)
val material_lime_400 = Color(0xFFd4e157)
val material_lime_500 = Color(0xFFcddc39)
val material_lime_600 = Color(0xFFc0ca33)
val material_lime_700 = Color(0xFFafb42b)
val material_lime_800 = Color(0xFF9e9d24)
val material_lime_900 = Color(0xFF827717)
val material_lime_a100 = Color(0xFFf4ff81)
val material_lime_a200 = Color(0xFFeeff41)
val material_lime_a400 = Color(0xFFc6ff00)
val material_lime_a700 = Color(0xFFaeea00)

val material_orange_50 = Color(0xFFfff3e0)
val material_orange_100 = Color(0xFFffe0b2)
val material_orange_200 = Color(0xFFffcc80)
val material_orange_300 = Color(0xFFffb74d)
val material_orange_400 = Color(0xFFffa726)
val material_orange_500 = Color(0xFFff9800)
val material_orange_600 = Color(0xFFfb8c00)
val material_orange_700 = Color(0xFFf57c00)
val material_orange_800 = Color(0xFFef6c00)
val material_orange_900 = Color(0xFFe65100)
val material_orange_a100 = Color(0xFFffd180)
val material_orange_a200 = Color(0xFFffab40)
val material_orange_a400 = Color(0xFFff9100)
val material_orange_a700 = Color(0xFFff6d00)

val material_grey_50 = Color(0xFFfafafa)
val material_grey_100 = Color(0xFFf5f5f5)
val material_grey_200 = Color(0xFFeeeeee)
val material_grey_300 = Color(0xFFe0e0e0)
val material_grey_400 = Color(0xFFbdbdbd)
val material_grey_500 = Color(0xFF9e9e9e)
val material_grey_600 = Color(0xFF757575)
val material_grey_700 = Color(0xFF616161)
val material_grey_800 = Color(0xFF424242)
val material_grey_900 = Color(0xFF212121)

/**
 * The accent colour anchors a long chain. Spiritual, progress navigation, select and title
 * colours, plus `whatsNewGradientLight`, all resolve to `blue_20`, so changing it recolours all of
 * them.
 */
val glivAccentColor = blue_20

val glivColorSpiritual = glivAccentColor

/**
 * `glivColorSocial` resolves via `confirm_30` to `green_20`. `glivColorPhysical` is `red_10` and
 * `glivColorIntellectual` is `yellow_20`.
 */
val glivColorSocial = confirm_30

val glivColorPhysical = red_10

val glivColorIntellectual = yellow_20

/**
 * The progress calendar mixes fixed Compose `Color.White` and `Color.Black` with palette aliases.
 * Only the aliased entries follow edits to the base constants.
 */
val progressBackgroundColor = Color.White

val progressColorOnSelected = Color.White

val progressDateColor = Color.Black

val progressDayOfWeekColor = gray_30

val progressEventIndicatorColor = Color.Black

val progressNavigationColor = glivColorSpiritual

val progressRangeColor = default_icon

/**
 * Select and title alias their way down to navigation rather than to `blue_20` directly. Pointing
 * `progressNavigationColor` elsewhere therefore moves select, title and `whatsNewGradientLight`
 * too.
 */
val progressSelectColor = progressNavigationColor

val progressTitleColor = progressSelectColor

val progressTodayColor = lds_primary_text

/**
 * `0x2b000000` fits in `Int`, so it uses `Color(Int)`. It gives black with alpha byte 0x2b, which
 * is 43 of 255.
 */
val alpha_20 = Color(0x2b000000)

/**
 * Black with alpha byte 0x7f, which is 127 of 255. The literal is still within `Int` range.
 */
val alpha_50 = Color(0x7f000000)

/**
 * `0xaa000000` exceeds `Int.MAX_VALUE`, so it is a `Long` and takes the `Color(Long)` path. Its
 * low 32 bits give black at alpha 0xaa, which is 170 of 255.
 */
val alpha_66 = Color(0xaa000000)

/**
 * White at alpha 0x7f, which is 127 of 255. It is the light counterpart of `alpha_50`, which has
 * the same alpha byte over black.
 */
val white_50 = Color(0x7fffffff)

val chapelBlue = Color(0xFF147ea7)

val darkGray = Color(0xFF231f20)

/**
 * The announcement colours alias the two darkest base blues, `blue_30` and `blue_40`.
 */
val announcementLight = blue_30

val announcementDark = blue_40

/**
 * The gradient ends resolve to `blue_20` for light, through the progress title chain, and to
 * `blue_30` for dark, through `announcementLight`.
 */
val whatsNewGradientLight = progressTitleColor

val whatsNewGradientDark = announcementLight
