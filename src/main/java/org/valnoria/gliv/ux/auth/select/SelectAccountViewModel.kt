/*
 * Drives the account picker by merging stored accounts, the first joined circle, the profile and
 * the signed-in user and account ids into one list of account items held in a StateFlow. Selecting
 * an item either opens the PIN screen or starts an account switch, and each switch state is copied
 * into switchStateFlow. In remove mode a tap toggles a single selected item, which onAccountRemove
 * then deletes. Removing the signed-in account also signs out and pops back to the settings home.
 * The screen observes the mutable flows for selection, empty state and switch state.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.repository.AccountRepo
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.value.Pin
import org.valnoria.gliv.model.value.getAccountId
import org.valnoria.gliv.model.value.getPin
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.compose.state
import org.valnoria.gliv.ui.util.TimeUtil
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.flowOnMain
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.ux.auth.ProxyManager
import org.valnoria.gliv.ux.auth.account.AccountItem
import org.valnoria.gliv.ux.auth.account.AccountMine
import org.valnoria.gliv.ux.auth.pin.PinScreenRoute
import org.valnoria.gliv.ux.auth.signin.SignInRoute
import org.valnoria.gliv.ux.settings.home.SettingsHomeRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.network.NetworkUtil

@HiltViewModel
class SelectAccountViewModel @Inject constructor(
    val accountApi: AccountRepo,
    analytics: Analytics,
    repo: CircleRepo,
    val networkUtil: NetworkUtil,
    val proxyManager: ProxyManager,
    savedStateHandle: SavedStateHandle,
    val timeUtil: TimeUtil,
    val userManager: UserManager,
    val userApi: UserRepo,
) : BaseViewModel(analytics, "") {

    /**
     * Decoded once from saved state, this route is the popUpTo target when the PIN screen replaces
     * this screen.
     */
    val selectAccountRoute = savedStateHandle.toRoute<SelectAccountRoute>()

    val profileFlow = userApi.profileFlow()

    /**
     * Stays NOT_EMPTY until a selection is attempted while offline, which sets it to ACCOUNT.
     */
    val emptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    val selectedAccountFlow = MutableStateFlow<AccountItem?>(null)
    private val circleUuidFlow = repo.circlesJoinedFlow()
        .map {
            // Only the first joined circle counts; with no circles this is null and the signed-in
            // item falls back to MISSING_UUID.
            it.firstOrNull()?.id
        }

    val accountsFlow: StateFlow<List<AccountItem>> =
        combine(
            accountApi.accountsFlow(),
            circleUuidFlow,
            profileFlow,
            userManager.accountUserIdFlow,
            userManager.accountIdFlow(),
        ) { accounts, circleUuid, profileState, accountUserId, curAccountId ->
            val circleId = circleUuid?.uuid
            val userId = accountUserId?.uuid
            val accountId = curAccountId?.value
            accounts.mapNotNull { account ->
                val isMyAccount = account.accountId == accountId
                // The signed-in account's last use is taken as the current time rather than its
                // stored timestamp; other accounts keep their stored lastUse in epoch
                // milliseconds.
                val lastUse = if (isMyAccount) {
                    System.currentTimeMillis()
                } else {
                    account.lastUse
                }

                // The epoch-millisecond value is turned into a local date-time so timeUtil can
                // render how long ago it was.
                val dateCreated = Instant.fromEpochMilliseconds(lastUse).toLocalDateTime()
                val elapsedTime = timeUtil.elapsedTime(dateCreated)
                val thumbUrl = account.renditions
                val pin = account.pin
                val userName = account.userName
                val displayName = account.displayName
                val accountItemId = account.accountId
                // AccountMine is built only when the account is current and a user id is known; a
                // current account without a user id falls through to a plain AccountItem. Its
                // proxyId is the text after the first '|', else after the first '/', else null:
                // "a|p1" gives "p1", "a/p2" gives "p2", and "a|" yields blank, so the '/' check
                // runs.
                when {
                    // The signed-in account is shown with its profile image and extra details
                    isMyAccount && userId != null -> AccountMine(
                        accountId = accountItemId,
                        displayName = displayName,
                        username = userName,
                        lastUsed = elapsedTime,
                        pin = getPin(pin.orEmpty()),
                        renditions = ImageRenditions(profileState?.personalRenditions ?: thumbUrl),
                        circleId = circleId ?: MISSING_UUID.uuid,
                        userId = userId,
                        hasMrn = userManager.hasMrn(),
                        proxyId = accountItemId.substringAfter('|', "").ifBlank { null }
                            ?: accountItemId.substringAfter('/', "").ifBlank { null },
                    ).let { accountItem ->
                        if (includeCurrentUser) {
                            accountItem
                        } else {
                            // Returning null makes mapNotNull drop the signed-in account from the
                            // list when includeCurrentUser is false.
                            null
                        }
                    }

                    else -> AccountItem(
                        accountId = accountItemId,
                        displayName = displayName,
                        username = userName,
                        lastUsed = elapsedTime,
                        pin = getPin(pin.orEmpty()),
                        renditions = ImageRenditions(thumbUrl),
                    )
                }
            }
        }.stateInDefault(viewModelScope, emptyList())

    val switchStateFlow = MutableStateFlow<UserManager.AccountSwitchState>(UserManager.AccountSwitchState.Idle)

    val proxyIdsState = proxyManager.state(viewModelScope)

    /**
     * Read inside the combine lambda at each emission, so changing it affects the list only when
     * one of the five source flows emits again.
     */
    var includeCurrentUser: Boolean = false

    fun onSelectAccountItemClick(accountItem: AccountItem) {
        // With a PIN set, the PIN screen takes over and replaces this screen; otherwise the switch
        // starts at once with the stored pin.
        if (Pin(accountItem.pin).isSet()) {
            navigate(
                PinScreenRoute(
                    accountId = accountItem.accountId.getAccountId(),
                    screenType = PinScreenRoute.PinScreenType.SignInWithPin,
                ),
            ) {
                popUpTo(selectAccountRoute) { inclusive = true }
            }
        } else {
            // Each call launches a new collector in viewModelScope, so repeated taps run separate
            // switches that all write into switchStateFlow.
            userManager.accountSwitch(accountId = accountItem.accountId.getAccountId(), pin = accountItem.pin)
                .flowOnMain()
                .onEach { switchState ->
                    switchStateFlow.value = switchState
                }
                .launchIn(viewModelScope)
        }
    }

    fun signInFunction() {
        navigate(SignInRoute()) {
            // Pops the back stack up to destination id 0, keeping that destination, before showing
            // sign-in.
            popUpTo(0) { inclusive = false }
        }
    }

    fun onAccountRemove(accountItem: AccountItem) {
        viewModelScope.launch {
            val itemId = accountItem.accountId
            // The current id is read before the delete, so the check compares against the account
            // that is about to be removed.
            val currentId = userManager.accountId()

            val isCurrentAccount = currentId != null && itemId == currentId.value

            // remove from db
            accountApi.accountDelete(accountItem.accountId.getAccountId())
            analytics.postEvent("Removed Account")

            if (isCurrentAccount) {
                // Removing the signed-in account signs out first, then returns to the settings
                // home, which stays on the stack.
                userManager.onSignOut(UserManager.SignOutMode.SignOut)

                navigateWithNavController {
                    it.popBackStack<SettingsHomeRoute>(false)
                }

                selectedAccountFlow.value = null
            } else {
                // For any other account only this screen is popped, and the selection is cleared
                // in both branches.
                popBackStack()
                selectedAccountFlow.value = null
            }
        }
    }

    fun selectOrRemoveFunction(accountItem: AccountItem, mode: SelectMode) {
        if (mode == SelectMode.RemoveAccount) {
            // Tapping the already selected account clears the selection; tapping a different one
            // selects it. For example, with A selected, tapping A gives null and tapping B gives
            // B.
            selectedAccountFlow.value =
                accountItem.takeIf { it.accountId != selectedAccountFlow.value?.accountId }
        } else {
            // When offline, no switch is attempted; only the empty state changes.
            if (!networkUtil.isConnected()) {
                emptyStateFlow.value = EmptyState.ACCOUNT
            } else {
                // Both proxy ids are reset before the switch so values from the previous account
                // are not carried into the next one.
                proxyManager.apply {
                    onChangeAccountId("")
                    onChangeIndividualId("")
                }

                onSelectAccountItemClick(accountItem)
            }
        }
    }
}
