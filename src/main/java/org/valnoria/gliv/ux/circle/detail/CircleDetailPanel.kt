/*
 * Renders the detail screen for one circle with Jetpack Compose: an app bar and a scrolling panel.
 * Both read the circle from the lifecycle-aware collection of `CircleDetailState.circlePlusFlow`,
 * so every emission recomposes them with fresh data. The panel stacks small internal composables
 * for the icon, the fields, two navigation links, the creation message, the options and the join
 * button. User actions leave through the callbacks on `CircleDetailState` or through routes sent
 * to `LocalNavigator`. Every navigator call uses a safe call, so a click does nothing when no
 * navigator is provided.
 */
package org.valnoria.gliv.ux.circle.detail

import android.text.format.DateUtils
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.PersonOutline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.util.ext.format
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.circle.home.CirclesDetail
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.gliv.ux.circle.list.CircleCircle
import org.valnoria.gliv.ux.media.web.MediaWebRoute
import org.valnoria.liv.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CircleDetailAppBar(
    state: CircleDetailState,
    circlesList: CirclesList,
    onSearch: () -> Unit,
    onBack: () -> Unit,
) {
    // Only the `circle` part of the collected value is used here, and it is read during
    // composition, so the title follows each emission.
    val circlePlus = state.circlePlusFlow.collectAsStateWithLifecycle().value.circle
    // The back icon is dropped only when the window is not Small and `state.list` is Top. For
    // example, a Small window always shows it. The search action instead checks the `circlesList`
    // parameter, not `state.list`.
    OurAppBar(
        title = {
            Text(
                text = circlePlus.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        navigationIcon = if (calculateWindowSize() != WindowSize.Small && state.list == CirclesList.Top) null else {
            { MenuIconBack(onClick = onBack) }
        },
        actions = {
            if (circlesList == CirclesList.Unit && calculateWindowSize() != WindowSize.Small) {
                // Shown only when `circlesList` is Unit on a window that is not Small. On Small
                // windows the bar has no actions.
                MenuIconButton(
                    imageVector = Icons.Filled.Search,
                    contentDescriptionId = R.string.discover_search_title,
                    onClick = onSearch,
                )
            }
        },
    )
}

@Composable
fun CircleDetailPanel(
    state: CircleDetailState,
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Keeps the `State` holder rather than its value. Each `.value` read below subscribes this
    // composable to later emissions.
    val circlePlus = state.circlePlusFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val deviceNotificationEnabled = state.deviceNotificationFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .verticalScroll(state = scrollState)
            .fillMaxWidth()
    ) {
        // Sets `displaySmall` as the ambient text style for `CircleCircle`, which is centred in a
        // 64dp box with 38dp above and below.
        ProvideTextStyle(MaterialTheme.typography.displaySmall) {
            CircleCircle(
                name = circlePlus.value.circle.iconName,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 38.dp)
                    .size(64.dp),
            )
        }

        CircleFields(
            name = circlePlus.value.circle.name,
            description = circlePlus.value.circle.description,
        )

        CodeOfConductLink(codeOfConductUrl = state.codeOfConductUrl)

        // A null `createdDate` falls back to the unknown label. Otherwise the local date-time is
        // formatted with date and year flags, so no time of day appears.
        CircleMessage(
            message = stringResource(
                R.string.circle_created_info,
                circlePlus.value.circle.createdDate?.toLocalDateTime()?.format(LocalContext.current, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
                    ?: stringResource(R.string.discover_card_unknown),
            )
        )

        // Only the circle id is passed, and the members link builds its route from it.
        MembersLink(circleId = circlePlus.value.circle.id)

        OptionsSection(
            deviceNotificationEnabled = deviceNotificationEnabled.value,
            isAdmin = circlePlus.value.isAdmin,
            onDeviceNotificationChange = state.onDeviceNotificationChange,
        )

        // Any status other than JOINED shows the join button.
        val showJoinButton = circlePlus.value.status != MemberStatus.JOINED
        // Keyed on `state` and `navigator` so the lambda is rebuilt only when either changes. The
        // order is join first, then the toast, then `clearPanelState` last.
        val onJoinClick = remember(state, navigator) {
            {
                state.onJoinClick()
                navigator?.showToast({ it.getString(R.string.circle_notice_join) }, true)
                state.clearPanelState()
            }
        }
        JoinButton(
            showJoinButton = showJoinButton,
            onJoinClick = onJoinClick,
        )

        // A bottom margin from resources so the last item can scroll clear of the screen edge.
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}

@Composable
internal fun CircleFields(
    name: String,
    description: String?,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // This label is the only caption in the block. Name and description follow it as plain
        // text lines.
        Text(
            text = stringResource(R.string.circle_details_field_name),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(text = name)
        Text(text = description.preferEmpty())
    }
}

@Composable
internal fun CircleMessage(
    message: String,
) {
    Text(
        text = message,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
internal fun CodeOfConductLink(
    codeOfConductUrl: String?,
) {
    val navigator = LocalNavigator.current
    val label = stringResource(R.string.circle_details_action_code)
    // Keyed on the URL and the navigator, so a changed URL gives a new click lambda rather than
    // reusing one that captured the old value.
    val onCodeOfConductClick: () -> Unit = remember(codeOfConductUrl, navigator) {
        {
            // The URL is passed through even when null; MediaWebRoute receives it as its url.
            navigator?.navigateSafely(MediaWebRoute(url = codeOfConductUrl.preferEmpty()))
        }
    }
    // The whole full-width row is clickable because `clickable` comes before the padding. The
    // padding is therefore inside the touch area.
    Text(
        text = label,
        modifier = Modifier
            .clickable(onClick = onCodeOfConductClick)
            .fillMaxWidth()
            .padding(vertical = 12.dp, horizontal = 16.dp),
        style = MaterialTheme.typography.labelLarge,
    )
}

@Composable
internal fun MembersLink(
    circleId: Uuid,
) {
    val navigator = LocalNavigator.current
    val label =
        stringResource(R.string.circle_details_action_members_and_administrators)
    // Despite its name, this lambda opens `CircleHomeRoute` for this `circleId` with the Members
    // detail.
    val onCodeOfConductClick: () -> Unit = remember(circleId, navigator) {
        {
            navigator?.navigateSafely(
                route = CircleHomeRoute(
                    circleId = circleId,
                    circlesDetail = CirclesDetail.Members,
                )
            )
        }
    }

    // `padding(start = 1.dp)` comes before `clickable`, so that 1dp inset sits outside the
    // clickable area.
    ListItem(
        headlineContent = {
            Text(
                text = label,
                style = MaterialTheme.typography.labelLarge,
            )
        },
        modifier = Modifier
            .padding(start = 1.dp)
            .clickable(onClick = onCodeOfConductClick)
            .fillMaxWidth(),
        leadingContent = {
            Icon(
                imageVector = Icons.Outlined.PersonOutline,
                contentDescription = label,
                tint = MaterialTheme.colorScheme.primary,
            )
        },
    )
}

@Composable
internal fun OptionsSection(
    deviceNotificationEnabled: Boolean,
    isAdmin: Boolean,
    onDeviceNotificationChange: (Boolean) -> Unit,
) {
    PaddedSectionHeader(title = stringResource(R.string.circle_details_section_options))

    // Captures the current value and is keyed on it, so each toggle builds a new lambda. For
    // example, with enabled true a row click sends false. Without the key, a stale lambda would
    // keep sending the same value.
    val onClick = remember(deviceNotificationEnabled, onDeviceNotificationChange) {
        { onDeviceNotificationChange(deviceNotificationEnabled.not()) }
    }
    // Tapping anywhere in the row flips the setting, the same as using the switch.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = stringResource(R.string.circle_details_action_notifications),
            style = MaterialTheme.typography.labelLarge,
            maxLines = 1,
        )
        // The switch forwards the new checked value as it is, without inverting
        // `deviceNotificationEnabled`.
        Switch(
            checked = deviceNotificationEnabled,
            onCheckedChange = { onDeviceNotificationChange(it) },
        )
        // The admin notice shares the row with the switch rather than getting its own line.
        if (isAdmin) {
            Text(
                text = stringResource(R.string.circle_details_admin_notice),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
internal fun JoinButton(
    showJoinButton: Boolean,
    onJoinClick: () -> Unit,
) {
    // Returning early emits nothing, so the hidden button takes up no space.
    if (!showJoinButton) return
    OutlinedButton(
        onClick = onJoinClick,
        modifier = Modifier
            .padding(
                top = 24.dp,
                start = 16.dp,
                end = 16.dp,
            )
            .fillMaxWidth(),
    ) {
        Text(text = stringResource(R.string.circle_details_action_join))
    }
}
