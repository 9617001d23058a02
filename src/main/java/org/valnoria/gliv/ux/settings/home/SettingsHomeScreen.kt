/*
 * Builds the settings home screen in Jetpack Compose, from a Hilt view model down to individual
 * rows, switches and confirmation dialogs. The view model exposes a SettingsHomeState whose parts
 * are separate StateFlows (profile, app, general, internal), and each section collects only its
 * own flow with lifecycle awareness, so a change in one part recomposes only that section. User
 * actions go back through callbacks held in those state objects; a null callback hides its row,
 * switch or dialog. Which dialog is open is kept in local remembered state, never in the view
 * model.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.BackendLane
import org.valnoria.gliv.model.data.UIMode
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.ProxyIds
import org.valnoria.gliv.ui.compose.UserImageCircle
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.ui.ext.getActivity
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.gliv.ux.nav.NumberBadge
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions

/**
 * Entry point used by navigation: it resolves the view model through Hilt and hands its uiState to
 * the stateless overload below, which can also be driven directly with a prepared state.
 */
@Composable
fun SettingsHomeScreen(viewModel: SettingsHomeViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current

    // Only the state object is passed down, so every composable below reads flows and callbacks
    // from it and never touches the view model.
    SettingsHomeScreen(viewModel.uiState)

    // The resume effect runs on every resume, not only the first composition, so it must be safe to
    // repeat; nothing needs undoing on pause.
    LifecycleResumeEffect(viewModel, effects = SettingsHomeResumeEffect(viewModel, context, navigator))

    NavigationHandler(viewModel)
}

/**
 * Stateless form of the screen: it wraps the content in the app scaffold with the back-arrow app
 * bar and hides the bottom navigation.
 */
@Composable
fun SettingsHomeScreen(state: SettingsHomeState, modifier: Modifier = Modifier) {
    MainAppScaffold(
        topBar = { AppBar() },
        showNavigation = false,
    ) {
        SettingsContent(
            state = state,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Top bar for this screen; the back icon's click handler is built from the current navigator.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar() {
    val navigator = LocalNavigator.current

    OurAppBar(
        title = { Text(text = stringResource(R.string.settings_title)) },
        navigationIcon = { MenuIconBack(onClick = AppBarPopBackStack(navigator)) }
    )
}

/**
 * Lays out the sections top to bottom in a single scrolling column, with a bottom margin from
 * resources so the last row can scroll clear of the screen edge.
 */
@Composable
fun SettingsContent(
    state: SettingsHomeState,
    modifier: Modifier,
) {
    // Nothing at all is drawn until the profile flow holds a non-null value, because both the
    // profile and sign-out sections need it.
    val profileState = state.profileStateFlow.collectAsStateWithLifecycle().value ?: return

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = dimensionResource(R.dimen.scrollview_bottom_margin)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Order matters only for layout: profile, app options, general links, sign-out, then the
        // internal tools at the very end.
        ProfileSection(profileState)
        AppSection(state)
        GeneralSection(state)
        // The same profile snapshot feeds the sign-out section, so it appears or disappears
        // together with the signed-in profile row.
        SignoutSection(profileState)
        InternalSection(state)
    }
}

/**
 * Collects the app-settings flow and delegates to the overload that takes the plain
 * SettingsAppState.
 */
@Composable
fun AppSection(state: SettingsHomeState) {
    AppSection(state.appStateFlow.collectAsStateWithLifecycle().value)
}

/**
 * The general section needs the analytics instance as well as its state, because the featured-apps
 * action is built with it.
 */
@Composable
fun GeneralSection(state: SettingsHomeState) {
    GeneralSection(state.generalStateFlow.collectAsStateWithLifecycle().value, state.analytics)
}

/**
 * The internal flow is nullable; while it holds null, no divider, rows or switches of the internal
 * section are composed.
 */
@Composable
fun InternalSection(state: SettingsHomeState) {
    state.internalState.collectAsStateWithLifecycle().value?.let { InternalSection(it) }
}

/**
 * Starts with a divider, then shows the personalization link and, only if the state carries an
 * onPreviewChange callback, the previews switch.
 */
@Composable
fun AppSection(state: SettingsAppState) {
    val navigator = LocalNavigator.current

    HorizontalDivider()
    SettingsButton(R.string.settings_action_personalization, onClick = rememberNavigateToPersonalizationAction(navigator))
    // A null onPreviewChange hides the switch entirely instead of showing a disabled one.
    state.onPreviewChange?.let {
        SettingsSwitch(
            title = stringResource(R.string.settings_preview_title),
            checked = state.showPreviews,
            subtitle = stringResource(R.string.settings_preview_text),
            onCheckedChange = it
        )
    }
}

/**
 * Rows that open other screens or system pages, followed by the About row with a two-line layout.
 */
@Composable
fun GeneralSection(state: SettingsGeneralState, analytics: Analytics) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current

    // whatsNewCount is passed as the badge count; the other rows here keep the default of 0.
    SettingsButton(R.string.settings_action_whats_new, state.whatsNewCount, onClick = rememberNavigateToUpdatesAction(navigator))
    SettingsButton(R.string.settings_action_send_feedback, onClick = rememberNavigateToFeedbackAction(navigator))
    // The click handler is built from analytics and the Android context rather than the navigator.
    SettingsButton(R.string.settings_action_featured_apps, onClick = rememberOpenStoreAction(analytics, context))
    SettingsButton(R.string.settings_action_notifications, onClick = rememberOpenNotificationSettingsAction(context))
    // The subtitle fills the app-version string resource with a literal string, so the shown value
    // changes only when this line is edited.
    SettingsButton(
        text = stringResource(R.string.settings_action_about),
        subText = stringResource(R.string.settings_info_app_version, "2.7.3-(114839.2174581)"),
        onClick = NavigateToAboutAction(navigator)
    )
}

/**
 * Chooses between the signed-in profile row and the sign-in prompt using only isSignedIn.
 */
@Composable
fun ProfileSection(state: SettingsProfileState) {
    if (state.isSignedIn) {
        ProfileSignedIn(state)
    } else {
        ProfileSignedOut(state)
    }
}

/**
 * Shows the avatar and, depending on uiMode, either the account details or a single account action
 * label.
 */
@Composable
fun ProfileSignedIn(state: SettingsProfileState) {
    val navigator = LocalNavigator.current

    // The row is clickable only when uiMode is not Current, so in the experimental mode a tap opens
    // the account screen.
    val modifier = if(state.uiMode == UIMode.CURRENT) {
        Modifier
    } else {
        Modifier.clickable(onClick = rememberNavigateToManageAccountAction(navigator))
    }
    // Collected separately from the profile snapshot, so a picture change updates the avatar
    // without a new SettingsProfileState.
    val hasProfilePictureChanged by state.hasProfilePictureChangedFlow.collectAsStateWithLifecycle()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The picture-changed flag is passed under the parameter name isSignedIn; ProfileImage
        // uses it both to decide whether to draw and whether to skip the cache.
        ProfileImage(renditions = state.renditions, isSignedIn = hasProfilePictureChanged)
        when (state.uiMode) {
            UIMode.CURRENT -> {
                Column(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each of the account ID and last-sync lines is shown only when non-null, so
                    // the column can end up empty.
                    state.accountId?.let {
                        Text(
                            text = it,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    state.lastSync?.let {
                        Text(
                            modifier = Modifier,
                            text = it,
                            color = MaterialTheme.colorScheme.outline,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            // In the experimental mode only a fixed label is shown; the tap handling comes from
            // the clickable modifier set above.
            UIMode.EXPERIMENTAL -> {
                Text(
                    text = stringResource(R.string.settings_account_action),
                    modifier = Modifier.padding(start = 16.dp)
                )
            }
        }
    }
}

/**
 * Sign-in button in the primary color, optional proxy IDs, then a short explanatory note.
 */
@Composable
fun ProfileSignedOut(state: SettingsProfileState) {
    // The sign-in action is built from the whole profile state rather than the navigator.
    SettingsButton(R.string.settings_action_signin, color = MaterialTheme.colorScheme.primary, onClick = rememberProfileSignInAction(state))
    // Proxy IDs are shown only when the state carries them.
    state.proxyIdsState?.let {
        ProxyIds(it)
    }
    Text(
        text = stringResource(R.string.settings_info_create_account),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Draws a 40 dp round avatar from the given renditions.
 */
@Composable
fun ProfileImage(
    renditions: ImageRenditions?, isSignedIn: Boolean?
) {
    // A null flag draws nothing; true (the picture has just changed) loads the image past the cache.
    isSignedIn?.let { isSignedIn ->
        UserImageCircle(
            renditions = renditions,
            contentDescription = stringResource(R.string.settings_info_picture_acc),
            modifier = Modifier.size(40.dp),
            cacheEnabled = !isSignedIn,
            color = AppPalette.whatsNewGradientEnd
        )
    }
}

/**
 * Two-line clickable row with a title and a muted subtitle; unlike the other overloads it has no
 * badge and no test tag.
 */
@Composable
fun SettingsButton(text: String, subText: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = text, style = MaterialTheme.typography.titleMedium)
        Text(
            text = subText,
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Resolves the string resource and forwards to the text-based overload; defaults give no badge and
 * the normal foreground color.
 */
@Composable
fun SettingsButton(@StringRes textId: Int, badgeCount: Int = 0, color: Color = MaterialTheme.colorScheme.onBackground, onClick: () -> Unit) {
    SettingsButton(stringResource(textId), badgeCount, color, onClick = onClick)
}

/**
 * Single-line clickable row whose label takes the free width and whose trailing NumberBadge shows
 * badgeCount.
 */
@Composable
fun SettingsButton(text: String, badgeCount: Int, color: Color, onClick: () -> Unit) {
    // The test tag is built from the shown label, e.g. "settings-button-Clear Caches", so it
    // follows the resolved, possibly translated, text.
    Row(
        modifier = Modifier
            .testTag("settings-button-$text")
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text, style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.weight(1f),
            color = color,
        )
        NumberBadge(value = badgeCount)
    }
}

/**
 * Row with title, optional subtitle and a trailing Switch; tapping the row or the switch both
 * toggle it.
 */
@Composable
fun SettingsSwitch(
    title: String,
    checked: Boolean,
    subtitle: String?,
    onCheckedChange: (Boolean) -> Unit
) {
    // Local copy of checked, keyed on checked: the switch flips at once on tap, and the copy is
    // reset whenever the caller passes a different checked value. If the caller's value never
    // changes, the flipped local value stays.
    val checkedState = remember(checked) { mutableStateOf(checked) }

    // A row tap flips the local value and reports the new value, matching what the Switch itself
    // reports below.
    Row(
        modifier = Modifier
            .clickable(onClick = {
                checkedState.value = !checkedState.value
                onCheckedChange(checkedState.value)
            })
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            subtitle?.let {
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // The Switch reads the local copy, not the checked parameter, so it reflects a tap before
        // the caller's state catches up.
        Switch(
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                onCheckedChange(it)
            }
        )
    }
}

/**
 * Shows a centered sign-out button that asks for confirmation in a dialog.
 */
@Composable
fun SignoutSection(state: SettingsProfileState, modifier: Modifier = Modifier) {
    // Hidden when signed out or when no sign-out callback is provided.
    if (!state.isSignedIn || state.onSignOut == null) return

    // Dialog visibility lives only in this composition, so leaving and re-entering the screen
    // starts with it closed.
    val showDialog = remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 40.dp, bottom = 30.dp),
        contentAlignment = Alignment.Center
    ) {
        TextButton(
            modifier = modifier.widthIn(min = 210.dp),
            onClick = { showDialog.value = true },
            colors = ButtonDefaults.textButtonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
            )
        ) {
            Text(text = stringResource(R.string.settings_action_signout))
        }
    }
    // The confirm handler reads onSignOut again at tap time through a safe call, so a callback
    // that has since become null does nothing.
    if (showDialog.value) {
        SignOutDialog(
            onConfirm = { state.onSignOut?.invoke() },
            onDismiss = { showDialog.value = false }
        )
    }
}

/**
 * Developer-facing tools, each entry shown only when its callback is present, plus two navigation
 * rows that are always present while the section is visible.
 */
@Composable
fun InternalSection(state: SettingsInternalState) {
    // The dialog flags are remembered after this early return, so hiding and re-showing the
    // section recreates them as closed.
    if (!state.showInternalSection) return

    val navigator = LocalNavigator.current
    // One flag per dialog: the backend, UI mode, badge reset and cache clear dialogs each open and
    // close on their own.
    val backendDialog = remember { mutableStateOf(false) }
    val uiModeDialog = remember { mutableStateOf(false) }
    val badgesResetDialog = remember { mutableStateOf(false) }
    val clearCachesDialog = remember { mutableStateOf(false) }

    HorizontalDivider()
    // The backend row shows the current lane's text and opens the lane picker; the dialog is
    // composed right after its row while its flag is true.
    state.onBackendChange?.let { onBackendChange ->
        SettingsButton(text = "Backend Lane", subText = state.backendLane.text, onClick = { backendDialog.value = true })
        if (backendDialog.value) {
            BackendLaneDialog(
                backendLane = state.backendLane,
                onBackendChange = onBackendChange,
                onDismiss = { backendDialog.value = false }
            )
        }
    }
    // Same pattern for the UI mode: the row shows the current mode and opens the mode picker.
    state.onUIModeChange?.let { onUIModeChange ->
        SettingsButton(text = "UI Mode", subText = state.uiMode.text, onClick = { uiModeDialog.value = true })
        if (uiModeDialog.value) {
            UIModeDialog(
                mode = state.uiMode,
                onChange = onUIModeChange,
                onDismiss = { uiModeDialog.value = false }
            )
        }
    }
    // Both switches send the pair of preferences together (code of conduct first, opt-in second);
    // each passes the other flag as read from state at tap time, so the unchanged one is resent with
    // its current value.
    state.onUserPrefChange?.let { onUserPrefChange ->
        SettingsSwitch(
            title = "All Circles Opt-In",
            subtitle = "Change opt-in for all circles",
            checked = state.optInAll,
            onCheckedChange = OptInAllCheckedChange(onUserPrefChange, state)
        )
        SettingsSwitch(
            title = "Code of Conduct",
            subtitle = "Change accepted setting",
            checked = state.codeOfConduct,
            onCheckedChange = CodeOfConductCheckedChange(onUserPrefChange, state)
        )
    }
    // Onboarding and first-goal switches forward the new Boolean directly to their callbacks.
    state.onOnboardChange?.let {
        SettingsSwitch(
            title = "On-boarding",
            subtitle = "Change the flag that on-boarding has occurred",
            checked = state.hasOnboarded,
            onCheckedChange = it
        )
    }
    state.onFirstGoalChange?.let {
        SettingsSwitch(
            title = "First Goal Completed",
            subtitle = "Change the flag that the first completed goal was celebrated",
            checked = state.firstGoal,
            onCheckedChange = it
        )
    }
    // Both destructive actions go through a confirmation dialog rather than running on the row
    // tap.
    state.onBadgesReset?.let { onBadgesReset ->
        SettingsButton(text = "Reset Badges", subText = "Clear the seen flags for all badges and in-app notifications", onClick = { badgesResetDialog.value = true })
        if (badgesResetDialog.value) {
            BadgesResetDialog(
                onConfirm = onBadgesReset,
                onDismiss = { badgesResetDialog.value = false }
            )
        }
    }
    state.onClearCaches?.let { onClearCaches ->
        SettingsButton(text = "Clear Caches", subText = "Clear the caches for discover and circles", onClick = { clearCachesDialog.value = true })
        if (clearCachesDialog.value) {
            ClearCachesDialog(
                onConfirm = onClearCaches,
                onDismiss = { clearCachesDialog.value = false }
            )
        }
    }
    // These two rows have no callback in the state, so they are shown whenever the internal
    // section is.
    SettingsButton(text = "Work Manager", subText = "See the app's various background jobs", onClick = WorkManagerMonitorOrBackAction(navigator, 0))
    SettingsButton(text = "Services Status", subText = "Show the status of our remote services", onClick = NavigateToServicesStatusAction(navigator))
}

/**
 * Confirmation dialog with Sign out and Cancel buttons; tapping outside also dismisses it.
 */
@Composable
fun SignOutDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Confirm closes the dialog first and then runs the action, so the dialog is already gone by
    // the time sign-out proceeds.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onConfirm()
            }) { Text(text = "Sign out") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(text = "Cancel") }
        },
        title = { Text(text = "Sign Out") },
        text = { Text(text = "Are you sure you want to sign out?") }
    )
}

/**
 * Confirmation for resetting badge flags; it has only a confirm button, so dismissing means
 * tapping outside or going back.
 */
@Composable
fun BadgesResetDialog(onConfirm: (() -> Unit)?, onDismiss: () -> Unit) {
    // With a null action, no dialog is drawn.
    if (onConfirm == null) return

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onConfirm()
            }) { Text(text = "Reset") }
        },
        title = { Text(text = "Reset Badges") },
        text = { Text(text = "Clear the seen flags for all badges and in-app notifications?") }
    )
}

/**
 * Same shape as the badge reset dialog, for clearing caches; a null action draws nothing.
 */
@Composable
fun ClearCachesDialog(onConfirm: (() -> Unit)?, onDismiss: () -> Unit) {
    if (onConfirm == null) return

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onConfirm()
            }) { Text(text = "Clear") }
        },
        title = { Text(text = "Clear Caches") },
        text = { Text(text = "Clear the caches for discover and circles?") }
    )
}

/**
 * Picker that lists every UIMode entry as a button, with the current mode in bold, plus a Cancel
 * button.
 */
@Composable
fun UIModeDialog(mode: UIMode, onChange: (UIMode) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .widthIn(min = 200.dp)
            ) {
                // Choosing an entry closes the dialog and then reports it, even when it is the
                // mode already in use.
                UIMode.entries.forEach { m ->
                    TextButton(
                        onClick = {
                            onDismiss()
                            onChange(m)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.onBackground,
                        )
                    ) {
                        // Only the font weight marks the current mode; e.g. with mode
                        // EXPERIMENTAL, that row is bold and the rest are normal.
                        Text(
                            text = m.text,
                            fontWeight = if (m == mode) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.End),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.onBackground,
                    )
                ) {
                    Text(text = "Cancel")
                }
            }
        },
        title = { Text(text = "UI Mode") }
    )
}

/**
 * Picker for the backend lane; the chosen lane is reported together with the hosting NavActivity.
 */
@Composable
fun BackendLaneDialog(backendLane: BackendLane, onBackendChange: (NavActivity, BackendLane) -> Unit, onDismiss: () -> Unit) {
    // If the context's activity is not a NavActivity, nothing is drawn, because the callback needs
    // that activity.
    val activity = (LocalContext.current.getActivity() as? NavActivity) ?: return

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .widthIn(min = 200.dp)
            ) {
                // Each lane becomes a centered button; picking one closes the dialog first, then
                // calls onBackendChange with the activity and lane.
                BackendLane.entries.forEach { lane ->
                    TextButton(
                        onClick = {
                            onDismiss()
                            onBackendChange(activity, lane)
                        },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.onBackground,
                        )
                    ) {
                        Text(
                            text = lane.text,
                            fontWeight = if (lane == backendLane) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
                // Cancel only closes the dialog and leaves the lane unchanged.
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.End),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.onBackground,
                    )
                ) {
                    Text(text = "Cancel")
                }
            }
        },
        title = { Text(text = "Backend Lane") }
    )
}
