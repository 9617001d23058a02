/*
 * Renders the detail screen for one circle. A Hilt-injected host supplies a CircleViewModel, and
 * CirclePage wraps the content in a Scaffold that reads the model's flows. The content shows the
 * circle icon, name, description, code-of-conduct link, creation text, members link, notification
 * option and join button. Data flows one way, from the model's flows into the composables. User
 * actions go back through the model (onJoinClick and writes to deviceNotificationFlow) or out
 * through the navigator and ExternalIntents. The host also forwards onStop, so the model's own
 * onStop runs after the host's.
 */
package org.valnoria.gliv.ux.circle.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.PersonOutline
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.home.CircleCircle
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.hoist

@AndroidEntryPoint
class CircleCompose : Hilt_CircleCompose() {

    /**
     * Constant name that does not vary with the circle being shown.
     */
    override val screenName: String
        get() = "Member Profile in Circle"

    /**
     * The viewModels() delegate creates this lazily on first access and keeps it across
     * configuration changes, so repeated ComposePage calls receive the same instance.
     */
    private val viewModel: CircleViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        CirclePage(viewModel)
    }

    /**
     * super.onStop() runs first, so the host finishes its own stop handling before the model
     * reacts.
     */
    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }
}

/**
 * Owns the snackbar plumbing: the content gets a callback that shows the join notice, so
 * CircleDetail never touches the ScaffoldState directly.
 */
@Composable
fun CirclePage(model: CircleViewModel) {
    val circlePlus by model.circlePlusFlow.collectAsState()
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the coroutine that shows the snackbar.
    val message = stringResource(id = R.string.circle_notice_join)
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { AppBar(circlePlus.circle.name) },
        content = { _ ->
            CircleDetail(model) {
                // showSnackbar suspends until the snackbar is dismissed or times out, so it runs
                // in the composition-bound scope, which is cancelled when CirclePage leaves
                // composition.
                scope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(message = message, duration = SnackbarDuration.Long)
                }
            }
        }
    )
}

/**
 * The back arrow pops the navigator's back stack; when LocalNavigator provides null, the tap does
 * nothing.
 */
@Composable
private fun AppBar(title: String) {
    val navigator = LocalNavigator.current
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = {
                navigator?.popBackStack()
            }) {
                Icon(
                    imageVector = Icons.Outlined.ArrowBack,
                    contentDescription = stringResource(id = R.string.action_navigation_back)
                )
            }
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground
    )
}

/**
 * Collects its own state from the model instead of receiving it from CirclePage, so both recompose
 * independently when circlePlusFlow changes. On a join tap, model.onJoinClick is called first and
 * showJoinMessage right after, without waiting for any result.
 */
@Composable
private fun CircleDetail(model: CircleViewModel, showJoinMessage: () -> Unit) {
    val scrollState = rememberScrollState()
    val circlePlus by model.circlePlusFlow.collectAsState()
    // This flow needs an initial value here, so the creation message is empty text until the flow
    // emits.
    val createdDate by model.createdDateFlow.collectAsState("")
    // The hoisted notification option below writes straight back into
    // deviceNotificationFlow.value, so a toggle updates the model and this collected value then
    // drives the Switch on the next recomposition.
    val deviceNotification by model.deviceNotificationFlow.collectAsState()

    // verticalScroll makes the whole column scroll as one unit, and the trailing Spacer lets the
    // last section scroll clear of the bottom edge.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Icon
        ProvideTextStyle(MaterialTheme.typography.h3) {
            // Centred on its own even though the column aligns children to the start; padding is
            // applied before size, so the header is 38 + 64 + 38 = 140 dp tall.
            CircleCircle(
                iconName = circlePlus.circle.iconName,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 38.dp)
                    .size(64.dp),
            )
        }

        CircleFields(
            name = circlePlus.circle.name,
            description = circlePlus.circle.description,
        )

        CodeOfConductLink(
            url = model.codeOfConductUrl,
            intents = model.intents
        )

        CircleMessage(
            message = createdDate,
        )

        // Members and Administrator Link
        MembersLink(
            circleId = circlePlus.circle.id
        )

        // Options Section
        OptionsSection(
            notification = deviceNotification hoist { model.deviceNotificationFlow.value = it },
            showMessage = circlePlus.isAdmin,
        )

        // Bottom Join Button
        JoinButton(
            show = !circlePlus.isJoined,
            onClick = {
                model.onJoinClick()
                showJoinMessage()
            },
        )

        // Spacer
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}

/**
 * Shows a caption label above two plain lines: the name, then the description after preferEmpty.
 */
@Composable
private fun CircleFields(name: String, description: String) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.circle_details_field_name),
            color = LocalAppColors.current.glivTextColorSecondary,
            style = MaterialTheme.typography.caption,
        )
        Text(text = name)
        Text(text = description.preferEmpty())
    }
}

/**
 * The whole full-width text row is the tap target; the label is upper-cased with the current
 * locale.
 */
@Composable
private fun CodeOfConductLink(
    url: String,
    intents: ExternalIntents,
) {
    // Read during composition because LocalContext.current cannot be read inside the
    // non-composable click lambda.
    val context = LocalContext.current
    Text(
        text = stringResource(R.string.circle_details_action_code).toUpperCase(Locale.current),
        modifier = Modifier
            .clickable {
                intents.openUrl(context, url)
            }
            .fillMaxWidth()
            .padding(vertical = 12.dp, horizontal = 16.dp),
        style = MaterialTheme.typography.button,
    )
}

/**
 * Shows the text exactly as received, in secondary caption style.
 */
@Composable
private fun CircleMessage(
    message: String,
) {
    Text(
        text = message,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = LocalAppColors.current.glivTextColorSecondary,
        style = MaterialTheme.typography.caption,
    )
}

/**
 * A full-width row that opens the circle's member list when tapped.
 */
@Composable
fun MembersLink(
    circleId: Uuid,
) {
    val navigator = LocalNavigator.current
    Row(
        modifier = Modifier
            .clickable {
                // The members action takes the id as a String, so the Uuid is converted with
                // toString(); with no navigator the tap is ignored.
                navigator?.navigateSafely(CircleComposeDirections.actionCircleMembers(circleId.toString()))
            }
            .padding(vertical = 12.dp, horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon's content description is the same string the label shows.
        Icon(
            imageVector = Icons.Outlined.PersonOutline,
            contentDescription = stringResource(R.string.circle_details_action_members_and_administrators),
            tint = MaterialTheme.colors.primary,
        )
        Text(
            text = stringResource(R.string.circle_details_action_members_and_administrators).toUpperCase(Locale.current),
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.button
        )
    }
}

/**
 * The state is passed in as a Hoisted value, so this composable never stores the flag; it only
 * reports requested changes through onChange.
 */
@Composable
fun OptionsSection(
    notification: Hoisted<Boolean>,
    showMessage: Boolean,
) {
    PaddedSectionHeader(title = stringResource(R.string.circle_details_section_options))
    // Two paths change the flag: a row tap negates the current value, and the Switch reports its
    // new value. Both go through notification.onChange, so for example a tap while the value is
    // true sends false.
    Row(
        modifier = Modifier
            .clickable { notification.onChange(!notification.value) }
            .padding(vertical = 8.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) takes all the width left over, pushing the switch, and the notice if shown,
        // to the end of the row.
        Text(
            text = stringResource(R.string.circle_details_action_notifications).toUpperCase(Locale.current),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.button,
        )
        Switch(
            checked = notification.value,
            onCheckedChange = {
                notification.onChange(it)
            }
        )
        // Only admins see this notice, and it is laid out in the same row, after the switch.
        if (showMessage) {
            Text(
                text = stringResource(R.string.circle_details_admin_notice),
                color = LocalAppColors.current.glivTextColorSecondary,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * Emits nothing when show is false, so the column simply has no button. Otherwise it shows a
 * full-width outlined button filled with the primary colour that calls onClick directly.
 */
@Composable
fun JoinButton(
    show: Boolean,
    onClick: () -> Unit,
) {
    if (!show) return
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 24.dp)
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onPrimary,
        ),
        content = {
            Text(stringResource(R.string.circle_details_action_request_to_join).uppercase())
        },
    )
}
