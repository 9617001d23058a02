/*
 * Shows the account management screen, which offers account switching, PIN create/change/remove,
 * profile photo, proxy ids, sign-out and account removal. ManageAccountScreen gets a
 * ManageAccountState from the view model and draws the scaffold only while canDrawFlow is true.
 * Its ON_START handler sets that flag or routes to sign-in, to Discover, or back. AppBar and
 * ManageAccountContents read the same state flows and pass each user action to a callback on that
 * state. A resume effect hands the current and previous back stack entries' saved state handles to
 * the view model.
 */
package org.valnoria.gliv.ux.auth.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.value.Pin
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.ProxyIds
import org.valnoria.gliv.ui.compose.UserImageCircle
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.ui.photo.PhotoPrompt
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.settings.photo.ProfilePhotoRoute
import org.valnoria.gliv.ux.settings.photo.ProfilePhotoViewModel
import org.valnoria.gliv.ux.auth.signin.SignInRoute
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.compose.ui.HandleLifecycle

/**
 * Top bar with a back button and an overflow menu. The menu's open flag lives in local remembered
 * state, and every item closes the menu before it runs its action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppBar(
    state: ManageAccountState,
) {
    // Collected here so the photo item's label and the PIN item's visibility follow the current
    // account.
    val currentAccount = state.currentAccountFlow.collectAsStateWithLifecycle().value

    val navHostController = LocalNavigator.current
    val showMenuOptions = remember { mutableStateOf(false) }

    OurAppBar(
        title = {
        },
        navigationIcon = {
            val onBack = remember(navHostController) {
                {
                    // The lambda ends with Unit so its result is Unit whatever popBackStack
                    // returns. If there is no navigator it does nothing.
                    navHostController?.popBackStack()
                    Unit
                }
            }
            MenuIconBack(onClick = onBack)
        },
        actions = {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The menu anchors to this Box with TopStart alignment, so it opens from the
                // overflow icon.
                MenuIconButton(
                    Icons.Outlined.MoreVert,
                    R.string.action_more,
                    onClick = remember { { showMenuOptions.value = true } }

                )
                DropdownMenu(
                    expanded = showMenuOptions.value,
                    onDismissRequest = remember { { showMenuOptions.value = false } },
                    content = {
                        DropdownMenuItem(
                            text = { Text(text = "Sign Out") },
                            onClick = remember(state) { {
                                showMenuOptions.value = false
                                state.onClickSignOut()
                            } },
                        )
                        DropdownMenuItem(
                            text = { Text(text = "Remove Account") },
                            onClick = remember(state) { {
                                showMenuOptions.value = false
                                state.onClickAccountRemove()
                            } },
                        )
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = if (currentAccount?.renditions?.imageRenditions.isNullOrBlank() == false) {
                                        stringResource(R.string.account_action_update_profile_image)
                                    } else {
                                        stringResource(R.string.account_action_add_profile_image)
                                    }
                                )
                            },
                            onClick = remember(currentAccount, state) { {
                                showMenuOptions.value = false
                                // With no account loaded, tapping this item only closes the menu.
                                currentAccount?.let {
                                    state.onProfileImageClick(it)
                                }
                            } },
                        )
                        if (currentAccount != null && Pin(currentAccount.pin).isSet()) {
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = stringResource(R.string.account_action_pin_remove),
                                    )
                                },
                                onClick = remember(state, currentAccount) { {
                                    showMenuOptions.value = false
                                    state.onRemovePin(currentAccount)
                                } },
                            )
                        }
                    },
                )
            }
        },
    )
}

/**
 * Main scrolling body of the screen. It stacks the add-account button, photo, name, proxy id,
 * switch and PIN rows and the proxy id editor. The photo source prompt is drawn outside the column
 * when showPhotoDialogFlow is true.
 */
@Composable
fun ManageAccountContents(state: ManageAccountState, modifier: Modifier) {
    val navHostController = LocalNavigator.current
    val account = state.currentAccountFlow.collectAsStateWithLifecycle().value
    // The fallback means pin is never null, so the PIN row can always call isSet and pass a Pin to
    // onClickPinChange.
    val pin = Pin(account?.pin ?: "")
    val showSwitchAccount = state.showSwitchAccountFlow.collectAsStateWithLifecycle().value
    val showPhotoDialog = state.showPhotoDialogFlow.collectAsStateWithLifecycle().value
    // Delegated with by, so each read recomposes on change. The value can be null, and
    // ProfilePicture treats null as nothing to draw.
    val hasProfilePictureChanged by state.hasProfilePictureChangedFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextButton(
            onClick = remember(state) { {
                // The proxy id state is saved first, then the add-account action runs, so that
                // order holds whenever the button is tapped.
                state.proxyIdsState.onSave()
                state.onClickAccountAdd()
            } },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.textButtonColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimary,
            ),
            contentPadding = PaddingValues(vertical = 32.dp),
        ) {
            Text(text = stringResource(R.string.action_account_add_another))
        }

        // Drawn even when account is null. Only a null hasProfilePictureChanged hides it.
        ProfilePicture(account?.renditions, hasProfilePictureChanged)

        account?.displayName?.let { displayName ->
            Text(
                text = displayName,
                modifier = Modifier.padding(vertical = 14.dp),
                style = MaterialTheme.typography.headlineLarge,
            )
        }

        account?.proxyId?.let { proxyId ->
            Text(
                text = proxyId,
                modifier = Modifier.padding(bottom = 14.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }

        Column(
            modifier = Modifier
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The switch row and its divider appear only when showSwitchAccountFlow is true.
            if (showSwitchAccount) {
                Text(
                    text = stringResource(R.string.account_action_switch),
                    modifier = Modifier
                        .clickable(onClick = state.onClickAccountSwitch)
                        .fillMaxWidth()
                        .padding(vertical = 14.dp),
                )

                HorizontalDivider()
            }

            // The label and the Pin passed on click both come from the same pin value. Remembering
            // on pin rebuilds the handler when the account's PIN changes.
            Text(
                text = stringResource(
                    if (pin.isSet()) R.string.account_action_pin_change else R.string.account_action_pin_create
                ),
                modifier = Modifier
                    .clickable(
                        onClick = remember(state, pin) { { state.onClickPinChange(pin) } }
                    )
                    .fillMaxWidth()
                    .padding(vertical = 14.dp),
            )

            HorizontalDivider()
        }

        ProxyIds(state.proxyIdsState)
    }

    // Both choices dismiss the prompt before navigating. The camera choice opens ProfilePhotoRoute
    // with the CAMERA source and the gallery choice with GALLERY.
    if (showPhotoDialog) {
        PhotoPrompt(
            onDismiss = state.onDismissPhotoPrompt,
            photoCapture = remember(state, navHostController) { {
                state.onDismissPhotoPrompt()
                navHostController?.navigateSafely(ProfilePhotoRoute(ProfilePhotoViewModel.Source.CAMERA))
            } },
            photoGallery = remember(state, navHostController) { {
                state.onDismissPhotoPrompt()
                navHostController?.navigateSafely(ProfilePhotoRoute(ProfilePhotoViewModel.Source.GALLERY))
            } },
        )
    }
}

@Composable
fun ManageAccountScreen(
    args: ManageAccountRoute,
    model: ManageAccountViewModel = hiltViewModel(),
) {
    val navController = LocalNavigator.current?.navController
    // Keyed on args, so uiState() runs once per set of route arguments and recomposition keeps the
    // same state.
    val state = remember(args) {
        model.uiState()
    }
    val canDraw = model.canDrawFlow.collectAsStateWithLifecycle().value
    val isSignedIn = model.isSignedInFlow.collectAsStateWithLifecycle().value

    // Nothing is drawn until canDrawFlow is true, which the ON_START handler below sets.
    // NavigationHandler is still composed either way.
    if (canDraw) {
        MainAppScaffold(
            topBar = { AppBar(state) }
        ) { padding ->
            ManageAccountContents(state, Modifier.padding(padding))
        }
    }

    NavigationHandler(model)

    // Re-runs whenever the collected sign-in value changes. It reads the other flows' current
    // values directly instead of collecting them.
    LaunchedEffect(
        isSignedIn,
    ) {
        val isPinSet = model.currentAccountFlow.value?.pin?.let { Pin(it).isSet() } ?: false
        // The toast shows only when a removal was flagged, the account now has no set PIN, and the
        // user is still signed in. The removed-pin flag is then cleared through userManager so
        // later runs do not show the toast again.
        if (model.hasRemovedPinFlow.value && !isPinSet && model.isSignedInFlow.value) {
            model.showToast({ it.getString(R.string.account_action_pin_remove_success) })
            if (model.hasRemovedPinFlow.value) {
                model.userManager.notifyRemovedPin(false)
            }
            model.userManager.notifyRemovedPin(false)
        }
    }

    // Runs on each resume. It publishes the saved state handles of the current and previous back
    // stack entries, and only when both exist.
    LifecycleResumeEffect(navController, model) {
        val navBackStackEntryCurrent = navController?.currentBackStackEntry?.savedStateHandle
        val navBackStackEntryPrevious = navController?.previousBackStackEntry?.savedStateHandle
        if (navBackStackEntryCurrent != null && navBackStackEntryPrevious != null) {
            model.savedStateHandles.value = ManageAccountViewModel.SavedStateHandles(
                navBackStackEntryCurrent,
                navBackStackEntryPrevious
            )
        }
        // Required by LifecycleResumeEffect, and nothing is undone on pause or dispose.
        onPauseOrDispose { }
    }

    HandleLifecycle { _, lifecycleEvent ->
        when (lifecycleEvent) {
            // The sign-in check runs at each start, so it is evaluated again when the user returns
            // from the sign-in screen.
            Lifecycle.Event.ON_START -> {
                val userManager: UserManager = model.userManager
                val isSignedIn: Boolean = userManager.isSignedInFlow.value
                val signIn = args.signIn
                with(model) {
                    // When the route asks for sign-in and the user is signed out, content stays
                    // hidden. On the first start it marks isSigningIn and opens SignInRoute. If a
                    // later start finds the user still signed out, the flag is cleared and the
                    // screen goes to Discover or pops itself. So one sign-in attempt is made per
                    // visit.
                    if (!isSignedIn && signIn) {
                        _canDrawFlow.value = false
                        if (!model.isSigningIn) {
                            model.isSigningIn = true
                            navigate(SignInRoute(), false)
                        } else {
                            model.isSigningIn = false
                            if (args.redirectToDiscover) {
                                navigate(DiscoverHomeRoute, true)
                            } else {
                                popBackStack()
                            }
                        }
                    } else if (userManager.isSignedInFlow.value && args.redirectToDiscover) {
                        navigate(DiscoverHomeRoute, true)
                    } else {
                        // In every other case the screen is shown.
                        _canDrawFlow.value = true
                    }
                }
            }

            Lifecycle.Event.ON_CREATE,
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_RESUME,
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY,
            Lifecycle.Event.ON_ANY,
                -> Unit
        }
    }
}

/**
 * Draws nothing while the changed flag is null. Otherwise it draws a 140 dp circle, with the
 * gradient only while the flag is false.
 */
@Composable
private fun ProfilePicture(renditions: ImageRenditions?, hasProfilePictureChanged: Boolean?) {
    if (hasProfilePictureChanged == null) return

    UserImageCircle(
        renditions = renditions,
        contentDescription = stringResource(R.string.settings_info_picture_acc),
        modifier = Modifier.size(140.dp),
        showGradient = !hasProfilePictureChanged,
        gradientColor = AppPalette.whatsNewGradientEnd,
    )
}

/**
 * Sets the app bar's menu flag from outside the composable that holds it.
 */
fun setAppBarState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
