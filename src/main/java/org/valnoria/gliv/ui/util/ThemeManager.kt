package org.valnoria.gliv.ui.util

import androidx.appcompat.app.AppCompatDelegate
import javax.inject.Inject
import org.valnoria.gliv.model.api.DevicePrefsApi
import org.valnoria.gliv.model.datastore.type.DisplayThemeType

/**
 * Puts the user's display theme choice into effect for the whole app: light, dark, or whatever the
 * system uses. It holds no theme state of its own; the choice is stored in the device prefs.
 */
class ThemeManager @Inject constructor(private val prefs: DevicePrefsApi) {

    fun applyTheme(theme: DisplayThemeType) {
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                DisplayThemeType.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                DisplayThemeType.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                DisplayThemeType.SYSTEM_DEFAULT -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
