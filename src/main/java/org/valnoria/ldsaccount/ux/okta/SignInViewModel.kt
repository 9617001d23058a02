/*
 * Drives the sign-in screens and holds their state: a username passed in saved state can start
 * sign-in as soon as the view model exists. Each sign-in result goes to goToNextScreen, which
 * picks the next factor and either navigates to the screen for that factor and sends its
 * challenge, or finishes with a session token. UI state is exposed as StateFlows. One-off outcomes
 * go through a rendezvous event channel. Dialogs are shown by writing to the shared dialog flow,
 * and dismissing them writes to the same flow.
 */
package org.valnoria.ldsaccount.ux.okta

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.OktaSignInResult
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.compose.shared.AccountDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.AccountMenuOptionsDialogItem
import org.valnoria.ldsaccount.ui.compose.shared.AccountMenuOptionsDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInViewModelNavigation
import org.valnoria.ldsaccount.ui.compose.shared.SignInViewModelNavigationImpl
import org.valnoria.ldsaccount.ui.compose.shared.dismissDialog
import org.valnoria.ldsaccount.ui.compose.shared.showMessageDialog
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordRoute
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil

/**
 * Navigation calls such as navigate(...) come from the SignInViewModelNavigationImpl delegate.
 */
class SignInViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application), SignInViewModelNavigation by SignInViewModelNavigationImpl() {

    /**
     * Read from the "EXTRA_USERNAME" saved-state key. It may be null when the screen opens without
     * a username.
     */
    val initUsername: String? = savedStateHandle.get<String>("EXTRA_USERNAME")
    var currentUsername: String? = initUsername
    var currentSignInResult: OktaSignInResult? = null

    /**
     * A null value means no dialog is shown. Each dialog helper writes to this one flow.
     */
    val _dialogUiStateFlow = MutableStateFlow<AccountDialogUiState<*>?>(null)
    val dialogUiStateFlow: StateFlow<AccountDialogUiState<*>?> = _dialogUiStateFlow

    /**
     * With RENDEZVOUS, send suspends until a collector receives the event, so events are never
     * buffered for a later collector.
     */
    val _eventChannel = Channel<Event>(Channel.RENDEZVOUS)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    val networkUtil = NetworkUtil(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    val _legalTextFlow = MutableStateFlow<AnnotatedString?>(null)
    val legalTextFlow = _legalTextFlow.asStateFlow()
    val awaitingPush = AtomicBoolean(false)
    /**
     * Must be assigned before any sign-in call runs. The init block starts signInUsername once the
     * main thread is next free, so assign it immediately after construction.
     */
    lateinit var authenticationManager: AuthenticationManager
    var verifyCancelRequested = false

    /**
     * Legal text loads on IO regardless of the username. Sign-in starts automatically only when
     * the saved username is non-blank.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) { fetchLegalText() }
        if (!savedStateHandle.get<String>("EXTRA_USERNAME").isNullOrBlank()) {
            currentUsername?.let { username ->
                viewModelScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) { signInUsername(username) }
                }
            }
        }
    }

    /**
     * Opens a two-item menu dialog. Each item opens its page with an ACTION_VIEW intent and then
     * closes the dialog. Both dismiss callbacks also close it.
     */
    fun onLegalClick() {
        _dialogUiStateFlow.value = AccountMenuOptionsDialogUiState(
            { null },
            listOf(
                AccountMenuOptionsDialogItem({ stringResource(R.string.terms_of_use) }) {
                    // isO3Language gives the three-letter language code, for example "eng" for
                    // English, so the page follows the device language.
                    val url = "https://www.portal.example/services/platform/v4/resources/terms-of-use?lang=${Locale.getDefault().isO3Language}"
                    val intent = Intent(Intent.ACTION_VIEW).apply { data = url.toUri() }
                    navigate(intent)
                    dismissDialog(_dialogUiStateFlow)
                },
                AccountMenuOptionsDialogItem({ stringResource(R.string.privacy_policy) }) {
                    val url = "https://www.portal.example/services/platform/v4/resources/privacy-policy?lang=${Locale.getDefault().isO3Language}"
                    val intent = Intent(Intent.ACTION_VIEW).apply { data = url.toUri() }
                    navigate(intent)
                    dismissDialog(_dialogUiStateFlow)
                }
            ),
            null,
            { dismissDialog(_dialogUiStateFlow) },
            { dismissDialog(_dialogUiStateFlow) },
        )
    }

    /**
     * Single-use outcomes delivered through eventChannel.
     */
    sealed class Event {
        object SignInSuccess: Event()
        object Close: Event()
    }

    internal val _usernameInProgressFlow = MutableStateFlow(false)
    val usernameInProgressFlow = _usernameInProgressFlow.asStateFlow()

    internal val _passwordInProgressFlow = MutableStateFlow(false)
    val passwordInProgressFlow = _passwordInProgressFlow.asStateFlow()

    internal val _twoStepInProgressFlow = MutableStateFlow(false)
    val twoStepInProgressFlow: StateFlow<Boolean> = _twoStepInProgressFlow

    internal val _twoStepSupportingTextFlow = MutableStateFlow("")
    val twoStepSupportingTextFlow: StateFlow<String> = _twoStepSupportingTextFlow

    /**
     * Held as LiveData, unlike the other UI state, which is held in StateFlows.
     */
    val twoStepMoreOptionsVisible = MutableLiveData(false)

    /**
     * For example, factors [PASSWORD, TOTP] lead to TOTP, while [PASSWORD] alone leads to
     * PASSWORD. Null or empty factors give no next factor, and the result's session token is then
     * used.
     */
    internal suspend fun goToNextScreen(result: OktaSignInResult) {
        Logger.d { "goToNextScreen: [$result]" }
        // A password factor followed by another factor moves on to the second one
        val nextFactor = if (result.factors?.firstOrNull()?.factorType == OktaAuthNFactorType.PASSWORD && (result.factors?.size ?: 0) > 1) {
            result.factors?.getOrNull(1)
        } else {
            result.factors?.firstOrNull()
        }
        Logger.d { "nextFactor: factortype = [${nextFactor?.factorType}], provider = [${nextFactor?.provider}]" }

        val nextFactorType = nextFactor?.factorType
        // With no factor left, a session token means sign-in can complete. Without one, the user
        // is sent to choose another option.
        if (nextFactorType == null) {
            val sessionToken = result.resultData?.sessionToken
            if (sessionToken != null) {
                signInSessionToken(
                    currentUsername ?: error("Username cannot be null when calling signInSessionToken(...)"),
                    sessionToken
                )
            } else {
                Logger.e { "Session Token null... try a different factor option" }
                navigate(SignInMfaOptionsRoute)
            }
            return
        }

        when (nextFactorType) {
            OktaAuthNFactorType.PASSWORD -> navigate(SignInPasswordRoute)
            // The route keeps the provider even when it is null, but the challenge gets UNKNOWN in
            // that case.
            OktaAuthNFactorType.SMS, OktaAuthNFactorType.EMAIL, OktaAuthNFactorType.TOTP -> {
                val provider = nextFactor.provider
                navigate(SignInMfaTotpRoute(nextFactorType, provider))
                sendFactorChallenge(nextFactorType, provider ?: OktaAuthNFactorProviderType.UNKNOWN)
            }
            // Push always sends its challenge with the UNKNOWN provider.
            OktaAuthNFactorType.PUSH -> {
                navigate(SignInMfaPushRoute)
                sendFactorChallenge(nextFactorType, OktaAuthNFactorProviderType.UNKNOWN)
            }
            else -> {
                Logger.e(throwable = CrashLogException()) { "Unsupported factortype = [$nextFactorType]" }
                navigate(SignInMfaOptionsRoute)
            }
        }
    }

    /**
     * Returns the launched Job so callers can cancel or join it. The work runs on IO through the
     * overload with named factorType and factorProviderType parameters.
     */
    fun sendFactorChallenge(
        factorRequest: OktaAuthNFactorType,
        provider: OktaAuthNFactorProviderType
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        sendFactorChallenge(factorType = factorRequest, factorProviderType = provider)
    }

    /**
     * Completes sign-in with the token. True sends SignInSuccess. False shows a sign-in failed
     * message dialog.
     */
    suspend fun signInSessionToken(username: String, sessionToken: String) {
        val result = authenticationManager.signInSessionToken(Username(username), sessionToken)
        when (result) {
            true -> {
                // Sent in its own coroutine because a rendezvous send suspends until the screen
                // receives it, and this keeps signInSessionToken from waiting on the screen.
                viewModelScope.launch { sendEvent(Event.SignInSuccess) }
            }
            false -> showMessageDialog(
                dialogUiStateFlow = _dialogUiStateFlow,
                message = { stringResource(R.string.sign_in_failed) }
            )
        }
    }

    /**
     * Only sets a flag and navigates. Any push wait in progress has to see verifyCancelRequested
     * to stop.
     */
    fun twoStepTryAnotherWay() {
        // Cancel the polling
        Logger.i { "Canceling awaitPushResponse..." }
        verifyCancelRequested = true
        navigate(SignInMfaOptionsRoute)
    }

    override fun onCleared() {
        // Closing the channel ends any loop iterating eventChannel. A later send on the closed
        // channel throws.
        _eventChannel.close()
        super.onCleared()
    }

}
