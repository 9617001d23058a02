/*
 * Loads one circle's details for the given user and tracks an editable device-notification toggle.
 * The circle and user ids come from the saved state; `circlePlusFlow` switches to the API flow for
 * them. Each loaded circle resets `deviceNotificationFlow` to the stored preference, and `onStop`
 * writes the toggle back only when it differs.
 */
package org.valnoria.gliv.ux.circle.detail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.R
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.CircleUserData
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnMain
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.gliv.util.ext.toLocalDateTime

@HiltViewModel
class CircleViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val circleApi: CircleApi,
    @ApplicationContext private val context: Context,
    private val dateFormatUtil: DateFormatUtil,
    val intents: ExternalIntents,
    userManager: UserManager,
) : BaseViewModel<Unit>() {

    /**
     * Throws IllegalArgumentException when the navigation arguments lack a circle id.
     */
    private val circleId: Uuid = requireNotNull(savedStateHandle[CIRCLE_ID]) { "Missing $CIRCLE_ID" }
    /**
     * With no account user id, a newly constructed Uuid is used instead.
     */
    private val userId = userManager.getAccountUserId() ?: Uuid()

    /**
     * Kept in saved state under CIRCLE_USER_DATA, so replacing its value switches which circle and
     * user are observed.
     */
    private val circleUserDataFlow = savedStateHandle
        .getMutableStateFlow(CIRCLE_USER_DATA, CircleUserData(circleId, userId), viewModelScope)

    /**
     * flatMapLatest cancels the previous API flow when the key changes; null results are dropped,
     * and `CirclePlus()` stands in until the first load.
     */
    val circlePlusFlow = circleUserDataFlow
        .flatMapLatest { circleApi.circlePlusFlow(it.circleId, it.userId) }
        .filterNotNull()
        .onEach { deviceNotificationFlow.value = it.enableDeviceNotification }
        .asStateFlow(CirclePlus(), viewModelScope)

    /**
     * Holds the user's unsaved choice; each new circle emission overwrites it with the stored
     * setting.
     */
    val deviceNotificationFlow = MutableStateFlow(true)

    /**
     * With no created date, the unknown-date text is placed into the circle_created_info template
     * instead.
     */
    val createdDateFlow = circlePlusFlow
        .map { circlePlus ->
            (circlePlus.circle.createdDate?.toLocalDateTime()?.let { dateFormatUtil.formatDateYear(it) }
                ?: context.getString(R.string.discover_card_unknown))
                .let { context.getString(R.string.circle_created_info, it) }
        }
        .flowOnMain()

    fun getCodeOfConductUrl() = circleApi.codeOfConductUrl()

    private fun circleJoin(circleId: Uuid, circleName: String) {
        circleApi.memberJoin(circleId, circleName)
    }

    /**
     * The name always comes from the current circle, even when another id is passed.
     */
    fun onJoinClick(circleId: Uuid = circlePlusFlow.value.circle.id) {
        circleJoin(circleId, circlePlusFlow.value.circle.name)
    }

    fun onStop() {
        // Save the notification preference only when the user changed it
        circlePlusFlow.value.let {
            if (it.enableDeviceNotification != deviceNotificationFlow.value) {
                circleApi.circleNoticePrefSet(it.circle.id, deviceNotificationFlow.value)
            }
        }
    }

    companion object {
        const val CIRCLE_USER_DATA = "circleUserData"
        const val CIRCLE_ID = "circleId"
    }
}
