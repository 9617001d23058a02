/*
 * Renders a circle's member screen in Compose: an app bar with a back arrow, a lazy list of
 * section headers and member rows, and an optional multi-action floating button. MembersPage and
 * MemberList collect the view model's title, FAB visibility and member flows. User actions either
 * navigate through LocalNavigator or flip remembered local flags. Each flag is passed as a Hoisted
 * value to a dialog that shows only while the flag is true and clears it through onAction. Leaving
 * the circle reaches the view model only through the confirmation dialog's confirm button.
 */
package org.valnoria.gliv.ux.circle.member

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Logout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.MemberItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.multifab.MultiFabItem
import org.valnoria.gliv.ui.compose.multifab.MultiFabState
import org.valnoria.gliv.ui.compose.multifab.MultiFloatingActionButton
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.hoist

@Composable
fun MembersPage(model: MembersViewModel) {
    val title by model.titleFlow.collectAsState()
    val showFab by model.showFabFlow.collectAsState()

    // The FAB's expanded state lives only in this composition; each of the three branches below
    // sets it back to COLLAPSED, so the menu closes after any choice.
    var fabState by remember { mutableStateOf(MultiFabState.COLLAPSED) }
    // Becomes true when removal is requested but the view model reports no flexible members; it
    // drives NoMembersToRemoveDialog at the end of this function.
    var showNoMembersToRemove by remember { mutableStateOf(false) }
    // The navigator can be null, and every navigation call uses a null-safe call, so with no
    // navigator the actions do nothing.
    val navigator = LocalNavigator.current

    Scaffold(
        topBar = {
            AppBar(title)
        },
        floatingActionButton = {
            if (showFab) {
                // Builds one menu entry per FabItem constant, in declaration order; each entry
                // keeps its constant as model so the click handler can branch on it.
                val fabItems = FabItem.values().map { fabItem ->
                    MultiFabItem(
                        model = fabItem,
                        icon = painterResource(fabItem.drawableId),
                        text = stringResource(fabItem.labelId)
                    )
                }
                MultiFloatingActionButton(
                    items = fabItems,
                    fabState = fabState,
                    editIcon = painterResource(id = R.drawable.ic_outline_edit_24),
                    closeIcon = painterResource(id = R.drawable.ic_close_24),
                    onStateChanged = { fabState = it }
                ) { item ->
                    when (item.model) {
                        FabItem.ADD_PERSON -> {
                            // The circle id is passed to the generated direction as a string
                            // argument.
                            navigator?.navigateSafely(MembersComposeDirections.actionAddPerson(model.circleId.toString()))
                            fabState = MultiFabState.COLLAPSED
                        }

                        FabItem.ADD_CALLING -> {
                            navigator?.navigateSafely(MembersComposeDirections.actionAddCalling(model.circleId.toString()))
                            fabState = MultiFabState.COLLAPSED
                        }

                        FabItem.REMOVE_MEMBER -> {
                            // Opens the deep-linked removal screen only when the view model
                            // reports removable members; otherwise it shows an explanatory dialog
                            // instead of navigating.
                            if (model.hasFlexibleMembers()) {
                                navigator?.also { it.navigateSafely(it.deepLinks.circleMemberRemove(model.circleId)) }
                            } else {
                                showNoMembersToRemove = true
                            }
                            fabState = MultiFabState.COLLAPSED
                        }
                    }
                }
            }
        },
        content = {
            MemberList(model)
        }
    )

    // hoist pairs the current flag with a reset action; the dialog calls that action when closed,
    // which sets the flag to false and removes the dialog on the next recomposition.
    NoMembersToRemoveDialog(hoist(start = showNoMembersToRemove, action = { showNoMembersToRemove = false }))
}

@Composable
private fun AppBar(title: String) {
    val navigator = LocalNavigator.current
    // The back arrow pops the navigator's back stack and has no content description.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(
                onClick = { navigator?.popBackStack() },
                content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
            )
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground
    )
}

@Composable
private fun MemberList(model: MembersViewModel) {
    // Each emission of membersFlow recomposes the list below.
    val members by model.membersFlow.collectAsState()

    // A single full-width modifier is shared by every header and member row.
    val modifier = Modifier.fillMaxWidth()

    var showLeaveDialog by remember { mutableStateOf(false) }
    val navigator = LocalNavigator.current

    LazyColumn(Modifier.fillMaxSize()) {
        val memberCount = members.size
        // Rows are addressed by index, and each item's type picks the row layout: ITEM becomes a
        // member row and every other type becomes a section header.
        items(memberCount) { index ->
            val member = members[index]
            when (member.type) {
                // The tap action returns early when the view model denies viewing, and it does not
                // navigate when circleMember or userId is null. The caption is null when there is
                // no circleMember or the formatted field is blank, so the row then shows no second
                // line.
                MemberItem.Type.ITEM -> Member(
                    item = hoist(member) { item ->
                        if (!model.canViewMember(item.circleMember)) return@hoist
                        item.circleMember?.userId?.toString()?.also {
                            navigator?.navigateSafely(
                                MembersComposeDirections.actionMemberProfile(
                                    userId = it,
                                    logicalName = model.logicalName
                                )
                            )
                        }
                    },
                    canViewPicture = model.canSeePicture(member),
                    modifier = modifier,
                    caption = member.circleMember?.let { model.formatSecondaryField(it) }?.takeIf { it.isNotBlank() },
                    onLeaveClick = { showLeaveDialog = true }
                )
                else -> Header(member, modifier)
            }
        }

        // Adds 85 dp of empty space after the last entry, so the list can scroll beyond its final
        // row.
        item {
            Spacer(Modifier.height(85.dp))
        }
    }

    // The confirm button clears the flag and then calls circleLeave; dismissing or cancelling only
    // clears the flag.
    LeaveCircleDialog(hoist(start = showLeaveDialog, action = { showLeaveDialog = false }), onConfirm = { model.circleLeave() })
}

@Composable
fun Header(item: MemberItem, modifier: Modifier = Modifier) {
    // The header text comes from the string resource tied to the item's type.
    PaddedSectionHeader(stringResource(item.type.stringId), modifier = modifier)
}

@Composable
fun Member(
    item: Hoisted<MemberItem>,
    canViewPicture: Boolean,
    modifier: Modifier = Modifier,
    caption: String? = null,
    onLeaveClick: () -> Unit
) {
    // Items without a circleMember compose nothing, so such a row takes no space.
    val member = item.value.circleMember ?: return
    // The whole row is clickable and forwards to the hoisted action, which means the navigation
    // rules live in the caller, not here.
    Row(
        modifier = modifier
            .clickable(onClick = item::onAction)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the picture may be shown, the member's renditions are loaded, with the placeholder
        // drawable shown while loading and on error. Otherwise only the placeholder drawable is
        // loaded.
        val painter = if (canViewPicture) {
            rememberImagePainter(
                data = ImageRenditions(member.renditions),
                imageLoader = LocalImageLoader.current,
                builder = {
                    placeholder(R.drawable.profile_missing)
                    error(R.drawable.profile_missing)
                }
            )
        } else {
            rememberImagePainter(
                data = R.drawable.profile_missing,
                imageLoader = LocalImageLoader.current
            )
        }

        // The avatar is a fixed 40 dp square clipped to a circle, and Crop fills the circle at the
        // cost of trimming the image edges.
        Image(
            painter = painter,
            contentDescription = member.primaryField,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        // weight(1F) gives the text column all remaining width, which pushes the optional leave
        // icon to the row's end.
        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1F)
        ) {
            Text(text = member.primaryField)
            if (caption != null) {
                Text(
                    caption,
                    color = LocalAppColors.current.glivTextColorSecondary,
                    style = MaterialTheme.typography.caption
                )
            }
        }

        // Only items flagged with showLeaveIcon get the icon, and it opens the dialog through
        // onLeaveClick instead of leaving the circle directly.
        if (item.value.showLeaveIcon) {
            IconButton(
                onClick = onLeaveClick,
                content = { Icon(imageVector = Icons.Filled.Logout, contentDescription = null) },
            )
        }
    }
}

@Composable
private fun LeaveCircleDialog(show: Hoisted<Boolean>, onConfirm: () -> Unit) {
    // Nothing is composed while the flag is false.
    if (!show.value) return

    // Confirm calls show.onAction before onConfirm, so the dialog is cleared even if leaving
    // fails. Outside taps and Cancel only reset the flag.
    AlertDialog(
        onDismissRequest = show::onAction,
        confirmButton = {
            TextButton(
                onClick = {
                    show.onAction()
                    onConfirm()
                },
                content = { Text(stringResource(R.string.leave_circle_button)) },
            )
        },
        dismissButton = {
            TextButton(
                onClick = show::onAction,
                content = { Text(stringResource(R.string.cancel)) },
            )
        },
        title = { Text(stringResource(R.string.leave_circle_title)) },
        text = { Text(stringResource(R.string.leave_circle_message)) },
    )
}

@Composable
private fun NoMembersToRemoveDialog(show: Hoisted<Boolean>) {
    // As with the leave dialog, nothing is composed while the flag is false.
    if (!show.value) return

    // The dialog is informational only: its single button and an outside tap both just clear the
    // flag.
    AlertDialog(
        onDismissRequest = show::onAction,
        confirmButton = {
            TextButton(
                onClick = show::onAction,
                content = { Text(stringResource(R.string.close)) },
            )
        },
        title = { Text(stringResource(R.string.no_members_to_remove_title)) },
        text = { Text(stringResource(R.string.no_members_to_remove_message)) },
    )
}
