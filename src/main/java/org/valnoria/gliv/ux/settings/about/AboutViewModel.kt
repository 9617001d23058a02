/*
 * Exposes the stored app instance ID to the About UI. Analytics wiring comes from BaseViewModel
 * under the name "About".
 */
package org.valnoria.gliv.ux.settings.about

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.mobile.about.prefs.AboutPrefs

@HiltViewModel
class AboutViewModel @Inject constructor(
    aboutPrefs: AboutPrefs,
    analytics: Analytics,
) : BaseViewModel(analytics, "About") {

    /**
     * The value is copied once, when the view model is built, so later changes in AboutPrefs do
     * not show here.
     */
    val appInstanceId: String = aboutPrefs.appInstanceId
}
