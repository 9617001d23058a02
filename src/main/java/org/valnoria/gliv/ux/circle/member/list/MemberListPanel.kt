/*
 * Composables for a circle's member screen: an app bar, a multi-action floating button, a list of
 * members grouped under section headers, and the dialogs they open. MemberListState supplies the
 * data as flows (membersFlow, showFabFlow), the permission checks (canSeePicture, canViewMember,
 * hasFlexibleMembers), the leave action and the circleId used to build routes. Navigation goes
 * through the nullable LocalNavigator, so every navigate, toast and back-stack call is skipped
 * when no navigator is provided. Each dialog's visibility is held in remembered local state of the
 * composable that shows it. Leaving flows from a row's leave icon, to a flag in MemberList, to
 * LeaveCircleDialog, whose confirm leaves the circle and pops back to CircleHomeRoute.
 */
package org.valnoria.gliv.ux.circle.member.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.MemberItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.CircleImage
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.multifab.MultiFabItem
import org.valnoria.gliv.ui.compose.multifab.MultiFabState
import org.valnoria.gliv.ui.compose.multifab.MultiFloatingActionButton
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.flex.calling.CircleAddCallingRoute
import org.valnoria.gliv.ux.circle.flex.person.CircleAddPersonRoute
import org.valnoria.gliv.ux.circle.flex.remove.CircleRemoveRoute
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.circle.member.FabItem
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailRoute
import org.valnoria.liv.R

@Composable
fun MemberListPanel(
    state: MemberListState,
) {
    // The panel adds nothing of its own; all list rendering and the leave dialog live in
    // MemberList.
    MemberList(state)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MembersAppBar(
    onBack: () -> Unit,
) {
    // The system back gesture and the toolbar arrow both run the same onBack.
    BackHandler(onBack = onBack)
    OurAppBar(
        title = { Text(stringResource(R.string.circle_members)) },
        navigationIcon = { MenuIconBack(onClick = onBack) },
    )
}

@Composable
fun MembersFloatingActionButton(
    state: MemberListState
) {
    val navigator = LocalNavigator.current

    // Every menu choice below sets this back to COLLAPSED, so the menu closes after any selection.
    // It uses plain remember, so it is not restored after a configuration change.
    var fabState by remember { mutableStateOf(MultiFabState.COLLAPSED) }
    // Collected with the lifecycle, so collection pauses while the screen is not started. When the
    // value is false the whole button is left out of the composition.
    val showFab by state.showFabFlow.collectAsStateWithLifecycle()

    var showNoMembersDialog by remember { mutableStateOf(false) }

    if (showFab) {
        // One menu entry per FabItem entry, in enum order. The label string also serves as the
        // entry's content description.
        val items = FabItem.entries.map {
            val label = stringResource(it.labelId)
            MultiFabItem(model = it, painter = painterResource(it.drawableId), label = label, contentDescription = label)
        }
        MultiFloatingActionButton(
            items,
            stringResource(R.string.circle_members_fab_acc),
            fabState,
            painterResource(R.drawable.ic_outline_edit_24),
            rememberVectorPainter(Icons.Outlined.Close),
            stateChanged = { fabState = it },
            onFabItemClicked = { item ->
                when (item.model) {
                    FabItem.ADD_CALLING -> {
                        navigator?.navigateSafely(CircleAddCallingRoute(state.circleId))
                        fabState = MultiFabState.COLLAPSED
                    }
                    FabItem.ADD_PERSON -> {
                        navigator?.navigateSafely(CircleAddPersonRoute(state.circleId))
                        fabState = MultiFabState.COLLAPSED
                    }
                    FabItem.REMOVE_MEMBER -> {
                        // Removal only navigates when the state reports flexible members.
                        // Otherwise it shows a dialog explaining that there is nothing to remove.
                        if (state.hasFlexibleMembers())
                            navigator?.navigateSafely(CircleRemoveRoute(state.circleId))
                        else
                            showNoMembersDialog = true
                        fabState = MultiFabState.COLLAPSED
                    }
                }
            },
        )
    }

    // This sits outside the showFab check, so an open dialog stays visible even if the button is
    // hidden meanwhile.
    if (showNoMembersDialog) {
        NoMembersToRemoveDialog(onDismiss = { showNoMembersDialog = false })
    }
}

@Composable
fun NoMembersToRemoveDialog(
    onDismiss: () -> Unit,
) {
    // The OK button and a tap outside the dialog both run onDismiss, which is the only way to
    // close it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onDismiss,
            ) {
                Text(stringResource(R.string.ok))
            }
        },
        title = { Text(stringResource(R.string.circle_remove_no_members_title)) },
        text = { Text(stringResource(R.string.circle_remove_no_members_message)) },
    )
}

/**
 * Member List
 */
@Composable
fun MemberList(
    state: MemberListState,
) {
    val members by state.membersFlow.collectAsStateWithLifecycle()
    // One width modifier is shared by every member row.
    val modifier = Modifier.fillMaxWidth()

    // The flag lives here rather than in each row, so at most one leave dialog exists for the
    // whole list.
    var showLeaveDialog by remember { mutableStateOf(false) }
    val navigator = LocalNavigator.current

    LazyColumn(Modifier.fillMaxSize()) {
        items(members.size) { index ->
            val item = members[index]
            // Rows typed ITEM are drawn as member rows; every other type is drawn as a section
            // header.
            if (item.type == MemberItem.Type.ITEM) {
                // Each row asks the state separately whether its picture may be shown.
                val showPicture = state.canSeePicture(item)
                // The result is null when the item has no circleMember or the formatted text is
                // blank. For example, "  " becomes null, and Member then omits the second line.
                val secondaryText = item.circleMember?.let { state.formatSecondaryField(it, LocalContext.current) }?.ifBlank { null }
                // Keyed on state and navigator, so the lambda is rebuilt only when either changes.
                val onClick: (MemberItem) -> Unit = remember (state, navigator) {
                    { memberItem ->
                        val circleMember = memberItem.circleMember
                        // A click does nothing unless the member is viewable and present, so rows
                        // without permission are tappable but inert.
                        if (state.canViewMember(circleMember) && circleMember != null) {
                            navigator?.navigateSafely(
                                MemberDetailRoute(
                                    circleId = state.circleId,
                                    userId = circleMember.userId,
                                )
                            )
                        }
                    }
                }
                val onLeave: () -> Unit = remember { { showLeaveDialog = true }}
                Member(item, showPicture, modifier, secondaryText, onClick, onLeave)
            } else {
                Header(item)
            }
        }
        item {
            // Leaves 72dp of scrollable room below the last row.
            Spacer(Modifier.height(72.dp))
        }
    }

    if (showLeaveDialog) {
        // The steps run in order: leave through the state, show the notice toast, then pop to
        // CircleHomeRoute. Because inclusive is false, the home route stays on the stack and
        // becomes the visible screen.
        val onConfirm: () -> Unit = remember (state, navigator) {
            {
                state.onCircleLeave()
                navigator?.showToast({ it.getString(R.string.circle_notice_leave) }, true)
                navigator?.navController?.popBackStack<CircleHomeRoute>(inclusive = false)
            }
        }
        val onDismiss: () -> Unit = remember { { showLeaveDialog = false }}
        LeaveCircleDialog(
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }
}

@Composable
fun Member(
    item: MemberItem,
    showPicture: Boolean,
    modifier: Modifier,
    secondaryText: String?,
    onClick: (MemberItem) -> Unit,
    onLeave: () -> Unit,
) {
    // An item with no circleMember renders nothing, even though its type is ITEM.
    val circleMember = item.circleMember ?: return
    Row(
        modifier = modifier
            .clickable {
                // The whole item is passed up, and MemberList decides whether it can be opened.
                onClick(item)
            }
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When showPicture is false the renditions are swapped for null before preferEmpty. The
        // primary field doubles as the image's content description.
        CircleImage(
            rendition = (if (showPicture) circleMember.renditions else null).preferEmpty(),
            contentDescription = circleMember.primaryField.preferEmpty(),
        )
        // weight(1f) takes the width left over after the image, which pushes any leave icon to the
        // row's end.
        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = circleMember.primaryField.preferEmpty())
            secondaryText?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // The leave icon appears only on items flagged showLeaveIcon. Tapping it just raises the
        // parent's dialog flag.
        if (item.showLeaveIcon) {
            IconButton(onLeave) {
                Icon(
                    painter = painterResource(id = R.drawable.outline_logout_24),
                    contentDescription = stringResource(id = R.string.leave_circle)
                )
            }
        }
    }
}

@Composable
fun Header(
    item: MemberItem
) {
    // The header text comes from the item type's string resource, so each non-ITEM type maps to
    // one section title.
    PaddedSectionHeader(
        title = stringResource(item.type.stringId),
        modifier = Modifier,
    )
}

/**
 * Dialogs
 */
@Composable
fun LeaveCircleDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Confirm calls onDismiss before onConfirm, so the dialog flag is cleared before the circle is
    // left and the back stack is popped.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onConfirm()
                }
            ) {
                Text(stringResource(R.string.circle_notice_accept))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text(stringResource(id = R.string.cancel))
            }
        },
        title = { Text(stringResource(R.string.leave_circle)) },
        text = { Text(stringResource(R.string.circle_leave_message)) },
    )
}
