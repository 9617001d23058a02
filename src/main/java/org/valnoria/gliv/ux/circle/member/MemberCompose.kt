/*
 * Shows one circle member's profile. The fragment passes its navigation arguments to
 * MemberViewModel once its view exists. The composables then read the view model's flows (title,
 * profile, circle list and visibility flags) through collectAsState, so each part recomposes when
 * its flow emits. The contact rows start call, text or email intents through the navigator, but
 * only for non-blank values. Tapping the picture opens an image view. Removing access first asks
 * for confirmation in a dialog whose visibility is local remembered state, while the leader
 * buttons call the view model directly and then pop the back stack.
 */
package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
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
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.Textsms
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.home.CircleCircle
import org.valnoria.gliv.ux.circle.home.CirclesDefaults
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.hoist

/**
 * Hilt entry point, so the fragment can obtain its view model through the Hilt-aware viewModels
 * delegate below.
 */
@AndroidEntryPoint
internal class MemberCompose : Hilt_MemberCompose() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and is handed
     * to every composable below.
     */
    private val viewModel by viewModels<MemberViewModel>()

    /**
     * Parsed lazily from the fragment arguments. A missing or null userId throws when args is
     * first read, which is in onViewCreated.
     */
    private val args by navArgs<MemberComposeArgs>()

    @Composable
    override fun ComposePage() {
        MemberPage(viewModel)
    }

    override fun getScreenName(): String {
        return "Member Profile in Circle"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs every time the view is recreated, for example when returning from the back
        // stack, so setArgs may receive the same arguments more than once.
        viewModel.setArgs(args)
    }
}

@Composable
internal fun MemberPage(viewModel: MemberViewModel) {
    // The initial value is an empty string, so the bar shows a blank title until the title flow
    // first emits.
    val title = viewModel.titleFlow.collectAsState(initial = "").value
    Scaffold(
        topBar = {
            AppBar(title = title)
        },
        content = {
            MemberProfile(viewModel = viewModel)
        }
    )
}

@Composable
private fun AppBar(
    title: String
) {

    // The navigator is nullable. When it is absent, the back icon's click does nothing.
    val navigator = LocalNavigator.current
    val appColors = LocalAppColors.current

    TopAppBar(
        title = {
            Text(text = title)
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    navigator?.popBackStack()
                }
            ) {

            }
        },
        backgroundColor = appColors.glivNavigationBarBackground
    )
}

@Composable
private fun MemberProfile(
    viewModel: MemberViewModel
) {
    val scrollState = rememberScrollState()
    // collectAsState without an initial value only works on a StateFlow, so a profile is always
    // present here and its fields can be read directly.
    val profile = viewModel.profileFlow.collectAsState().value
    // Starts as an empty list, so only the section header shows until the circles arrive.
    val circleItems = viewModel.circleItemsFlow.collectAsState(initial = listOf()).value
    val context = LocalContext.current
    val navigator = LocalNavigator.current

    Column(
        modifier = Modifier.verticalScroll(scrollState)
    ) {

        ProfilePicture(renditions = profile.renditions, modifier = Modifier.align(Alignment.CenterHorizontally))

        // The local preferred name wins whenever it is non-null. For example, a null
        // localPreferredName with preferredName "Ana" displays "Ana".
        FullName(fullName = profile.localPreferredName ?: profile.preferredName)

        // Both callbacks re-check the current phone. A null or blank value such as "  " starts no
        // intent, though the row still shows and stays clickable.
        PhoneNumber(
            phoneNumber = profile.phone,
            onCallClick = {
                profile.phone?.takeIf { it.isNotBlank() }?.let { navigator?.intents?.makeCall(context, it) }
            },
            onSendTextClick = {
                profile.phone?.takeIf { it.isNotBlank() }?.let { navigator?.intents?.sendTextMessage(context, it) }
            }
        )

        // Same guard as the phone row: an email is only launched when the address is non-blank.
        EmailAddress(emailAddress = profile.email) {
            profile.email?.takeIf { it.isNotBlank() }?.let { navigator?.intents?.sendEmail(context, it) }
        }

        CirclesSection(circleItems)

        RemoveAccessButton(viewModel = viewModel)

        UnitLeaderButtons(viewModel = viewModel)

        // Trailing space so the last buttons are not pressed against the bottom edge when scrolled
        // to the end.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.scrollview_bottom_margin)))
    }
}

/**
 * Loads the image with Coil. The renditions string is wrapped in ImageRenditions as the request
 * data and cropped to a circle, and profile_missing is shown while loading and if loading fails.
 */
@Composable
private fun ProfilePicture(
    renditions: String?,
    modifier: Modifier = Modifier
) {
    val navigator = LocalNavigator.current

    Image(
        painter = rememberImagePainter(
            request = ImageRequest.Builder(LocalContext.current)
                .data(data = ImageRenditions(renditions))
                .transformations(CircleCropTransformation())
                .placeholder(R.drawable.profile_missing)
                .error(R.drawable.profile_missing)
                .build(),
            imageLoader = LocalImageLoader.current,
        ),
        contentDescription = stringResource(id = R.string.profile_item_picture_acc),
        modifier = modifier
            .padding(top = 30.dp)
            .size(80.dp)
            .clickable {
                // Navigates only when renditions is non-blank, passing the raw renditions string
                // to the image-view deep link. With a null navigator the tap does nothing.
                renditions?.takeIf { it.isNotBlank() }?.let { navigator?.navigateSafely(navigator.deepLinks.imageView(it)) }
            }
    )
}

@Composable
private fun FullName(
    fullName: String?
) {
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val appColors = LocalAppColors.current
        Icon(
            painter = painterResource(R.drawable.ic_outline_person_24),
            contentDescription = stringResource(id = R.string.profile_item_full_name),
            tint = appColors.glivTextColorSecondary
        )
        Column(
            modifier = Modifier.padding(start = 30.dp)
        ) {
            Text(
                text = stringResource(R.string.profile_item_full_name),
                color = appColors.glivTextColorSecondary,
                style = MaterialTheme.typography.caption
            )
            Text(fullName.preferEmpty())
        }
    }
}

@Composable
private fun PhoneNumber(
    phoneNumber: String?,
    onCallClick: () -> Unit,
    onSendTextClick: () -> Unit
) {
    val appColors = LocalAppColors.current
    // Modifier order matters here. The top padding before clickable sits outside the touch area,
    // while the padding after it is inside, so the whole padded row triggers a call.
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .clickable {
                onCallClick()
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Outlined.Phone,
            contentDescription = stringResource(id = R.string.profile_item_phone),
            tint = appColors.glivTextColorSecondary
        )
        // The weight makes the text column take the remaining width, which pushes the SMS icon to
        // the row's end.
        Column(
            modifier = Modifier
                .padding(start = 30.dp)
                .weight(1f)
        ) {
            Text(
                text = stringResource(R.string.profile_item_phone),
                color = appColors.glivTextColorSecondary,
                style = MaterialTheme.typography.caption
            )
            Text(phoneNumber.preferEmpty())
        }
        // The icon has its own clickable inside the row's clickable, so taps on it send a text
        // instead of starting a call.
        Icon(
            imageVector = Icons.Outlined.Textsms,
            contentDescription = stringResource(id = R.string.profile_item_text_sms),
            modifier = Modifier
                .clickable {
                    onSendTextClick()
                }
                .padding(6.dp)
        )
    }
}

@Composable
private fun EmailAddress(
    emailAddress: String?,
    onEmailClick: () -> Unit
) {
    val appColors = LocalAppColors.current
    // Same padding-then-clickable ordering as the phone row. fillMaxWidth comes after the inner
    // padding, so the tappable area spans the full width.
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .clickable {
                onEmailClick()
            }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Outlined.Email,
            contentDescription = stringResource(id = R.string.profile_item_email),
            tint = appColors.glivTextColorSecondary
        )
        Column(
            modifier = Modifier.padding(start = 30.dp)
        ) {
            Text(
                text = stringResource(R.string.profile_item_email),
                color = appColors.glivTextColorSecondary,
                style = MaterialTheme.typography.caption
            )
            Text(emailAddress.preferEmpty())
        }
    }
}

@Composable
private fun CirclesSection(circles: List<CircleItem>) {

    // The header is always shown, even when the member has no circles.
    PaddedSectionHeader(
        stringResource(R.string.circles_section_joined),
        modifier = Modifier.padding(top = 10.dp)
    )

    // One row per item, emitted in list order without keys.
    circles.forEach { circle ->
        CircleItem(circle)
    }

}

@Composable
private fun CircleItem(item: CircleItem) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null circleSummary passes a null icon name and a name run through preferEmpty.
        CircleCircle(
            iconName = item.circleSummary?.iconName,
            modifier = Modifier.size(CirclesDefaults.circleSize)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The circle name is kept to one line and ellipsized when it is too long.
        Text(
            text = item.circleSummary?.name.preferEmpty(),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

@Composable
private fun RemoveAccessButton(viewModel: MemberViewModel) {
    val showRemoveAccessButton = viewModel.showRemoveAccessFlow.collectAsState().value
    val preferredName = viewModel.profileFlow.collectAsState().value.let { it.localPreferredName ?: it.preferredName }

    // Plain remember rather than rememberSaveable, so an open dialog closes again after a
    // configuration change.
    var showConfirmDialog by remember { mutableStateOf(false) }

    // Only a value of exactly true shows the button.
    if (showRemoveAccessButton == true) {
        OutlinedButton(
            onClick = {
                showConfirmDialog = true
            },
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 40.dp)
                .fillMaxWidth(),
        ) {}
    }

    // Called on every composition; the dialog itself decides from the hoisted flag whether to
    // render. Unlike the leader Decline button, confirming here removes access without popping the
    // back stack.
    ConfirmRemoveAccessDialog(
        // any action on the dialog closes it
        showDialog = hoist(showConfirmDialog) { showConfirmDialog = false },
        preferredName = preferredName,
        onRemoveAccess = viewModel::removeCircleAccess
    )
}

@Composable
private fun ConfirmRemoveAccessDialog(
    showDialog: Hoisted<Boolean>,
    preferredName: String?,
    onRemoveAccess: () -> Unit
) {
    // Every path out of the dialog (outside tap, confirm, cancel) calls onAction first. On
    // confirm, the dialog is closed before the removal runs.
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = {
                showDialog.onAction()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDialog.onAction()
                        onRemoveAccess()
                    },
                ) {}
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showDialog.onAction()
                    },
                ) {}
            },
            title = {
                Text(stringResource(id = R.string.circles_remove_access_dialog_title, preferredName.preferEmpty()))
            },
            text = {}
        )
    }
}


@Composable
private fun UnitLeaderButtons(viewModel: MemberViewModel) {
    // Each flag is checked with == true, so anything other than true hides its part.
    val showLeaderSection = viewModel.showLeaderSectionFlow.collectAsState().value
    val showDecline = viewModel.showDeclineFlow.collectAsState().value
    val showRestore = viewModel.showRestoreFlow.collectAsState().value
    val navigator = LocalNavigator.current

    if (showLeaderSection == true) {
        val appColors = LocalAppColors.current

        Text(
            text = stringResource(R.string.circles_request_access_bishop_instruction),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 18.dp),
            color = appColors.glivTextColorSecondary,
            style = MaterialTheme.typography.caption
        )

        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 18.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            // When both buttons show, each gets weight 1f, splitting the row evenly around a 16dp
            // spacer. A single button keeps its natural width and is centered by
            // Arrangement.Center.
            val showBothButtons = showDecline == true && showRestore == true
            val buttonModifier = if (showBothButtons) Modifier.weight(1f) else Modifier

            if (showDecline == true) {
                // Calls removeCircleAccess, then pops the screen as soon as that call returns.
                OutlinedButton(
                    onClick = {
                        viewModel.removeCircleAccess()
                        navigator?.popBackStack()
                    },
                    modifier = buttonModifier
                ) {}
            }

            if (showBothButtons) Spacer(modifier = Modifier.width(16.dp))

            if (showRestore == true) {
                // Calls restoreCircleAccess, then pops the screen. Primary colors make this button
                // stand apart from the outlined Decline button.
                OutlinedButton(
                    onClick = {
                        viewModel.restoreCircleAccess()
                        navigator?.popBackStack()
                    },
                    modifier = buttonModifier,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = MaterialTheme.colors.onPrimary
                    )
                ) {}
            }
        }
    }
}
