/*
 * Backs the account-management screen by merging stored accounts, the first joined circle, the
 * user profile and the signed-in user and account ids into one list of account items. The selected
 * account becomes an AccountMine with circle, user, MRN and proxy data, while the others stay
 * plain AccountItem. currentAccountFlow and showSwitchAccountFlow are both derived from that
 * shared list. uiState bundles these flows with click handlers, which navigate or show dialogs
 * through BaseViewModel. The screen must set savedStateHandles before updatedFlow can report a
 * profile-photo change.
 */
package org.valnoria.gliv.ux.auth.account

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.AccountRepo
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.value.AccountId
import org.valnoria.gliv.model.value.Pin
import org.valnoria.gliv.model.value.getPin
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.compose.ProxyIdsState
import org.valnoria.gliv.ui.compose.state
import org.valnoria.gliv.ui.util.TimeUtil
import org.valnoria.gliv.ux.auth.ProxyManager
import org.valnoria.gliv.ux.auth.mrn.MrnAddRoute
import org.valnoria.gliv.ux.auth.pin.PinScreenRoute
import org.valnoria.gliv.ux.auth.select.SelectAccountRoute
import org.valnoria.gliv.ux.auth.select.SelectMode
import org.valnoria.gliv.ux.auth.signin.SignInRoute
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailRoute
import org.valnoria.gliv.ux.settings.photo.ProfilePhotoRoute
import org.valnoria.gliv.util.ext.shareInWhileSubscribed
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Hilt-injected view model tagged "Account" for BaseViewModel, which owns navigation and dialog
 * state.
 */
@HiltViewModel
class ManageAccountViewModel @Inject constructor(
    private val accountApi: AccountRepo,
    analytics: Analytics,
    circleApi: CircleRepo,
    proxyManager: ProxyManager,
    private val timeUtil: TimeUtil,
    val userManager: UserManager,
    private val userApi: UserRepo,
) : BaseViewModel(analytics, "Account") {

    val _canDrawFlow = MutableStateFlow(false)
    val canDrawFlow: StateFlow<Boolean> = _canDrawFlow.asStateFlow()

    /**
     * Only the first joined circle counts; with no circles this emits null, which the current
     * account later replaces with MISSING_UUID.
     */
    private val circleIdFlow = circleApi.circlesJoinedFlow(null)
        .map { it.firstOrNull()?.id }

    val profileFlow: Flow<ProfilePrivate?> = userApi.profileFlow()

    /**
     * Recomputes on every emission from any of the five sources.
     */
    private val accountsFlow: Flow<List<AccountItem>> =
        combine(
            accountApi.accountsFlow(),
            circleIdFlow,
            profileFlow,
            userManager.accountUserIdFlow,
            userManager.accountIdFlow(),
        ) { accounts, circleId: Uuid?, profile: ProfilePrivate?, userId: Uuid?, accountId: AccountId? ->
            val accountIdValue = accountId?.value

            // hasMrn is a plain call rather than a flow, so an MRN change shows up only when one
            // of the combined sources emits again.
            val hasMrn = userManager.hasMrn()

            accounts.map { account ->
                val isSelected = account.accountId == accountIdValue
                // The selected account is treated as used right now, so its elapsed time is
                // measured from the current moment; the others use their stored epoch-millisecond
                // lastUse.
                val lastUse = if (isSelected) System.currentTimeMillis() else account.lastUse
                val elapsedTime = timeUtil.elapsedTime(Instant.fromEpochMilliseconds(lastUse).toLocalDateTime())

                val renditions = account.renditions
                val pin = account.pin

                // The selected account becomes AccountMine only if a user id is known; otherwise
                // it stays a plain AccountItem and currentAccountFlow yields null.
                if (isSelected && userId != null) {
                    // Profile renditions win over stored ones; proxyId for "p|abc" is "abc", for
                    // "x/y" is "y", for "a|b/c" is "b/c", and with neither separator it is null.
                    AccountMine(
                        accountId = account.accountId,
                        displayName = account.displayName,
                        username = account.userName,
                        lastUsed = elapsedTime,
                        pin = getPin(pin.orEmpty()),
                        renditions = ImageRenditions(profile?.personalRenditions ?: renditions),
                        circleId = (circleId ?: MISSING_UUID).uuid,
                        userId = userId.uuid,
                        hasMrn = hasMrn,
                        // Part of the account id after '|', or else after '/'
                        proxyId = account.accountId.substringAfter('|', "").ifBlank { null }
                            ?: account.accountId.substringAfter('/', "").ifBlank { null },
                    )
                } else {
                    // Non-selected accounts keep only their stored renditions and carry no circle,
                    // user or MRN data.
                    AccountItem(
                        accountId = account.accountId,
                        displayName = account.displayName,
                        username = account.userName,
                        lastUsed = elapsedTime,
                        pin = getPin(pin.orEmpty()),
                        renditions = ImageRenditions(renditions),
                    )
                }
            }
        }

    /**
     * Shared so that currentAccountFlow and showSwitchAccountFlow read one upstream collection
     * rather than each running the combine.
     */
    private val flowOfAccounts: SharedFlow<List<AccountItem>> =
        accountsFlow.shareInWhileSubscribed(viewModelScope)

    /**
     * Null when no account id is set, when no item matches, or when the match is a plain
     * AccountItem, because the as? cast fails.
     */
    val currentAccountFlow: StateFlow<AccountMine?> =
        combine(
            flowOfAccounts,
            userManager.accountIdFlow(),
        ) { flowOfAccounts, accountId: AccountId? ->
            flowOfAccounts.find { accountId != null && it.accountId == accountId.value } as? AccountMine
        }.stateInDefault(viewModelScope, null)

    val hasRemovedPinFlow = userManager.notifyRemovedPinFlow
    val isSignedInFlow = userManager.isSignedInFlow

    val proxyIdsState: ProxyIdsState = proxyManager.state(viewModelScope)

    data class SavedStateHandles(val currentHandle: SavedStateHandle, val previousHandle: SavedStateHandle)

    /**
     * Stays null until the screen supplies its current and previous back-stack handles.
     */
    val savedStateHandles = MutableStateFlow<SavedStateHandles?>(null)

    /**
     * True only with two or more accounts; a single account gives false.
     */
    val showSwitchAccountFlow = flowOfAccounts.map { it.size > 1 }.stateInDefault(viewModelScope, false)

    val showPhotoDialogFlow = MutableStateFlow(false)

    var isSigningIn = false

    /**
     * Starts as Idle, and the type also allows null.
     */
    val switchStateFlow = MutableStateFlow<UserManager.AccountSwitchState?>(UserManager.AccountSwitchState.Idle)

    /**
     * Removing "update" consumes the flag, so a later read of the same handle gives false; the
     * result is copied to the previous screen as "hasUpdatedPicture". A null pair maps to false,
     * but the state starts at null before the first emission.
     */
    val updatedFlow = savedStateHandles.map {
        val accountPhotoChanged = it?.currentHandle?.remove<Boolean>("update") ?: false
        it?.previousHandle?.set("hasUpdatedPicture", accountPhotoChanged)
        accountPhotoChanged
    }.stateInDefault(viewModelScope, null)

    /**
     * Deletes by id in viewModelScope and returns the launched Job.
     */
    fun accountDelete(item: AccountItem) = viewModelScope.launch {
        accountApi.accountDelete(AccountId(item.accountId))
    }

    fun onSignInClick() {
        navigate(SignInRoute(), false)
    }

    /**
     * Does nothing without a current account; a blank pin opens pin creation, any other value
     * opens pin change.
     */
    fun onPinClick(pin: Pin) {
        val account = currentAccountFlow.value ?: return
        val type = if (pin.value.isNotBlank()) PinScreenRoute.PinScreenType.ChangePin else PinScreenRoute.PinScreenType.CreatePin
        navigate(PinScreenRoute(AccountId(account.accountId), type), false)
    }

    fun onRemovePinClick(account: AccountMine) {
        navigate(PinScreenRoute(AccountId(account.accountId), PinScreenRoute.PinScreenType.RemovePin), false)
    }

    fun onRemoveAccountClick() {
        navigate(SelectAccountRoute(SelectMode.RemoveAccount), false)
    }

    fun onSwitchAccountClick() {
        navigate(SelectAccountRoute(SelectMode.SwitchAccount), false)
    }

    /**
     * The confirm action closes the dialog before signing out.
     */
    fun onSignOutClick() {
        setDialogUiState(buildSignOutDialog(::dismissDialog, ::onSignOut))
    }

    fun dismissPhotoDialog() {
        showPhotoDialogFlow.value = false
    }

    /**
     * Only the signed-in account opens member detail, and its circle id may be MISSING_UUID; taps
     * on other items are ignored.
     */
    fun onAccountClick(item: AccountItem) {
        if (item is AccountMine) {
            navigate(MemberDetailRoute(Uuid(item.circleId), Uuid(item.userId)), false)
        }
    }

    /**
     * Checks run in order: with no MRN and an association in progress, an info dialog; with no
     * MRN, a dialog offering to add one; with a blank rendition, the photo prompt; otherwise the
     * photo screen.
     */
    fun onProfilePhotoClick(account: AccountMine) {
        val hasMrn = account.hasMrn
        if (!hasMrn && userApi.isAssociatingMrn) {
            setDialogUiState(buildDialogAddingMRN(::dismissDialog))
        } else if (!hasMrn) {
            setDialogUiState(buildDialogMissingMRN(::dismissDialog) { navigate(MrnAddRoute, false) })
        } else if (account.renditions?.imageRenditions.isNullOrBlank()) {
            showPhotoDialogFlow.value = true
        } else {
            navigate(ProfilePhotoRoute(null), false)
        }
    }

    /**
     * Builds a new state holder on each call, but every call shares the same flows.
     */
    fun uiState() = ManageAccountState(
        currentAccountFlow = currentAccountFlow,
        hasProfilePictureChangedFlow = updatedFlow,
        proxyIdsState = proxyIdsState,
        showPhotoDialogFlow = showPhotoDialogFlow,
        showSwitchAccountFlow = showSwitchAccountFlow,
        switchStateFlow = switchStateFlow,
        onAccountDelete = { accountDelete(it) },
        onClickAccountAdd = ::onSignInClick,
        onClickAccountRemove = ::onRemoveAccountClick,
        onClickAccountSwitch = ::onSwitchAccountClick,
        onClickPinChange = ::onPinClick,
        onClickSignOut = ::onSignOutClick,
        onDismissPhotoPrompt = ::dismissPhotoDialog,
        onItemClick = ::onAccountClick,
        onProfileImageClick = ::onProfilePhotoClick,
        onRemovePin = ::onRemovePinClick,
    )

    override fun dismissDialog() {
        setDialogUiState(null)
    }

    /**
     * Pops the back stack only after the sign-out call has returned inside the coroutine.
     */
    fun onSignOut() {
        viewModelScope.launch {
            userManager.onSignOut(UserManager.SignOutMode.SignOut)
            popBackStack()
        }
    }

    /**
     * The text lambdas call stringResource, so strings resolve when the dialog is composed;
     * confirm runs onDismiss and then onConfirm.
     */
    private fun buildSignOutDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) = MessageDialogUiState(
        { stringResource(R.string.account_signout_dialog_title) },
        { stringResource(R.string.account_signout_dialog_text) },
        { stringResource(R.string.account_action_signout) },
        { stringResource(R.string.action_cancel) },
        { onDismiss(); onConfirm() },
        onDismiss,
        onDismiss,
    )

    /**
     * Passes null for the second button label and its action, so OK only closes the dialog.
     */
    private fun buildDialogAddingMRN(onDismiss: () -> Unit) = MessageDialogUiState(
        { stringResource(R.string.settings_adding_mrn_dialog_title) },
        { stringResource(R.string.settings_adding_mrn_dialog_message) },
        { stringResource(R.string.action_ok) },
        { null },
        { onDismiss() },
        null,
        onDismiss,
    )

    /**
     * Confirm closes the dialog and then runs onConfirm, which onProfilePhotoClick sets to
     * navigate to MrnAddRoute.
     */
    private fun buildDialogMissingMRN(onDismiss: () -> Unit, onConfirm: () -> Unit) = MessageDialogUiState(
        { stringResource(R.string.settings_missing_mrn_dialog_title) },
        { stringResource(R.string.settings_missing_mrn_dialog_message) },
        { stringResource(R.string.settings_missing_mrn_dialog_action) },
        { stringResource(R.string.action_ok) },
        { onDismiss(); onConfirm() },
        onDismiss,
        onDismiss,
    )
}
