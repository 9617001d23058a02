/*
 * Lists the display themes a user can pick, each paired with the string resource that names it.
 */
package org.valnoria.gliv.model.datastore.type

import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class DisplayThemeType(@StringRes val stringResId: Int) {
    SYSTEM_DEFAULT(R.string.theme_system_default),
    LIGHT(R.string.theme_light),
    DARK(R.string.theme_dark)
}
