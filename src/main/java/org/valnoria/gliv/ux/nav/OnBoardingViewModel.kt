/*
 * Hilt-injected onboarding view model that hands analytics and its screen name to BaseViewModel
 * and exposes device prefs to the UI.
 */
package org.valnoria.gliv.ux.nav

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.ui.base.BaseViewModel

@HiltViewModel
class OnBoardingViewModel
@Inject
constructor(
    analytics: Analytics,
    val prefs: DevicePrefsRepo,
) : BaseViewModel(analytics, "View Onboarding")
