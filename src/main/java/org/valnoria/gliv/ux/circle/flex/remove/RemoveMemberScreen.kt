/*
 * Renders a screen for choosing circle members to remove, with separate person and calling tabs.
 * The Hilt entry point hands the view model's uiState to a stateless overload and also installs
 * NavigationHandler with the view model. The stateless screen collects the selected ids and
 * canSave flows to drive the app bar title and its remove and back actions. Both actions go
 * through dialogs on the state: remove runs the suspend commit and then toasts and pops, while
 * back asks for confirmation only when there is something to save. Below the bar, a saveable tab
 * choice picks between the person and calling item flows, and each item is drawn as a clickable
 * card with a selection icon.
 */
package org.valnoria.gliv.ux.circle.flex.remove

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.MenuTextButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.flex.person.NameDetail
import org.valnoria.gliv.ux.circle.flex.person.ProfilePicture
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

@Composable
fun RemoveMemberScreen(
    model: RemoveMemberViewModel = hiltViewModel()
) {
    // All rendering lives in the overload that takes the state, so the view model supplies only
    // its uiState here.
    RemoveMemberScreen(state = model.uiState)

    NavigationHandler(model)
}

@Composable
fun RemoveMemberScreen(
    state: RemoveMemberState
) {
    // The navigator may be null, and every navigation call below uses a safe call, so with no
    // navigator provided toasts and back navigation do nothing.
    val navigator: Navigator? = LocalNavigator.current
    val selectedIds by state.selectedIdsFlow.collectAsStateWithLifecycle()
    // The count feeds the formatted title string; with three ids selected, the format argument is
    // 3.
    val selectedCount = selectedIds.size
    val canSave by state.canSaveFlow.collectAsStateWithLifecycle()
    // This scope belongs to the composition, so a commit launched from it is cancelled if the
    // screen leaves composition before it finishes.
    val scope = rememberCoroutineScope()

    MainAppScaffold(
        topBar = {
            AppBar(
                title = stringResource(R.string.circle_add_selected, selectedCount),
                canRemove = canSave,
                onRemove = {
                    state.onShowRemoveDialog {
                        // The commit sits in the lambda handed to onShowRemoveDialog, so it runs
                        // only when the state invokes that lambda. The commit is a suspend call,
                        // so it needs a coroutine.
                        scope.launch {
                            val success = state.onTryCommit()
                            if (success) {
                                navigator?.showToast({ it.getString(R.string.circle_member_removed) }, true)
                            } else {
                                navigator?.showToast(
                                    { it.getString(R.string.activity_error) }, true)
                            }
                            // Back navigation follows either toast, so the screen closes whether
                            // the commit succeeded or failed.
                            navigator?.popBackStack()
                        }
                    }
                },
                onBack = {
                    if (canSave) {
                        // A cancel confirmation appears only while canSave is true; with nothing
                        // to save, the next branch pops at once.
                        state.onShowCancelDialog {
                            navigator?.popBackStack()
                        }
                    } else {
                        navigator?.popBackStack()
                    }
                }
            )
        },
    ) { padding ->
        RemoveMemberContent(
            state = state,
            modifier = Modifier.padding(padding)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    title: String,
    canRemove: Boolean,
    onRemove: () -> Unit,
    onBack: () -> Unit
) {
    // BackHandler sends system back presses through the same onBack as the close icon, so both
    // paths get the same confirmation logic.
    BackHandler(onBack = onBack)
    OurAppBar(
        title = { Text(text = title, overflow = TextOverflow.Ellipsis, maxLines = 1) },
        navigationIcon = {
            MenuIconButton(
                imageVector = Icons.Outlined.Close,
                contentDescriptionId = R.string.action_cancel,
                onClick = onBack
            )
        },
        actions = {
            MenuTextButton(
                titleId = R.string.circle_member_remove,
                enabled = canRemove,
                onClick = onRemove
            )
        }
    )
}

@Composable
fun RemoveMemberContent(
    state: RemoveMemberState,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the chosen tab across configuration changes and process recreation,
    // starting on PERSON.
    var flexibleMemberTab by rememberSaveable { mutableStateOf(FlexibleMemberTab.PERSON) }

    RemoveMemberTabs(
        state = state,
        selectedTab = flexibleMemberTab,
        modifier = modifier,
        onTabChanged = { flexibleMemberTab = it }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoveMemberTabs(
    state: RemoveMemberState,
    selectedTab: FlexibleMemberTab,
    modifier: Modifier = Modifier,
    onTabChanged: (FlexibleMemberTab) -> Unit
) {
    val addedPersonByAdminText = stringResource(R.string.circle_member_added_by_administrator)
    // The localized text is resolved here and handed into the state, and this repeats on every
    // recomposition of the tabs.
    state.setAddedByAdministrator(addedPersonByAdminText)
    val persons by state.addedPersonsFlow.collectAsStateWithLifecycle()
    val callings by state.addedCallingsFlow.collectAsStateWithLifecycle()

    Column(modifier = modifier) {
        // The tab row index is the enum ordinal, and the tabs are emitted in entries order. This
        // keeps the highlighted index and the rendered tabs aligned.
        PrimaryTabRow(selectedTabIndex = selectedTab.ordinal, containerColor = MaterialTheme.colorScheme.surface) {
            FlexibleMemberTab.entries.forEach { tab ->
                Tab(
                    selected = selectedTab == tab,
                    onClick = { onTabChanged(tab) },
                    content = {
                        Text(
                            text = stringResource(tab.titleId),
                            modifier = Modifier.padding(12.dp),
                            color = if (selectedTab == tab) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                )
            }
        }

        // Every tab other than PERSON shows the callings list, and both lists share the same click
        // handler.
        when (selectedTab) {
            FlexibleMemberTab.PERSON -> RemoveMemberTabContent(
                list = persons,
                tab = selectedTab,
                onClick = state.onItemClick
            )
            else -> RemoveMemberTabContent(
                list = callings,
                tab = selectedTab,
                onClick = state.onItemClick
            )
        }
    }
}

@Composable
fun RemoveMemberTabContent(
    list: List<RemoveMemberItem>,
    tab: FlexibleMemberTab,
    modifier: Modifier = Modifier,
    onClick: (RemoveMemberItem) -> Unit,
) {
    val listState = rememberLazyListState()

    // An empty list shows a message chosen by tab instead of the list; the caller's modifier is
    // applied only in this branch.
    if (list.isEmpty()) {
        Text(
            text = when (tab) {
                FlexibleMemberTab.PERSON -> stringResource(R.string.circle_flexible_member_person_empty_state)
                else -> stringResource(R.string.circle_flexible_member_calling_empty_state)
            },
            modifier = modifier.padding(16.dp),
        )
    } else {
        LazyColumn(state = listState) {
            // Items are addressed by index with no keys, so item identity follows list position.
            items(list.size) { index ->
                val item = list[index]
                MemberCard(item, Modifier.padding(8.dp), onClick)
            }
            // A trailing spacer after the last card gives the list extra bottom scroll room.
            item { Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin))) }
        }
    }
}

@Composable
fun MemberCard(
    item: RemoveMemberItem,
    modifier: Modifier = Modifier,
    onClick: (RemoveMemberItem) -> Unit
) {
    // clickable comes before the caller's modifier, so the 8dp padding passed from the list lies
    // inside the touch area. Disabled items ignore clicks.
    Row(
        modifier = Modifier
            .clickable(enabled = item.enabled, onClick = { onClick(item) })
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfilePicture(
            renditions = item.renditions.preferEmpty(),
            modifier = Modifier.size(40.dp)
        )
        // weight(1f) gives the name all remaining width, which pushes the selection icon to the
        // end of the row.
        NameDetail(
            name = item.primaryText,
            calling = item.secondaryText,
            modifier = Modifier.weight(1f)
        )
        MemberSelected(
            item = item,
            modifier = Modifier.size(20.dp)
        )
    }
}

@Composable
fun MemberSelected(
    item: RemoveMemberItem,
    modifier: Modifier = Modifier
) {
    // A disabled item shows a filled check even when not selected, drawn with 25% alpha. For
    // example, an enabled unselected item gets an outlined circle in full primary, while a
    // disabled one gets a faded check.
    val icon = if (item.selected || !item.enabled) Icons.Filled.CheckCircle else Icons.Outlined.Circle
    val tint = if (item.enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primary.copy(alpha = 0.25f)
    Icon(imageVector = icon, contentDescription = stringResource(R.string.action_select),  modifier = modifier, tint = tint)
}
