/*
 * Exposes the unseen-updates use case's what's-new count, invoking the use case once at
 * construction with viewModelScope; it passes an empty screen name to BaseViewModel.
 */
package org.valnoria.gliv.ux.nav

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.domain.UnseenUpdatesUseCase
import org.valnoria.gliv.ui.base.BaseViewModel

@HiltViewModel
class SettingsIconButtonViewModel
@Inject
constructor(
    analytics: Analytics,
    uuuc: UnseenUpdatesUseCase,
) : BaseViewModel(
        analytics,
        "",
    ) {
    val whatsNewCountFlow = uuuc.invoke(viewModelScope).whatsNewCountFlow
}
