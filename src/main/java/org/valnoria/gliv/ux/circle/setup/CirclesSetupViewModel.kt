/*
 * Keeps the two circle-preference toggles in state flows, fills them once from the stored profile,
 * and hands them to the screen with method-reference callbacks through one CirclesSetupState.
 * onDone saves both values through UserRepo only when the code of conduct toggle is set.
 */
package org.valnoria.gliv.ux.circle.setup

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.ui.base.BaseViewModel

@HiltViewModel
class CirclesSetupViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope val appScope: CoroutineScope,
    val circleApi: CircleRepo,
    val userApi: UserRepo,
    val intents: ExternalIntents,
) : BaseViewModel(analytics, "Opt in to Circles") {

    /**
     * These defaults hold until the profile loads: opt-in-all starts true and code acceptance
     * starts false.
     */
    val optInAllFlow = MutableStateFlow(true)
    val acceptedCodeFlow = MutableStateFlow(false)

    val uiState = CirclesSetupState(
        acceptedCodeFlow = acceptedCodeFlow,
        optInAllFlow = optInAllFlow,
        onAcceptedCode = ::onAcceptedCode,
        onCodeOfConduct = ::onCodeOfConduct,
        onDone = ::onDone,
        onOptInAll = ::onOptInAll,
    )

    init {
        viewModelScope.launch {
            // A null profile leaves the defaults in place, and a toggle changed before this
            // returns is overwritten.
            userApi.profileGet()?.let { pp ->
                optInAllFlow.value = pp.optInAll
                acceptedCodeFlow.value = pp.acceptedCodeOfConduct
            }
        }
    }

    fun onAcceptedCode(accepted: Boolean) {
        acceptedCodeFlow.value = accepted
    }

    fun onCodeOfConduct() {
        analytics.postScreen("Code of Conduct")

        val url = circleApi.codeOfConductUrl()
        intents.openUrl(url)
    }

    /**
     * Returns true when acceptance is false and nothing is saved, and false once the save is
     * launched.
     */
    fun onDone(): Boolean {
        val accepted = acceptedCodeFlow.value
        if (!accepted) {
            // The code of conduct has not been accepted yet
            return true
        }

        // Launched on the injected app scope rather than viewModelScope, whose jobs are cancelled
        // when the view model is cleared.
        appScope.launch {
            userApi.circlePrefsSet(acceptedCodeFlow.value, optInAllFlow.value)
        }
        return false
    }

    fun onOptInAll(optInAll: Boolean) {
        optInAllFlow.value = optInAll
    }

}
