/*
 * Renders the account chooser used for signing in, switching and removing accounts, backed by a
 * Hilt view model. The route-level SelectAccountScreen picks the mode, posts an analytics screen
 * name, and bundles the model's flows and callbacks into a SelectAccountState that every lower
 * composable reads instead of touching the model. SelectAccountContent switches on the
 * account-switch flow to show the account list, an error message, a syncing indicator or nothing.
 * It also hands each new switch state to handleAccountSwitchState along with the navigator. The
 * list lays out avatar cards whose size comes from the measured column width, with mode-specific
 * buttons below; in remove mode a confirmation dialog calls onAccountRemove with the selected
 * account.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import org.valnoria.gliv.model.repository.UserManager.AccountSwitchState
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.ProxyIds
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.icons.LightRays
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.ui.ext.getActivity
import org.valnoria.gliv.ux.auth.account.AccountItem
import org.valnoria.gliv.ux.auth.account.AccountMine
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.liv.R

@Composable
fun SelectAccountScreen(
    args: SelectAccountRoute,
    model: SelectAccountViewModel = hiltViewModel()
) {
    // Keyed on args, so the flag update, the analytics post and the state object are produced once
    // per route value, not on every recomposition. includeCurrentUser is reset to false first, so
    // only RemoveAccount mode leaves it true, and it is set before the state is built.
    val state = remember(args) {
        model.includeCurrentUser = false
        when (args.mode) {
            SelectMode.SignIn -> model.analytics.postScreen("Switch Sign In")
            SelectMode.SwitchAccount -> model.analytics.postScreen("Switch Account")
            SelectMode.RemoveAccount -> {
                model.includeCurrentUser = true
                model.analytics.postScreen("Remove Account")
            }
        }

        // The callbacks are method references on the model, so the state object carries behaviour
        // without exposing the view model to the composables below.
        SelectAccountState(
            accountsFlow = model.accountsFlow,
            emptyStateFlow = model.emptyStateFlow,
            selectedAccountFlow = model.selectedAccountFlow,
            switchStateFlow = model.switchStateFlow,
            mode = args.mode,
            proxyIdsState = model.proxyIdsState,
            onAccountRemove = model::onAccountRemove,
            onClickAccount = model::selectOrRemoveFunction,
            onClickSignInOtherAccount = model::signInFunction,
            onSelectAccount = model::onSelectAccountItemClick,
        )
    }

    // Delegates to the overload that takes only SelectAccountState, so the layout can be composed
    // with a hand-built state and no view model.
    SelectAccountScreen(
        state = state,
    )

    NavigationHandler(model)
}

@Composable
fun SelectAccountScreen(
    state: SelectAccountState,
) {
    MainAppScaffold(
        topBar = { AppBar(state) },
    ) { paddingValues ->
        SelectAccountContent(
            state = state,
            modifier = Modifier.padding(paddingValues),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    state: SelectAccountState
) {
    val navigator = LocalNavigator.current

    OurAppBar(
        title = {
            @StringRes val title = when (state.mode) {
                SelectMode.SignIn -> R.string.signin_page_title
                SelectMode.SwitchAccount -> R.string.switch_account_page_title
                SelectMode.RemoveAccount -> R.string.remove_account_page_title
            }

            Text(
                text = stringResource(title),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        navigationIcon = {
            val popBackStackAction: () -> Unit = remember(navigator) {
                {
                    // Both the navigator and its navController are optional here; if either is
                    // missing, the back icon does nothing.
                    navigator?.navController?.navigateUp()
                }
            }
            MenuIconBack(onClick = popBackStackAction)
        },
    )
}

@Composable
fun SelectAccountContent(
    state: SelectAccountState,
    modifier: Modifier,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the flow's latest value.
    val emptyState by state.emptyStateFlow.collectAsStateWithLifecycle()
    val activity = LocalContext.current.getActivity()
    // Safe cast: if the hosting activity is not a NavActivity, the sign-in check in the Idle
    // branch is skipped.
    val navActivity = activity as? NavActivity

    val navigator = LocalNavigator.current

    val switchAccountState by state.switchStateFlow.collectAsStateWithLifecycle()
    // Only Idle shows the account list. Completed and Initialized render an empty area, and any
    // other state value falls to the else branch, which also renders nothing.
    when (switchAccountState) {
        AccountSwitchState.Idle -> {
            EmptyStateLayout(
                emptyState = emptyState,
                content = { AccountsList(state, modifier = modifier) },
            )
            navActivity?.viewModel?.checkSignInState()
        }
        AccountSwitchState.Error, AccountSwitchState.Failed -> ErrorScreen(modifier)
        AccountSwitchState.Completed, AccountSwitchState.Initialized -> {}
        AccountSwitchState.Syncing -> SyncingScreen(modifier)
        else -> {}
    }

    // Keyed on the switch state, so the effect restarts on each new value and the previous run is
    // cancelled; handleAccountSwitchState therefore sees every distinct state once per change.
    LaunchedEffect(switchAccountState) {
        handleAccountSwitchState(switchAccountState as AccountSwitchState, navigator)
    }
}

@Composable
fun ErrorScreen(
    modifier: Modifier,
) {
    // Fills the padded area and centres a single error title; it is used for both Error and
    // Failed.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.general_error),
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

@Composable
fun SyncingScreen(
    modifier: Modifier,
) {
    // The spinner and the progress title sit side by side in one row, centred in the content area
    // while the state is Syncing.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator()
            Text(
                text = stringResource(id = R.string.signin_progress_notice_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}

@Composable
fun AccountsList(
    state: SelectAccountState,
    modifier: Modifier,
) {
    // Plain remember, not rememberSaveable, so the open or closed state of the dialog is kept only
    // while this composable stays in the composition.
    val showRemoveDialog = remember { mutableStateOf(false) }
    val selectedAccount by state.selectedAccountFlow.collectAsStateWithLifecycle()

    // Holds the Column's measured width in dp, whatever its name says; the cards size themselves
    // from it. It is 0.dp until the first layout pass reports a size, so on the first frame every
    // card is 0.35 × 0dp = 0dp wide.
    val dialogHeightDp = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val titleId = when (state.mode) {
        SelectMode.SignIn -> R.string.select_account_sign_in_prompt
        SelectMode.SwitchAccount -> R.string.switch_account_prompt
        SelectMode.RemoveAccount -> R.string.remove_account_page_body_text
    }
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Decorative header artwork drawn first in the Box, so the scrolling column paints over
        // it; contentDescription is null so accessibility services skip it.
        Image(
            modifier = Modifier
                .fillMaxWidth(),
            imageVector = LightRays,
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )
        // Scrolls vertically because the title, cards, buttons and bottom spacer can exceed the
        // screen height.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .padding(horizontal = 8.dp)
                .onGloballyPositioned { coordinates ->
                    dialogHeightDp.value = with(density) { coordinates.size.width.toDp() }
                },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                modifier = Modifier
                    .padding(top = 110.dp),
                text = stringResource(titleId),
                style = MaterialTheme.typography.titleLarge,
            )
            AvailableAccounts(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 21.dp),
                state = state,
                dialogWidth = dialogHeightDp.value,
                )

            // accountSelected is true only while selectedAccountFlow holds a non-null account,
            // which is what gates the remove button.
            OtherButtons(
                state = state,
                accountSelected = selectedAccount != null,
                showRemoveDialog = showRemoveDialog,
            )

            if (showRemoveDialog.value) {
                // Read at composition time and captured by onConfirm. If no account is selected
                // when the user confirms, the return@RemoveAccountDialog exits the lambda and
                // nothing is removed.
                val accountToRemove = state.selectedAccountFlow.collectAsStateWithLifecycle().value
                RemoveAccountDialog(
                    onDismiss = {
                        showRemoveDialog.value = false
                    },
                    onConfirm = {
                        state.onAccountRemove(accountToRemove ?: return@RemoveAccountDialog)
                    },
                )
            }
            // The bottom margin lets the last control scroll clear of the screen edge.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
        }
    }
}

@Composable
fun OtherButtons(
    state: SelectAccountState,
    accountSelected: Boolean,
    showRemoveDialog: MutableState<Boolean>,
) {
    // Sign-in and switch modes both offer signing into another account plus the ProxyIds block;
    // remove mode offers only the remove button, and only once an account is selected.
    when (state.mode) {
        SelectMode.SignIn, SelectMode.SwitchAccount -> {
            SignInButton(
                modifier = Modifier
                    .padding(top = 9.dp),
                onClick = state.onClickSignInOtherAccount,
            )
            ProxyIds(
                state = state.proxyIdsState,
            )
        }
        SelectMode.RemoveAccount -> {
            if (accountSelected) {
                RemoveAccountButton(showRemoveDialog)
            }
        }
    }

}

@Composable
fun RemoveAccountButton(showRemoveDialog: MutableState<Boolean>) {
    // Uses the theme's error and onError colours so the destructive action stands apart from the
    // sign-in button.
    val redColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.error,
        contentColor = MaterialTheme.colorScheme.onError,
    )
    ActionButton(
        onClick = { showRemoveDialog.value = true },
        text = stringResource(R.string.account_action_remove_button),
        colors = redColors,
    )
}

@Composable
fun SignInButton(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The horizontal and vertical padding is applied before fillMaxWidth, so the button spans the
    // width left over after that inset.
    TextButton(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .fillMaxWidth(),
        colors = ButtonDefaults.textButtonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        ),
        contentPadding = PaddingValues(horizontal = 32.dp),
        onClick = onClick,
        content = SignIntoOtherAccountButton,
    )
}

@Composable
fun RemoveAccountDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Tapping outside the dialog or pressing back calls only onDismiss, so nothing is removed
    // unless the confirm button is used.
    AlertDialog(
        onDismissRequest = onDismiss,
            confirmButton = {
                val removeAction = remember(onDismiss, onConfirm) {
                    {
                        // Hides the dialog before starting the removal, so the confirm action
                        // closes the dialog even if removal triggers a switch-state change.
                        onDismiss()
                        onConfirm()
                    }
                }
                TextButton(
                    onClick = removeAction,
                    content = RemoveButtonText,
                )
            },
            dismissButton = {
                TextButton(
                    onClick = onDismiss,
                    content = CancelButtonText,
                )
            },
            title = RemoveSelectedAccountsFromDeviceText,
            text = RemoveSelectedAccountsAlertText,
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AvailableAccounts(
    state: SelectAccountState,
    dialogWidth: Dp,
    modifier: Modifier,
) {
    val accounts by state.accountsFlow.collectAsStateWithLifecycle()

    // FlowRow wraps the cards onto extra rows when they don't fit; SpaceEvenly shares the spare
    // width around the cards in each row.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // The click lambda is remembered per state and item so each card receives a stable
        // instance; it passes the item and the current mode to onClickAccount, which the route
        // wires to selectOrRemoveFunction.
        accounts.forEach { accountItem ->
            val displayCallback = remember(state, accountItem) { { state.onClickAccount(accountItem, state.mode) } }
            AccountCard(
                item = accountItem,
                dialogWidth = dialogWidth,
                state = state,
                onClick = displayCallback,
            )
        }
    }
}

/**
 * Passes an AccountMine straight to AccountCard with the same sizing, selection and click handling
 * as any other account.
 */
@Composable
fun AccountMine(
    mine: AccountMine,
    dialogWidth: Dp,
    state: SelectAccountState,
    onClick: () -> Unit,
) {
    AccountCard(
        item = mine,
        dialogWidth = dialogWidth,
        state = state,
        onClick = onClick,
    )
}

@Composable
fun AccountCard(
    item: AccountItem,
    dialogWidth: Dp,
    state: SelectAccountState,
    onClick: () -> Unit,
) {
    // Starts as null when renditions or its imageRenditions value is null or blank, which selects
    // the placeholder icon below. Because it is remembered without a key, a failed load keeps the
    // placeholder for this card.
    val imageRenditions = remember {
        mutableStateOf(
            if (item.renditions?.imageRenditions.isNullOrBlank()) {
                null
            } else {
                item.renditions
            }
        )
    }
    // Wide layouts halve the base width before sizing. Examples: 900dp gives 450dp, so the avatar
    // is 157.5dp, the person icon 90dp and the check 67.5dp; 400dp stays 400dp, giving a 140dp
    // avatar, an 80dp icon and a 60dp check.
    val dialogWidth = if (dialogWidth >= 840.dp) dialogWidth * 0.5f else dialogWidth
    val size = dialogWidth * 0.35f
    // A shared size-and-clip modifier, so the placeholder, the loaded image and the selection
    // overlay all fill the same circle.
    val sizedModifier = Modifier
        .size(size)
        .clip(CircleShape)
    val selectedAccount by state.selectedAccountFlow.collectAsStateWithLifecycle()
    // Every card reads the same selection flow and compares account ids, so changing the selected
    // account updates the check marks on all cards.
    val isSelected = selectedAccount?.accountId == item.accountId

    Column(
        modifier = Modifier
            .width(size),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole circle is the click target, and the layers below are stacked inside it in
        // drawing order.
        Box(
            modifier = sizedModifier
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart,
        ) {
            val imageRendition = imageRenditions.value
            if (imageRendition == null) {
                Box(
                    modifier = sizedModifier
                        .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        modifier = Modifier
                            .size(dialogWidth * 0.2f),
                        imageVector = Icons.Outlined.Person,
                        contentDescription = item.displayName,
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
            } else {
                AsyncImage(
                    modifier = sizedModifier,
                    model = imageRendition,
                    contentDescription = item.displayName,
                    contentScale = ContentScale.Crop,
                    // Fall back to the placeholder icon when the image can't be loaded
                    onError = { imageRenditions.value = null },
                )
            }

            // Drawn after the avatar in the same Box, so the translucent layer (alpha 0.7) and the
            // check icon cover the image instead of replacing it.
            if (isSelected) {
                Box(
                    modifier = sizedModifier
                        .background(
                            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
                            RectangleShape
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        modifier = Modifier
                                              .size(dialogWidth * 0.15f),
                        imageVector = Icons.Filled.Check,
                        contentDescription = stringResource(R.string.account_is_checked),
                        tint = AppPalette.whatsNewGradientEnd,
                    )
                }
            }
        }

        Text(
            modifier = Modifier.padding(top = 6.dp),
            text = item.displayName,
            textAlign = TextAlign.Center,
        )

        // The account's lastUsed value is formatted into the select_account_last_used string as
        // its single argument.
        Text(
            text = stringResource(R.string.select_account_last_used, item.lastUsed),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * A filled Button with a single text label; callers supply the colours, as RemoveAccountButton
 * does with the error palette.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonColors,
) {
    Button(
        modifier = modifier,
        colors = colors,
        onClick = onClick,
        content = {
            Text(text)
        },
    )
}
