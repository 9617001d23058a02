/*
 * Renders a circle member's detail page with Compose. The route overload gets a MemberDetailState
 * from the view model, and the state overload lays out an app bar and a scrollable profile. Each
 * section collects its own StateFlows, so whether contact details, circles, the remove button and
 * the leader buttons appear follows the state. Buttons only set remembered flags that open
 * confirmation dialogs. Confirming a dialog launches removeAccess or restoreAccess on a scope tied
 * to the composition; these call the state's suspend callbacks and report the result in a toast.
 * Several taps are handled by small callable action classes from this package instead of inline
 * lambdas.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.UserImageCircle
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.home.CirclesDefaults
import org.valnoria.gliv.ux.circle.list.CircleCircle
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions

/**
 * Entry point for a route; hiltViewModel supplies the model when none is passed.
 */
@Composable
fun MemberDetailScreen(
    route: MemberDetailRoute,
    model: MemberDetailViewModel = hiltViewModel(),
) {
    // uiState loads the member only when the route's circle or user changes.
    val state = remember(route, model) { model.uiState(route) }
    MemberDetailScreen(state)
}

@Composable
fun MemberDetailScreen(state: MemberDetailState) {
    // The navigator is handled as nullable throughout, so with no navigator every action here
    // quietly does nothing.
    val navigator = LocalNavigator.current
    MainAppScaffold(
        topBar = { MemberAppBar(state, PopBackStackAction(navigator)) },
        content = { padding -> MemberProfile(state, Modifier.padding(padding)) },
    )
}

/**
 * The member's name as title; the back arrow shows only when onBack is given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberAppBar(state: MemberDetailState, onBack: (() -> Unit)?) {
    // Collection pauses while the lifecycle is below STARTED, so the title only updates while the
    // screen is visible.
    val title by state.titleFlow.collectAsStateWithLifecycle()
    OurAppBar(
        title = {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        navigationIcon = onBack?.let { { MenuIconBack(onClick = it) } },
    )
}

@Composable
fun MemberProfile(state: MemberDetailState, modifier: Modifier = Modifier) {
    val navigator = LocalNavigator.current
    // Read with .value rather than a delegate so profile can be smart-cast to non-null inside the
    // if below.
    val profile = state.profileFlow.collectAsStateWithLifecycle().value
    val canSeeUserInformation by state.canSeeUserInformationFlow.collectAsStateWithLifecycle()
    val showCircleSection by state.showCircleSectionFlow.collectAsStateWithLifecycle()
    val circles by state.circleItemsFlow.collectAsStateWithLifecycle()

    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // A null profile gives a null picture string; the image stays tappable, but a tap then
        // opens nothing.
        ProfilePicture(profile?.renditions, Modifier.align(Alignment.CenterHorizontally))
        // Falls back to preferredName only when localPreferredName is null; a blank local name is
        // still shown.
        FullName(profile?.localPreferredName ?: profile?.preferredName)
        // Contact details are shown only to the member's admins and to admins viewing them.
        if (profile != null && canSeeUserInformation) {
            // A null or blank number hides the whole row; both actions check the number again on
            // each tap.
            profile.phone?.takeIf { it.isNotBlank() }?.let { phone ->
                PhoneNumber(phone, SendTextAction(profile, navigator), DialPhoneAction(profile, navigator))
            }
            // A null or blank email hides the row. Id 0 of EmailOrDismissAction casts first to
            // ProfilePrivate and second to Navigator?, so the arguments must stay in this order.
            profile.email?.takeIf { it.isNotBlank() }?.let { email ->
                EmailAddress(email, EmailOrDismissAction(0, profile, navigator))
            }
        }
        // The header shows whenever the flag is true, even if the circle list is null.
        if (showCircleSection) {
            CirclesSection(circles)
        }
        // Each of these collects its own flags and renders nothing while they are off, so both are
        // called unconditionally.
        RemoveAccessButton(state)
        UnitLeaderButtons(state)
        // Keeps the last button clear of the screen edge when scrolled to the bottom.
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}

@Composable
private fun ProfilePicture(picture: String?, modifier: Modifier) {
    val navigator = LocalNavigator.current
    // A fixed 80dp circle set 30dp below the top; a tap opens the full image view with the same
    // string used for the thumbnail.
    UserImageCircle(
        renditions = ImageRenditions(picture),
        contentDescription = stringResource(R.string.profile_item_picture_acc),
        modifier = modifier
            .padding(top = 30.dp)
            .size(80.dp)
            .clickable {
                // A missing picture opens nothing.
                picture?.takeIf { it.isNotBlank() }?.let { image ->
                    navigator?.navigateSafely(MediaImageViewRoute(navigator.navHelper, image))
                }
            },
    )
}

@Composable
private fun FullName(name: String?) {
    // Centred and full width, with side padding, so a long name wraps inside the margins.
    Text(
        text = name.preferEmpty(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 16.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall,
    )
}

@Composable
private fun PhoneNumber(phoneNumber: String, onSendTextClick: () -> Unit, onCallClick: () -> Unit) {
    // A tap anywhere on the row except the trailing icon dials the number.
    ListItem(
        overlineContent = memberPhoneLabelText,
        headlineContent = { Text(phoneNumber) },
        modifier = Modifier.clickable(onClick = onCallClick),
        leadingContent = phoneIcon,
        // The text icon takes its own taps, so it sends a text without also dialing.
        trailingContent = { IconButton(onClick = onSendTextClick, content = smsIcon) },
    )
}

@Composable
private fun EmailAddress(emailAddress: String, onEmailClick: () -> Unit) {
    // A tap on the row runs onEmailClick; unlike the phone row, there is no trailing action.
    ListItem(
        overlineContent = memberEmailLabelText,
        headlineContent = { Text(emailAddress) },
        modifier = Modifier.clickable(onClick = onEmailClick),
        leadingContent = emailIcon,
    )
}

@Composable
private fun CirclesSection(circles: List<CircleItem>?) {
    PaddedSectionHeader(stringResource(R.string.circles_section_joined), modifier = Modifier.padding(top = 10.dp))
    // Items render in list order; a null list leaves only the header.
    circles?.forEach { CircleItem(it) }
}

@Composable
private fun CircleItem(item: CircleItem) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null circleSummary passes a null icon name and shows an empty name.
        CircleCircle(item.circleSummary?.iconName, Modifier.size(CirclesDefaults.circleSize))
        Spacer(Modifier.width(8.dp))
        // softWrap false with maxLines 1 keeps a long name on one line, ending in an ellipsis.
        Text(
            text = item.circleSummary?.name.preferEmpty(),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

@Composable
private fun RemoveAccessButton(state: MemberDetailState) {
    val showRemoveAccess by state.showRemoveAccessFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    // The scope is cancelled when this composable leaves composition, which also cancels a removal
    // still in progress.
    val scope = rememberCoroutineScope()
    // Remembered here, so the dialog flag resets whenever this composable re-enters composition.
    val showRemoveDialog = remember { mutableStateOf(false) }

    // The dialog block below does not check this flag, so an open dialog stays up even if the
    // button becomes hidden.
    if (showRemoveAccess) {
        OutlinedButton(
            onClick = SetTrueAction(showRemoveDialog),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 40.dp)
                .fillMaxWidth(),
            content = removeAccessButtonText,
        )
    }
    if (showRemoveDialog.value) {
        // The result is reported only as a toast, and the screen stays open, unlike restore, which
        // pops back.
        RemoveAccessDialog(
            onRemoveClick = { removeAccess(scope, state, navigator) },
            onCancel = { showRemoveDialog.value = false },
        )
    }
}

/**
 * Any action closes the dialog; confirming also removes the member's access.
 */
@Composable
private fun RemoveAccessDialog(onRemoveClick: () -> Unit, onCancel: () -> Unit) {
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(onClick = InvokeBothAction(onCancel, onRemoveClick)) {
                Text(stringResource(R.string.circles_remove_access_dialog_action_confirm))
            }
        },
        dismissButton = { TextButton(onClick = onCancel, content = cancelButtonText) },
        title = { Text(stringResource(R.string.circles_remove_access_dialog_title)) },
        text = { Text(stringResource(R.string.circles_remove_access_dialog_text)) },
    )
}

/**
 * For a restricted member of the leader's unit: decline their access request or restore their access.
 */
@Composable
private fun UnitLeaderButtons(state: MemberDetailState) {
    val showLeaderSection by state.showLeaderSectionFlow.collectAsStateWithLifecycle()
    val showDecline by state.showDeclineFlow.collectAsStateWithLifecycle()
    val showRestore by state.showRestoreFlow.collectAsStateWithLifecycle()
    val title by state.titleFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    // Separate flags let the decline and restore dialogs open independently.
    val showDeclineDialog = remember { mutableStateOf(false) }
    val showRestoreDialog = remember { mutableStateOf(false) }

    // When the leader section is hidden, nothing below renders, including a dialog whose flag is
    // still true.
    if (!showLeaderSection) return

    Text(
        text = stringResource(R.string.circles_request_access_bishop_instruction),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 18.dp),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall,
    )
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 18.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // With both buttons each takes half the row; a single button keeps its width and is centred.
        val showBothButtons = showDecline && showRestore
        val buttonModifier = if (showBothButtons) Modifier.weight(1f) else Modifier
        if (showDecline) {
            OutlinedButton(
                onClick = SetTrueAction(showDeclineDialog),
                modifier = buttonModifier,
                content = declineAccessOutlinedButtonText,
            )
        }
        // The 16dp gap appears only when both buttons are shown.
        if (showBothButtons) Spacer(Modifier.width(16.dp))
        if (showRestore) {
            Button(
                onClick = SetTrueAction(showRestoreDialog),
                modifier = buttonModifier,
                content = restoreAccessOutlinedButtonText,
            )
        }
    }

    if (showDeclineDialog.value) {
        // Decline reuses removeAccess, so declining a request calls the same state callback as
        // removing access. The title serves as the name in the dialog body, and the trailing
        // lambda is onDismiss.
        DeclineAccessDialog(
            preferredName = title,
            onDeclineAccess = { removeAccess(scope, state, navigator) },
        ) {
            showDeclineDialog.value = false
        }
    }
    if (showRestoreDialog.value) {
        // restoreAccess ends by popping the back stack, so confirming leaves this screen whether
        // the restore succeeds or fails.
        RestoreAccessDialog(
            preferredName = title,
            onRestoreAccess = { restoreAccess(scope, state, navigator) },
        ) {
            showRestoreDialog.value = false
        }
    }
}

/**
 * Asks before declining preferredName's request for access; any action closes the dialog.
 */
@Composable
fun DeclineAccessDialog(
    preferredName: String,
    onDeclineAccess: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = InvokeBothAction(onDismiss, onDeclineAccess), content = declineAccessButtonText) },
        dismissButton = { TextButton(onClick = onDismiss, content = cancelButtonText) },
        title = declineAccessDialogTitle,
        text = { Text(preferredName) },
    )
}

/**
 * Asks before restoring preferredName's access; any action closes the dialog.
 */
@Composable
fun RestoreAccessDialog(
    preferredName: String,
    onRestoreAccess: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = InvokeBothAction(onDismiss, onRestoreAccess), content = restoreAccessButtonText) },
        dismissButton = { TextButton(onClick = onDismiss, content = cancelActionButtonText) },
        title = restoreAccessDialogTitle,
        text = { Text(preferredName) },
    )
}

/**
 * Returns at once and does the work in the given scope. The toast text is resolved later, through
 * the lambda passed to the navigator. With a null navigator the result is dropped without notice.
 * If the scope is cancelled before the callback returns, no toast appears.
 */
fun removeAccess(coroutineScope: CoroutineScope, state: MemberDetailState, navigator: Navigator?) {
    coroutineScope.launch {
        // Exceptions thrown by the callback are not caught here and propagate to the launched
        // coroutine's scope.
        val success = state.onRemoveCircleAccess()
        if (success) {
            navigator?.showToast(
                { it.getString(R.string.action_submitted) },
                true,
            )
        } else {
            navigator?.showToast(
                { it.getString(R.string.general_error) },
                true,
            )
        }
    }
}

/**
 * Works like removeAccess, but calls onRestoreCircleAccess and pops the back stack afterwards.
 */
fun restoreAccess(coroutineScope: CoroutineScope, state: MemberDetailState, navigator: Navigator?) {
    coroutineScope.launch {
        val success = state.onRestoreCircleAccess()
        if (success) {
            navigator?.showToast(
                { it.getString(R.string.action_submitted) },
                true,
            )
        } else {
            navigator?.showToast(
                { it.getString(R.string.general_error) },
                true,
            )
        }
        // Runs after the toast call on both success and failure; if the scope is cancelled first,
        // the screen is not popped.
        navigator?.popBackStack()
    }
}
