package org.valnoria.gliv.util

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale
import javax.inject.Inject

/**
 * Has no state; reads the app locale that AppCompat keeps.
 */
class AppLocaleUtil @Inject constructor() {

    /**
     * Makes the app locale, when one is set, the default locale of the process; with none set the
     * device locale stays.
     */
    fun switchLocaleIfNecessary() {
        val appLocale = AppCompatDelegate.getApplicationLocales()[0] ?: return
        if (Locale.getDefault() != appLocale) Locale.setDefault(appLocale)
    }
}
