/*
 * Drives a four-digit PIN keypad for signing in to an account, creating or changing a PIN, and
 * removing it, with the screen's state held in StateFlows. Key presses go through onPinChanged,
 * which edits pinFlow and, once four digits are present, branches on screenTypeFlow. Sign-in
 * passes the PIN to UserManager.accountSwitch and maps each result in tryToSignIn. Change and
 * remove compare the entry with accountFlow's stored PIN, and create asks for the PIN twice
 * through newPinValue. Every state change passes through changeEnterPinScreenState, which counts
 * wrong entries and, at the limit, offers a dialog that deletes the account and navigates away.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.repository.AccountRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.value.AccountId
import org.valnoria.gliv.model.value.EMPTY_ACCOUNT_ID
import org.valnoria.gliv.model.value.Pin
import org.valnoria.gliv.model.value.getPin
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.ext.flowOnMain
import org.valnoria.gliv.util.ext.stateInEagerly
import org.valnoria.gliv.ux.auth.ProxyManager
import org.valnoria.gliv.ux.auth.account.ManageAccountRoute
import org.valnoria.gliv.ux.auth.pin.EnterPinScreenState.CreatedPinDismissing
import org.valnoria.gliv.ux.auth.pin.EnterPinScreenState.EmptyScreen
import org.valnoria.gliv.ux.auth.pin.EnterPinScreenState.EnterAgain
import org.valnoria.gliv.ux.auth.pin.EnterPinScreenState.EnterCurrentPin
import org.valnoria.gliv.ux.auth.pin.EnterPinScreenState.EnterPin
import org.valnoria.gliv.ux.auth.pin.EnterPinScreenState.PinChanged
import org.valnoria.gliv.ux.auth.pin.EnterPinScreenState.PinMismatch
import org.valnoria.gliv.ux.auth.pin.EnterPinScreenState.SignInFailed
import org.valnoria.gliv.ux.auth.pin.EnterPinScreenState.SignInPinIsWrong
import org.valnoria.gliv.ux.auth.pin.EnterPinScreenState.SignInSyncing
import org.valnoria.gliv.ux.auth.pin.EnterPinScreenState.WillBeSignedOut
import org.valnoria.gliv.ux.auth.pin.PinScreenRoute.PinScreenType.ChangePin
import org.valnoria.gliv.ux.auth.pin.PinScreenRoute.PinScreenType.CreatePin
import org.valnoria.gliv.ux.auth.pin.PinScreenRoute.PinScreenType.RemovePin
import org.valnoria.gliv.ux.auth.pin.PinScreenRoute.PinScreenType.SignInWithPin
import org.valnoria.gliv.ux.auth.select.SelectAccountRoute
import org.valnoria.gliv.ux.auth.select.SelectMode
import org.valnoria.gliv.ux.auth.signin.SignInRoute
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute
import org.valnoria.gliv.ux.settings.home.SettingsHomeRoute
import org.valnoria.liv.R as LivR
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

@HiltViewModel
class PinViewModel @Inject constructor(
    private val accountApi: AccountRepo,
    analytics: Analytics,
    private val proxyManager: ProxyManager,
    savedStateHandle: SavedStateHandle,
    val userManager: UserManager,
) : BaseViewModel(analytics, "PIN") {

    /**
     * Parsed from the saved navigation arguments; onDeleteAccount pops back to this route when it
     * falls back to settings home.
     */
    private val discoveryHomeRoute = savedStateHandle.toRoute<DiscoverHomeRoute>()

    @VisibleForTesting
    val accountsFlow = accountApi.accountsFlow().stateInEagerly(viewModelScope, listOf())

    @VisibleForTesting
    val argsFlow = MutableStateFlow(PinScreenRoute(EMPTY_ACCOUNT_ID, CreatePin))

    @VisibleForTesting
    val accountFlow = argsFlow.map { args ->
        accountApi.accountGet(args.accountId)
    }.stateInEagerly(viewModelScope, null)

    @VisibleForTesting
    val enterPinScreenStateFlow = MutableStateFlow(EnterPin)

    /**
     * Holds the digits typed so far, never more than four.
     */
    @VisibleForTesting
    val pinFlow = MutableStateFlow(Pin(""))

    /**
     * Chooses what a completed four-digit entry does in onPinChanged; a verified ChangePin
     * switches it to CreatePin.
     */
    @VisibleForTesting
    val screenTypeFlow = MutableStateFlow(SignInWithPin)

    @VisibleForTesting
    val showTextFlow = MutableStateFlow(false)

    @VisibleForTesting
    val createNewPinFlow = MutableStateFlow(false)

    @VisibleForTesting
    val fromForgotPinFlow = MutableStateFlow(false)

    /**
     * Set once the confirmation matches; from then on onPinChanged ignores keys and
     * updateIfPinsMatch ignores repeats.
     */
    @VisibleForTesting
    val alreadyEnteredCorrectPin = MutableStateFlow(false)

    /**
     * First entry of a new PIN, stored by tryToUpdatePin and compared with the confirmation by
     * updateIfPinsMatch.
     */
    @VisibleForTesting
    var newPinValue = ""

    /**
     * Starts at 1 and is never reset; see changeEnterPinScreenState for how it reaches the limit.
     */
    @VisibleForTesting
    var signInAttempts = 1

    /**
     * Waits 500 ms before emptying the entry, so the full entry stays visible briefly, and callers
     * that await it take their next step only after that pause.
     */
    private suspend fun clearPinFlow() {
        delay(500)
        pinFlow.value = Pin("")
    }

    /**
     * Writes the PIN for the account that UserManager reports as current, not accountFlow's
     * account; does nothing when there is none.
     */
    private suspend fun setUserPin(pin: Pin) {
        userManager.accountId()
            ?.let {
                accountApi.accountPinSet(it, pin.value)
            }
    }

    /**
     * Only SignInPinIsWrong and PinMismatch count as failed entries; every other state is set
     * without counting.
     */
    fun changeEnterPinScreenState(state: EnterPinScreenState) {
        if (state == SignInPinIsWrong || state == PinMismatch) {
            // With the counter starting at 1, wrong entries one to four raise it to 5, and the
            // fifth shows a dialog. Each later wrong entry shows the dialog again, and the state
            // is still set afterwards.
            if (signInAttempts >= 5) {
                if (state == PinMismatch) {
                    // At the mismatch limit the dialog deletes the account without offering
                    // account switching, while the sign-in limit below allows it;
                    // dismissButtonText returns null in both dialogs.
                    setDialogUiState(
                        MessageDialogUiState(
                            title = {
                                stringResource(LivR.string.account_action_pin_attempts_limit_reached_title)
                            },
                            text = {
                                stringResource(LivR.string.account_action_pin_you_will_be_signed_out_body)
                            },
                            confirmButtonText = { stringResource(LivR.string.manage_accounts_pin_dialog_signin) },
                            dismissButtonText = { null },
                            onConfirm = {
                                setDialogUiState(null)
                                viewModelScope.launch { onDeleteAccount(false) }
                            },
                            onDismiss = {}
                        )
                    )
                } else {
                    setDialogUiState(
                        MessageDialogUiState(
                            title = {
                                stringResource(LivR.string.account_action_sign_in_pin_attempts_reached_title)
                            },
                            text = {
                                stringResource(LivR.string.account_action_sign_in_pin_attempts_reached_body)
                            },
                            confirmButtonText = { stringResource(LivR.string.manage_accounts_pin_dialog_signin) },
                            dismissButtonText = { null },
                            onConfirm = {
                                setDialogUiState(null)
                                viewModelScope.launch { onDeleteAccount(true) }
                            },
                            onDismiss = {}
                        )
                    )
                }
            } else {
                signInAttempts++
            }
        }
        enterPinScreenStateFlow.value = state
    }

    /**
     * Deletes the account shown on this screen and signs out only when it is the current user. It
     * then opens account selection if switching is requested and more than one account is listed;
     * otherwise it goes to settings home, popping back to the discover route.
     */
    private suspend fun onDeleteAccount(navigateToSwitchAccount: Boolean) {
        val account = accountFlow.value ?: return
        val accountId = account.accountId
        // Compares the raw id string with the current user's id value; a null current id never
        // matches.
        val mustSignOut = accountId == userManager.accountId()?.value
        val accountIdValue = AccountId(accountId)
        accountApi.accountDelete(accountIdValue)
        when (mustSignOut) {
            false -> Unit
            true -> userManager.onSignOut(UserManager.SignOutMode.SignOut)
        }
        delay(300)

        // Read after the 300 ms pause; whether the deleted account is still in this list depends
        // on when the repository emits.
        val accounts = accountsFlow.first()
        if (accounts.size > 1 && navigateToSwitchAccount) {
            navigate(SelectAccountRoute(SelectMode.SwitchAccount)) {
                popUpTo(ManageAccountRoute()) { inclusive = false }
            }
        } else {
            navigate(SettingsHomeRoute()) {
                popUpTo(discoveryHomeRoute) { inclusive = false }
            }
        }
    }

    private suspend fun onForgotPin() {
        clearPinFlow()
        if (screenTypeFlow.value == SignInWithPin) {
            val accountId = accountFlow.value?.let { AccountId(it.accountId) }
            // Username is the text after the first '/', the tld is the text after the first '|',
            // and each is empty when its character is absent: an id a/b|c gives b|c and c.
            val username = accountId?.value?.substringAfter('/', "") ?: ""
            val usernameTld = accountId?.value?.substringAfter('|', "") ?: ""
            val accountName = accountFlow.value?.displayName ?: ""
            val email = ""
            proxyManager.prefs.setProxyIds(username, usernameTld, accountName, email)
        }
        // Stays true and is passed to SignInRoute by onRemovePin and onBackToSignInClicked.
        fromForgotPinFlow.value = true
        userManager.notifyRemovedPin(true)
        changeEnterPinScreenState(WillBeSignedOut)
    }

    /**
     * Clears the current user's PIN, signs out and opens sign-in, keeping ManageAccountRoute on
     * the stack.
     */
    private suspend fun onRemovePin() {
        setUserPin(Pin(""))
        userManager.notifyRemovedPin(true)
        userManager.onSignOut(UserManager.SignOutMode.SignOut)
        navigate(SignInRoute(fromForgotPinFlow.value)) {
            popUpTo(ManageAccountRoute()) { inclusive = false }
        }
    }

    /**
     * First half of creating a PIN: remember the entry and ask for it again.
     */
    private suspend fun tryToUpdatePin(pin: String) {
        clearPinFlow()
        newPinValue = pin
        changeEnterPinScreenState(EnterAgain)
    }

    /**
     * The screen type is already CreatePin here, so the next full entry is taken as the first
     * entry of a new PIN.
     */
    private suspend fun tryToChangeCurrentPin() {
        clearPinFlow()
        changeEnterPinScreenState(EnterPin)
    }

    /**
     * Only changes the state; the PIN is cleared later, when onRemovePinClicked runs.
     */
    private suspend fun tryToRemovePin() {
        clearPinFlow()
        changeEnterPinScreenState(WillBeSignedOut)
    }

    /**
     * On a mismatch the state changes at once and the entry clears 500 ms later. Mismatches count
     * toward the attempt limit, so the fifth failed confirmation brings up the sign-out dialog.
     */
    private suspend fun updateIfPinsMatch(pin: String) {
        if (pin != newPinValue || alreadyEnteredCorrectPin.value) {
            if (pin != newPinValue) {
                changeEnterPinScreenState(PinMismatch)
                clearPinFlow()
            }
            return
        }

        // Set before the 500 ms clear, so a second completed entry during the pause is dropped.
        alreadyEnteredCorrectPin.value = true
        clearPinFlow()

        // When UserManager has this marked as a new PIN, the mark is cleared and notifyRemovedPin
        // is called with false.
        if (userManager.createNewPinFlow.value == true) {
            userManager._createNewPinFlow.value = false
            userManager.notifyRemovedPin(false)
        }

        setUserPin(Pin(pin))
        changeEnterPinScreenState(PinChanged)
        showToast({ it.getString(LivR.string.account_action_pin_created_nice_job_message) }, longDuration = true)

        // Keeps the PinChanged state on screen for 3.6 s before leaving.
        delay(3600)
        popBackStack()
    }

    /**
     * Maps one accountSwitch result to a screen state; job returns the collecting job, so a final
     * failure can stop the collection.
     */
    private suspend fun tryToSignIn(
        accountSwitchState: UserManager.AccountSwitchState,
        job: () -> Job?
    ) {
        val state = when (accountSwitchState) {
            // Logout leaves the screen unchanged.
            UserManager.AccountSwitchState.Logout -> return

            UserManager.AccountSwitchState.LoginFailure -> EnterPinScreenState.SignInFailed
            UserManager.AccountSwitchState.PinIncorrect -> EnterPinScreenState.SignInPinIsWrong
            UserManager.AccountSwitchState.MembershipRecordsFailure -> EnterPinScreenState.SignInFailed

            UserManager.AccountSwitchState.Success -> {
                popBackStack()
                return
            }

            else -> EnterPinScreenState.SignInSyncing
        }

        changeEnterPinScreenState(state)
        clearPinFlow()

        // A wrong PIN or failed login ends the attempt; syncing states keep collecting further
        // results.
        if (state == EnterPinScreenState.SignInPinIsWrong || state == EnterPinScreenState.SignInFailed) {
            job()?.cancel()
        }
    }

    /**
     * digit is one key press; null deletes the last digit.
     */
    fun onPinChanged(digit: String?) {
        val pin = pinFlow.value.value
        // A full entry ignores further digits but still allows deletion.
        if (digit != null && pin.length >= 4) {
            return
        }
        // Example: pin 12 with digit 3 gives 123, pin 123 with null gives getPin of 12, and an
        // empty pin with null stays empty.
        val newPin = digit?.let { (pin + it).trim().take(4) }
            ?: if (pin.isNotBlank()) {
                getPin(pin.dropLast(1))
            } else {
                ""
            }
        // After a confirmed PIN, no key changes the entry.
        if (alreadyEnteredCorrectPin.value) {
            return
        }
        pinFlow.value = Pin(newPin)
        // The first key after an error clears it: ChangePin returns to EnterCurrentPin and every
        // other type to EnterAgain.
        when (enterPinScreenStateFlow.value) {
            EnterPinScreenState.PinMismatch, EnterPinScreenState.CreatedPinDismissing -> {
                if (screenTypeFlow.value == ChangePin) {
                    changeEnterPinScreenState(EnterCurrentPin)
                } else {
                    changeEnterPinScreenState(EnterAgain)
                }
            }

            else -> Unit
        }

        if (newPin.length < 4) {
            return
        }

        when (screenTypeFlow.value) {
            SignInWithPin -> {
                val accountId = accountFlow.value?.accountId ?: return
                val accountIdValue = AccountId(accountId)
                // Each completed entry starts a new collection of accountSwitch results in
                // viewModelScope.
                var job: Job? = null
                // The job is read when a state arrives, after it has been assigned below
                job = userManager.accountSwitch(accountId = accountIdValue, pin = newPin)
                    .flowOnMain()
                    .onEach { tryToSignIn(it) { job } }
                    .launchIn(viewModelScope)
            }

            ChangePin -> {
                // A missing account or stored PIN counts as a mismatch.
                val foundPin = accountFlow.value?.pin?.let { getPin(it) }
                if (foundPin == null || foundPin != newPin) {
                    changeEnterPinScreenState(PinMismatch)
                    viewModelScope.launch { clearPinFlow() }
                } else {
                    // Switched before the delayed state change, so the next full entry follows the
                    // CreatePin branch as a new PIN.
                    screenTypeFlow.value = CreatePin
                    viewModelScope.launch { tryToChangeCurrentPin() }
                }
            }

            RemovePin -> {
                val foundPin = accountFlow.value?.pin?.let { getPin(it) }
                if (foundPin == null || foundPin != newPin) {
                    changeEnterPinScreenState(PinMismatch)
                    viewModelScope.launch { clearPinFlow() }
                } else {
                    viewModelScope.launch { tryToRemovePin() }
                }
            }

            // EmptyScreen, EnterPin and EnterNewPin record a first entry, EnterAgain and
            // PinMismatch confirm it, and every other state ignores the entry.
            CreatePin -> when (enterPinScreenStateFlow.value) {
                EmptyScreen, EnterPin, EnterPinScreenState.EnterNewPin -> viewModelScope.launch { tryToUpdatePin(newPin) }
                EnterAgain, PinMismatch -> viewModelScope.launch { updateIfPinsMatch(newPin) }
                EnterCurrentPin, CreatedPinDismissing, WillBeSignedOut, PinChanged, SignInSyncing,
                SignInFailed, SignInPinIsWrong, EnterPinScreenState.RemovePin -> Unit
            }
        }
    }

    fun onForgotPinClicked() {
        viewModelScope.launch { onForgotPin() }
    }

    fun onRemovePinClicked() {
        viewModelScope.launch { onRemovePin() }
    }

    /**
     * Pops this screen, then opens sign-in above ManageAccountRoute.
     */
    fun onBackToSignInClicked() {
        popBackStack()
        navigate(SignInRoute(fromForgotPinFlow.value)) {
            popUpTo(ManageAccountRoute()) { inclusive = false }
        }
    }

    /**
     * Flips whether the typed digits are shown.
     */
    fun toggleShowText() {
        showTextFlow.value = !showTextFlow.value
    }

}
