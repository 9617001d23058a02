/*
 * Lists the selectable display themes with their label strings and parses stored names, falling
 * back to SYSTEM_DEFAULT.
 */
package org.valnoria.gliv.model.pref.type

import androidx.annotation.StringRes
import org.valnoria.gliv.R
import timber.log.Timber

enum class DisplayThemeType(@StringRes val stringResId: Int) {
    SYSTEM_DEFAULT(R.string.theme_system_default),
    LIGHT(R.string.theme_light),
    DARK(R.string.theme_dark);

    companion object {
        fun fromString(value: String?): DisplayThemeType {
            return (if (value != null) {
                try {
                    // Names match case-sensitively, so "dark" throws, is logged and gives
                    // SYSTEM_DEFAULT. A null value skips logging.
                    valueOf(value)
                } catch (e: Exception) {
                    Timber.e(e, "Unknown DisplayThemeType $value")
                    null
                }
            } else null)
            ?: SYSTEM_DEFAULT
        }
    }
}
