/*
 * Shows a searchable list of people, grouped under section headers, and lets the user select some
 * of them and save that selection. The view model's AddPersonState is the single source of data:
 * the screen collects its flows for search text, selected ids, save availability and members, and
 * sends row clicks and search edits back through its callbacks. AppBar switches between a search
 * bar and a default bar whose navigation icon either saves or goes back. Saving runs onTryCommit
 * in a coroutine, shows a toast with the outcome and then pops the back stack; backing out with a
 * pending selection asks the state to confirm first.
 */
package org.valnoria.gliv.ux.circle.flex.person

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.BusyIndicator
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.scaffold.SearchAppBar
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.flex.PersonItem
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions

@Composable
fun AddPersonScreen(
    model: AddPersonViewModel = hiltViewModel()
) {
    // Everything below this call depends only on AddPersonState, not on the view model itself.
    AddPersonScreen(model.uiState)

    NavigationHandler(model)
}

@Composable
fun AddPersonScreen(
    state: AddPersonState,
) {
    val navigator = LocalNavigator.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // recomposes whenever a new value arrives.
    val searchText by state.searchTextFlow.collectAsStateWithLifecycle()
    val selectedIds by state.selectedIdsFlow.collectAsStateWithLifecycle()
    val canSave by state.canSaveFlow.collectAsStateWithLifecycle()
    // This scope is tied to the composition, so a save still in progress is cancelled if the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    MainAppScaffold(
        topBar = {
            val title = if (selectedIds.isEmpty()) {
                stringResource(R.string.circle_add_person)
            } else {
                stringResource(R.string.circle_add_selected, selectedIds.size)
            }

            AppBar(
                title = title,
                searchText = searchText,
                canSave = canSave,
                onSearchChange = state.onSearchChange,
                // Commits the selection when there is one, reports the outcome, then leaves the screen
                onSave = { scope.launch {
                    // When canSave is false the navigation icon shows a back arrow, so the same
                    // onSave handler simply pops the screen without committing.
                    if (canSave) {
                        // onTryCommit is awaited inside the coroutine, so the toast and the pop
                        // below run only after the commit returns true or false.
                        if (state.onTryCommit()) {
                            navigator?.showToast({ it.getString(R.string.circle_member_added) }, true)
                        } else {
                            navigator?.showToast({ it.getString(R.string.general_error) }, true)
                        }
                    }
                    // The screen is popped whether the commit succeeded or failed; failure is
                    // reported only through the error toast.
                    navigator?.popBackStack()
                } },
                onBack = {
                    if (canSave) {
                        // Leaving is passed in as a callback, so the pop happens only if the state
                        // runs it, for example once the user confirms the cancel.
                        state.showCancelDialog {
                            navigator?.popBackStack()
                        }
                    } else {
                        navigator?.popBackStack()
                    }
                }
            )
        },
    ) { padding ->
        AddPersonContent(
            state = state,
            modifier = Modifier
                .padding(padding)
                .padding(10.dp),
            isSelected = { state.isSelected(it) },
            onClick = { state.onItemClick(it.userId) },
        )
    }
}

@Composable
fun AppBar(
    title: String,
    searchText: String,
    canSave: Boolean,
    onSearchChange: (String) -> Unit,
    onSave: () -> Unit,
    onBack: () -> Unit
) {
    // Held with remember rather than rememberSaveable, so search mode resets to false when the
    // composable is recreated, for example after a configuration change.
    var isSearching by remember { mutableStateOf(false) }

    if (isSearching) {
        // The search bar's back arrow only leaves search mode; the search text stays in the state
        // and keeps filtering the list.
        SearchAppBar(
            searchText = searchText,
            onChange = onSearchChange,
            onBack = { isSearching = false }
        )
    } else {
        DefaultAppBar(
            title = title,
            canSave = canSave,
            onSave = onSave,
            onBack = onBack,
            onSearch = { isSearching = true },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultAppBar(
    title: String,
    canSave: Boolean,
    onSave: () -> Unit,
    onBack: () -> Unit,
    onSearch: () -> Unit,
) {
    // Registered only while the default bar is shown, so the system back button follows the same
    // confirm-or-pop path as onBack.
    BackHandler { onBack() }
    OurAppBar(
        title = {
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
        },
        navigationIcon = {
            IconButton(
                onClick = onSave
            ) {
                // The navigation icon is always wired to onSave; only its look changes, a check
                // mark when there is something to save and a back arrow otherwise.
                if (canSave)
                    Icon(
                        imageVector = Icons.Outlined.Check,
                        contentDescription = stringResource(R.string.action_save),
                        tint = MaterialTheme.colorScheme.primary
                    )
                else {
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                        contentDescription = stringResource(R.string.action_back_acc),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        },
        actions = {
            MenuIconButton(
                imageVector = Icons.Filled.Search,
                contentDescriptionId = R.string.circles_activities_search_acc,
                onClick = onSearch,
            )
        },
    )
}

@Composable
fun AddPersonContent(
    state: AddPersonState,
    modifier: Modifier,
    isSelected: (PersonItem) -> Boolean,
    onClick: (PersonItem) -> Unit,
) {

    val listState = rememberLazyListState()
    val members by state.membersFlow.collectAsStateWithLifecycle()
    val searchText by state.searchTextFlow.collectAsStateWithLifecycle()
    // An empty list with no search text is treated as still loading; an empty list with search
    // text shows an empty list instead of the spinner.
    if (members.isEmpty() && searchText.isEmpty()) {
        BusyIndicator(modifier = modifier)
    } else {

        LazyColumn(
            modifier = modifier.padding(top = 8.dp),
            state = listState,
        ) {

            // Rows are addressed by index with no stable keys, so header and person rows are
            // recomposed by position when the list changes.
            items(members.size) {
                val item = members[it]

                // Each entry is drawn as either a section header or a selectable person row,
                // depending on its type.
                when (item.type) {
                    PersonItem.Type.HEADER -> PaddedSectionHeader(item.name)
                    PersonItem.Type.PERSON -> MemberCard(item, isSelected, Modifier.padding(8.dp), onClick)
                }
            }

            item {
                // Adds 100dp of scrollable space after the last row.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }
    }
}

@Composable
fun MemberCard(item: PersonItem, isSelected: (PersonItem) -> Boolean, modifier: Modifier, onClick: (PersonItem) -> Unit) {
    // clickable comes before the caller's modifier, so the 8dp padding passed in is part of the
    // touch area; rows whose item is not enabled ignore taps.
    Row(
        modifier = Modifier
            .clickable(enabled = item.enabled) { onClick(item) }
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProfilePicture(item.renditions.preferEmpty(), Modifier.size(40.dp))
        // weight(1f) gives the name column all remaining width, so the 40dp picture and the 20dp
        // selection icon keep their fixed sizes.
        NameDetail(item.name, item.calling, Modifier.weight(1f))
        ProfileSelected(item, isSelected = isSelected, Modifier.size(20.dp))
    }
}

@Composable
fun NameDetail(name: String, calling: String?, modifier: Modifier) {
    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(name.preferEmpty())
        // isNullOrBlank lets the compiler smart-cast calling to a non-null String, and a blank
        // calling is hidden rather than shown as an empty line.
        if (!calling.isNullOrBlank()) {
            Text(
                calling,
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun ProfilePicture(renditions: String, modifier: Modifier) {
    // The same profile_missing drawable is used while loading and on failure, and the loaded image
    // is cropped to a circle.
    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(ImageRenditions(renditions))
                .transformations(CircleCropTransformation())
                .placeholder(R.drawable.profile_missing)
                .error(R.drawable.profile_missing)
                .build()
        ),
        contentDescription = stringResource(R.string.settings_info_picture_acc),
        modifier = modifier
    )
}

@Composable
fun ProfileSelected(item: PersonItem, isSelected: (PersonItem) -> Boolean, modifier: Modifier) {
    val selected = isSelected(item)
    val enabled = item.enabled
    // Disabled items always show a filled check at 25% alpha whatever isSelected returns; enabled
    // items show a filled check when selected and an empty circle when not, both in full primary
    // color.
    Icon(
        imageVector = if (selected || !enabled) Icons.Filled.CheckCircle else Icons.Outlined.Circle,
        contentDescription = stringResource(R.string.action_select),
        modifier = modifier,
        tint = if (enabled)
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.primary.copy(alpha = 0.25f)
    )
}
