/*
 * Backs the profile screen by merging user, circle, update-message, sync and device-preference
 * sources into data-binding observables and state flows. Several flows use onEach to copy each
 * value into an Observable field on the main thread, so a field changes only while its flow is
 * being collected. For example, isSignedInField updates only when something collects
 * isSignedInFlow. Click handlers do no work themselves: they emit ProfileAction values through
 * sendAsync for the view to handle, while signOut and leaveAllCircles perform the actual
 * operations.
 */
package org.valnoria.gliv.ux.profile

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.DevicePrefsApi
import org.valnoria.gliv.model.api.UpdateApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.UploadStatus
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.webservice.firebase.FirebaseManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnMain
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.safeCollect

class ProfileViewModel @Inject constructor(
    val circleApi: CircleApi,
    firebaseManager: FirebaseManager,
    val prefs: DevicePrefsApi,
    updateApi: UpdateApi,
    val userApi: UserApi,
    private val userManager: UserManager
) : BaseViewModel<ProfileViewModel.ProfileAction>() {

    sealed class ProfileAction {
        object Signin : ProfileAction()
        object Signout : ProfileAction()
        object LeaveAllCircles : ProfileAction()
        object CreateAccount : ProfileAction()
        object FeedPreferences : ProfileAction()
        object ShowAddingMRNDialog : ProfileAction()
        object ShowMissingMRNDialog : ProfileAction()
        object ProfileImageClick : ProfileAction()
        object SendFeedbackClick : ProfileAction()
        object WhatsNewClick : ProfileAction()
    }

    private val accountUserIdFlow = userManager.accountUserIdFlow

    val isSignedInField = ObservableBoolean(false)
    val isSignedInFlow = userManager.isSignedInFlow()
        .onEach { isSignedInField.set(it) }
        .flowOnMain()

    val lastSyncTimeFlow = firebaseManager.lastSyncFlow

    val leaveAllCirclesVisibility = ObservableInt(View.GONE)
    /**
     * Reads the current snapshot of joinedCirclesFlow rather than observing it, so visibility
     * changes only when this is called. An empty collection gives GONE and any joined circle gives
     * VISIBLE.
     */
    fun updateLeaveAll() {
        leaveAllCirclesVisibility.set(
            if (joinedCirclesFlow.value.isNotEmpty())
                View.VISIBLE
            else View.GONE
        )
    }

    val userNameObservable = userManager.usernameObservable

    val whatsNewCountField = ObservableField("")
    val whatsNewVisibility = ObservableInt(View.GONE)

    // Held only so the count keeps being collected into whatsNewCountField and whatsNewVisibility
    @Suppress("unused")
    private val whatsNewCountFlow = updateApi.unseenUpdateMessageCountFlow()
        .map { count ->
            whatsNewVisibility.set(
                if (count == 0)
                    View.GONE
                else View.VISIBLE
            )
            // A count of 0 hides the badge and any other count shows it. For example, 3 shows the
            // badge and becomes the text "3" for whatsNewCountField.
            count.toString()
        }
        .onEach { whatsNewCountField.set(it) }
        .flowOnMain()
        .asStateFlow("", viewModelScope)

    val proxyVisibility  = ObservableInt(View.GONE)
    /**
     * Starts from the preference value read once at construction. Each later change to the field
     * is written back to preferences on the IO dispatcher after passing through preferEmpty.
     */
    val individualIdObservable = ObservableField(prefs.proxyIndividualIdFlow.value).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                viewModelScope.launchOnIO {
                    prefs.setProxyIndividualId(((sender as ObservableField<*>).get() as String?).preferEmpty())
                }
            }
        })
    }
    /**
     * Uses the same write-back pattern as individualIdObservable, but for the proxy account id
     * preference.
     */
    val accountIdObservable = ObservableField(prefs.proxyAccountIdFlow.value).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                viewModelScope.launchOnIO {
                    prefs.setProxyAccountId(((sender as ObservableField<*>).get() as String?).preferEmpty())
                }
            }
        })
    }

    /**
     * Because of filterNotNull, a null account id emits nothing, so the last circle list is kept
     * after the id becomes null. transformLatest cancels the previous user's circle flow whenever
     * the id changes.
     */
    val joinedCirclesFlow: StateFlow<Collection<CircleSummary>> = accountUserIdFlow.filterNotNull()
        .transformLatest { emitAll(circleApi.circlesJoinedFlow(it)) }.asStateFlow(emptyList(), viewModelScope)

    val profileField = ObservableField(ProfilePrivate())
    /**
     * Unlike joinedCirclesFlow, a null id maps to a blank ProfilePrivate, so the profile is
     * cleared. Null profiles from userApi for a signed-in id are skipped and do not overwrite the
     * last value.
     */
    val profileFlow = accountUserIdFlow.transformLatest { uuid ->
        emitAll(if (uuid == null) flowOf(ProfilePrivate()) else userApi.profileFlow(uuid).filterNotNull())
    }.onEach { profileField.set(it) }.flowOnMain().asStateFlow(ProfilePrivate(), viewModelScope)

    val uploadStatusFlow = userApi.uploadStatusFlow

    init {
        viewModelScope.launch {
            prefs.backendLaneFlow.safeCollect {
                // The proxy id fields are shown only when the backend lane is exactly "staging".
                // Any other value, including a change away from staging, hides them.
                proxyVisibility.set(if (it == "staging") View.VISIBLE else View.GONE)
            }
        }
    }

    fun signOut() = userManager.onSignOut()

    fun leaveAllCircles() = circleApi.memberLeaveAll()

    fun clearUploadStatus() {
        // Writes directly to the flow owned by userApi, so every other observer of
        // uploadStatusFlow also sees IDLE.
        userApi.uploadStatusFlow.value = UploadStatus.IDLE
    }

    fun onProfileImageClick() {
        profileImageClick()
    }

    /**
     * Checks are ordered: without an MRN, an association in progress shows the adding dialog,
     * otherwise the missing dialog. Only when hasMrnFlow is true does the plain ProfileImageClick
     * action go out.
     */
    private fun profileImageClick() {
        val hasMrn = prefs.hasMrnFlow.value
        if (!hasMrn && userApi.isAssociatingMrn()) {
            sendAsync(ProfileAction.ShowAddingMRNDialog)
        } else if (!hasMrn) {
            sendAsync(ProfileAction.ShowMissingMRNDialog)
        } else {
            sendAsync(ProfileAction.ProfileImageClick)
        }
    }

    /**
     * These only emit actions, so confirming sign-out or leaving circles is left to the view,
     * which then calls signOut or leaveAllCircles.
     */
    fun onSignOutClick() = sendAsync(ProfileAction.Signout)
    fun onSignInClick() = sendAsync(ProfileAction.Signin)

    fun onLeaveAllCirclesClick() = sendAsync(ProfileAction.LeaveAllCircles)
    fun onCreateAccountClick() = sendAsync(ProfileAction.CreateAccount)
    fun onEditFeedPreferencesClick() = sendAsync(ProfileAction.FeedPreferences)
    fun onSendFeedbackClick() = sendAsync(ProfileAction.SendFeedbackClick)
    fun onWhatsNewClick() = sendAsync(ProfileAction.WhatsNewClick)
}
