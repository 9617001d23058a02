package org.valnoria.gliv.ux.media.web

import androidx.lifecycle.ViewModel
import org.valnoria.gliv.model.repository.DevicePrefsRepo

/**
 * Holds only device preferences; the url arrives through MediaWebRoute, not this view model.
 */
class WebViewModel(
    val prefs: DevicePrefsRepo
) : ViewModel()
