/*
 * Renders a circle administration panel as one scrollable column with two sections: members
 * waiting for an access decision, and reported posts grouped by circle. The data comes from flows
 * on CircleAdministrationState. Selection belongs to the caller: the panel receives the selected
 * user and post, and reports taps through onItemClick with exactly one of the two arguments
 * non-null. Restore and decline actions each pass through a confirmation dialog whose visibility
 * is local state in AccessButtons. Only after that dialog do they reach the state's callbacks,
 * keyed by the member's user id.
 */
package org.valnoria.gliv.ux.circle.admin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.UserInfo
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi
import org.valnoria.gliv.ui.compose.CircleImage
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.ux.circle.list.CircleCircle
import org.valnoria.gliv.ux.circle.home.CirclesDefaults
import org.valnoria.gliv.ux.circle.member.detail.DeclineAccessDialog
import org.valnoria.gliv.ux.circle.member.detail.RestoreAccessDialog
import org.valnoria.liv.R

/**
 * Both lists are read with collectAsStateWithLifecycle, which collects only while the lifecycle is
 * at least STARTED, so a backgrounded screen stops observing them. onFirstItem lets the caller
 * preselect an entry, and onItemClick reports user taps; the panel keeps no selection of its own.
 */
@Composable
fun CircleAdministrationPanel(
    state: CircleAdministrationState,
    modifier: Modifier,
    selectedUser: UserInfo?,
    selectedPost: ReportedPost?,
    onFirstItem: (item: UserInfo?, post: ReportedPost?) -> Unit,
    onItemClick: (item: UserInfo?, post: ReportedPost?) -> Unit,
) {
    val members by state.grantAccessFlow.collectAsStateWithLifecycle()
    val reported by state.reportedPostFlow.collectAsStateWithLifecycle()

    // The empty-state value is read from a third flow of the state and passed straight through
    // each recomposition.
    EmptyStateLayout(
        emptyState = state.emptyStateFlow.collectAsStateWithLifecycle().value,
        modifier = modifier,
    ) {

        Column(
            modifier = modifier.verticalScroll(rememberScrollState()),
        ) {
            GrantAccessSection(
                list = members,
                selectedUserInfo = selectedUser,
                onDeclineCircleAccess = state.onDeclineCircleAccess,
                onRestoreCircleAccess = state.onRestoreCircleAccess,
                onItemClick = { onItemClick(it, null) },
            )

            ReportedPostsSection(
                list = reported,
                selectedPost = selectedPost,
                onItemClick = { onItemClick(null, it) },
            )

        }
    }

    // The effect restarts whenever either list changes by equality. It may call onFirstItem twice,
    // member first and post second, so the post call lands last. Example: members [A] and reported
    // [(c1, []), (c2, [p1, p2])] give onFirstItem(A, null) and then onFirstItem(null, p1).
    LaunchedEffect(members, reported) {
        members.firstOrNull()?.let { onFirstItem(it, null) }
        // The predicate skips circles with no posts, so second.first() is only reached on a
        // non-empty list and cannot throw.
        reported.firstOrNull { (_, posts) -> posts.isNotEmpty() }?.let { onFirstItem(null, it.second.first()) }
    }
}

@Composable
private fun GrantAccessSection(
    list: List<UserInfo>,
    selectedUserInfo: UserInfo?,
    onDeclineCircleAccess: (Uuid) -> Unit,
    onRestoreCircleAccess: (Uuid) -> Unit,
    onItemClick: (UserInfo) -> Unit,
) {
    // Returning before the header means an empty list shows neither a header nor any rows.
    if (list.isEmpty()) return

    PaddedSectionHeader(stringResource(R.string.circle_administration_grant_access))
    // Each member produces a card followed by its own row of action buttons, each padded 16dp.
    list.forEach { userInfo ->
        MemberCard(
            info = userInfo,
            selected = userInfo == selectedUserInfo,
            modifier = Modifier.padding(16.dp),
            onClick = onItemClick,
        )
        AccessButtons(
            info = userInfo,
            modifier = Modifier.padding(16.dp),
            onRestoreAccess = { onRestoreCircleAccess(userInfo.userId.uuid) },
            onDeclineAccess = { onDeclineCircleAccess(userInfo.userId.uuid) },
        )
    }
}

@Composable
private fun AccessButtons(
    info: UserInfo,
    modifier: Modifier,
    onRestoreAccess: () -> Unit,
    onDeclineAccess: () -> Unit,
) {
    // These flags are remembered per call site, so each member's buttons track their own dialogs.
    // Because they use remember rather than rememberSaveable, an open dialog is lost if the
    // composition is recreated.
    val showDeclineDialog = remember { mutableStateOf(false) }
    val showRestoreDialog = remember { mutableStateOf(false) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The restore button is always shown. With weight 1f it fills the row when alone and takes
        // half the row when the decline button is present.
        Button(
            onClick = { showRestoreDialog.value = true },
            modifier = Modifier.weight(1f),
        ) {
            Text(stringResource(R.string.circle_administration_restore_access))
        }

        // Unrecognized restriction values are treated as UNKNOWN
        val restrictionStatus = try {
            info.restriction?.let { GlivWsApi.RestrictionStatus.valueOf(it) }
        } catch (e: IllegalArgumentException) {
            null
        } ?: GlivWsApi.RestrictionStatus.UNKNOWN
        // return@Row leaves only the Row content lambda, so the dialog checks below still run.
        // Only APPEALED members get the decline button.
        if (restrictionStatus != GlivWsApi.RestrictionStatus.APPEALED) return@Row
        Spacer(Modifier.width(8.dp))
        OutlinedButton(
            onClick = { showDeclineDialog.value = true },
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = AppPalette.restoreAccess,
            ),
            border = BorderStroke(1.dp, AppPalette.restoreAccess),
        ) {
            Text(
                text = stringResource(R.string.decline_access),
            )
        }
    }

    // A local preferred name takes precedence over the member's own preferred name.
    val preferredName = info.localPreferredName ?: info.preferredName.preferEmpty()
    // The trailing lambda clears the flag. Nothing else in this function resets it.
    if (showDeclineDialog.value) {
        DeclineAccessDialog(
            preferredName = preferredName,
            onDeclineAccess = onDeclineAccess,
        ) {
            showDeclineDialog.value = false
        }
    }

    if (showRestoreDialog.value) {
        RestoreAccessDialog(
            preferredName = preferredName,
            onRestoreAccess = onRestoreAccess,
        ) {
            showRestoreDialog.value = false
        }
    }
}

@Composable
private fun ReportedPostsSection(
    list: List<Pair<CircleSummary, List<ReportedPost>>>,
    selectedPost: ReportedPost?,
    onItemClick: (ReportedPost) -> Unit,
) {
    // As in the members section, an empty list renders nothing at all.
    if (list.isEmpty()) return

    PaddedSectionHeader(stringResource(R.string.circle_administration_reported_contents))
    // Every circle in the list gets a header row, even one whose post list is empty. Its posts, if
    // any, follow underneath.
    list.forEach { (circle, posts) ->
        CircleItem(circle)
        posts.forEach { post ->
            ReportedPostsCard(
                post,
                selected = post == selectedPost,
                onClick = onItemClick,
            )
        }
    }
}

@Composable
private fun CircleItem(circle: CircleSummary) {
    ListItem(
        leadingContent = { CircleCircle(circle.iconName, Modifier.size(CirclesDefaults.circleSize)) },
        headlineContent = { Text(circle.name.preferEmpty()) }
    )
}

@Composable
private fun MemberCard(
    info: UserInfo,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (UserInfo) -> Unit,
) {
    val preferredName = info.localPreferredName ?: info.preferredName.preferEmpty()

    // clickable comes first, so the tap area spans the highlight and the caller's padding. The
    // background is drawn before the caller's modifier, so the selected highlight also fills that
    // padding.
    Row(
        modifier = Modifier
            .clickable { onClick(info) }
            .then(if (selected) Modifier.background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape) else Modifier)
            .then(modifier)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircleImage(info.renditions.preferEmpty(), preferredName)
        Text(
            preferredName,
            modifier = modifier.padding(start = 4.dp),
        )
    }
}

@Composable
private fun ReportedPostsCard(
    post: ReportedPost,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (ReportedPost) -> Unit,
) {
    // Here the caller's modifier goes first, then the background, then the padding, so the
    // highlight covers the padded content area.
    Column(
        modifier = modifier
            .clickable { onClick(post) }
            .then(if (selected) Modifier.background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape) else Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            when {
                post.shareType == ShareType.IMAGE -> stringResource(R.string.circle_reported_content_shared_media)
                post.shareType != null -> stringResource(R.string.separator_colon, stringResource(post.shareType.nameId), post.title.orEmpty())
                !post.text.isNullOrBlank() -> post.text
                else -> ""
            },
        )

        // The second line joins the author's name and the post time, formatted in medium style,
        // and shows it at 60% opacity.
        Text(
            stringResource(R.string.separator_dot, post.preferredName, post.timestamp.toLocalDateTime().formatMedium()),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The opt-in annotation allows experimental Material 3 API here. The bar only shows the screen
 * title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CircleAdminAppBar() {
    OurAppBar(
        title = {
            Text(stringResource(R.string.circle_administration))
        },
    )
}
