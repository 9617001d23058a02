/*
 * Backs a circle's detail screen. The circle and user ids live in saved state, so they survive
 * process recreation, and each new pair switches the repository query to that circle. The latest
 * non-null CirclePlus is exposed as state, starting from an empty CirclePlus. Each emission copies
 * its notification setting into a separate flow that UI callbacks can also write.
 */
package org.valnoria.gliv.ux.circle.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.CircleUserData
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class CircleDetailViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope val appScope: CoroutineScope,
    val circleApi: CircleRepo,
    intents: ExternalIntents,
    savedStateHandle: SavedStateHandle,
    val userManager: UserManager
) : BaseViewModel(analytics, "Circle Detail Information") {

    /**
     * Both ids default to MISSING_UUID until a caller stores a real pair under the
     * "circleUserData" key.
     */
    val circleUserDataFlow = savedStateHandle.getMutableStateFlow("circleUserData", CircleUserData(MISSING_UUID, MISSING_UUID), viewModelScope)
    /**
     * flatMapLatest cancels the previous repository flow when the ids change, so an old circle's
     * results stop arriving.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val circlePlusFlow = circleUserDataFlow
        .flatMapLatest { circleApi.circlePlusFlow(it.circleId, it.userId) }
        .filterNotNull()
        .onEach { deviceNotificationFlow.value = it.enableDeviceNotification }
        .stateInDefault(viewModelScope, CirclePlus())

    /**
     * Starts true, then is overwritten by each loaded circle and by DeviceNotificationSetter.
     */
    val deviceNotificationFlow = MutableStateFlow(true)
}
