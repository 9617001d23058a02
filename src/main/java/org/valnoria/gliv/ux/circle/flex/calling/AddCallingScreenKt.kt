/*
 * Shows a selectable list of callings grouped under organizations, with an app bar that can switch
 * to a search field, and commits the chosen callings when the user leaves. The internal entry
 * takes a view model, passes its uiState to the private screen and hands the model to
 * NavigationHandler. Every piece of UI reads the state's flows with collectAsStateWithLifecycle
 * and sends taps back through the state's callbacks. Both exit paths first call state.onUp(), and
 * do their own work only when it returns false.
 */
package org.valnoria.gliv.ux.circle.flex.calling

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.BusyIndicator
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.scaffold.SearchAppBar
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

@Composable
internal fun AddCallingScreen(model: AddCallingViewModel = hiltViewModel()) {
    // Passing uiState rather than the model resolves to the private overload below, which holds
    // the layout.
    AddCallingScreen(model.uiState)
    NavigationHandler(model)
}

@Composable
private fun AddCallingScreen(state: AddCallingState) {
    // Because canSave is a delegated State, reading it inside the back lambda gets the value at
    // the moment the lambda runs, not the value at the time it was built.
    val canSave by state.canSaveFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val coroutineScope = rememberCoroutineScope()

    // Commits the selection (when there is one to save) before leaving the screen
    val onBack = {
        if (!state.onUp()) {
            // The commit runs in the screen's remembered coroutine scope, so it is tied to this
            // composition and is cancelled if the screen leaves it.
            coroutineScope.launch {
                // When there is nothing to save, no toast is shown and the coroutine goes straight
                // to popping the back stack.
                if (canSave) {
                    if (state.onTryCommit()) {
                        // A true result from onTryCommit means the add worked; a false result
                        // shows the general error toast on the next branch.
                        navigator?.showToast({ it.getString(R.string.circle_member_added) }, true)
                    } else {
                        navigator?.showToast({ it.getString(R.string.general_error) }, true)
                    }
                }
                // The pop comes after the commit finishes, so the screen closes whether the save
                // worked or failed.
                navigator?.popBackStack()
            }
        }
        Unit
    }

    // This is the discard path: the screen only closes from the confirm callback handed to the
    // dialog.
    val onCancel = {
        if (!state.onUp()) {
            state.onShowCancelDialog { navigator?.popBackStack() }
        }
    }

    // System back with unsaved changes asks before discarding them
    BackHandler(enabled = canSave, onBack = onCancel)

    // The top bar gets onBack, while system back is routed to onCancel by the BackHandler above.
    MainAppScaffold(
        topBar = { AppBar(state, onBack = onBack) },
        content = { padding ->
            AddCallingContents(state, Modifier.padding(padding))
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppBar(
    state: AddCallingState,
    onBack: () -> Unit,
) {
    val canSave by state.canSaveFlow.collectAsStateWithLifecycle()
    val searchText by state.searchTextFlow.collectAsStateWithLifecycle()
    val isSearchVisible by state.isSearchVisibleFlow.collectAsStateWithLifecycle()
    val activeEntity by state.activeEntityFlow.collectAsStateWithLifecycle()
    val selectedIds by state.selectedIdsFlow.collectAsStateWithLifecycle()
    // Only the size of the set is needed here, to build the title.
    val selectedCount = selectedIds.size

    // While search is visible it replaces the whole bar, and its back arrow only hides search; it
    // never navigates.
    if (isSearchVisible) {
        SearchAppBar(
            searchText = searchText,
            onChange = state.onSearchChange,
            onBack = { state.onShowSearch(false) },
        )
    } else {
        OurAppBar(
            title = {
                Text(
                    text = when {
                        // Title priority runs from top to bottom: with 3 ids selected the
                        // formatted count string wins over any name, and with 0 selected a
                        // non-blank active entity name is used before the default title.
                        selectedCount > 0 -> stringResource(R.string.circle_add_selected, selectedCount)
                        // The blank check just before the arrow means the name is non-null when
                        // this branch is taken.
                        activeEntity?.name.isNullOrBlank().not() -> activeEntity?.name!!
                        else -> stringResource(R.string.circle_add_calling)
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    // The check icon tells the user that tapping it will save, since onBack
                    // commits whenever canSave is true.
                    if (canSave) {
                        Icon(
                            Icons.Outlined.Check,
                            stringResource(R.string.action_save),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    } else {
                        Icon(
                            Icons.AutoMirrored.Outlined.ArrowBack,
                            stringResource(R.string.action_back_acc),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            },
            actions = {
                MenuIconButton(
                    imageVector = Icons.Outlined.Search,
                    contentDescriptionId = R.string.action_search,
                    onClick = { state.onShowSearch(true) },
                )
            },
        )
    }
}

@Composable
internal fun AddCallingContents(state: AddCallingState, modifier: Modifier) {
    val flexItems by state.flexItemsFlow.collectAsStateWithLifecycle()
    val selectedIds by state.selectedIdsFlow.collectAsStateWithLifecycle()

    // An empty list is shown as still loading, so a result with no items also shows the busy
    // indicator.
    if (flexItems.isEmpty()) {
        BusyIndicator(modifier = modifier)
    } else {

        LazyColumn(modifier = modifier) {
            // Items are placed by position, because no key is given.
            items(flexItems) { entity ->
                EntityCard(
                    entity = entity,
                    selectedIds = selectedIds,
                    modifier = Modifier.padding(vertical = 8.dp),
                    onClick = {
                        if (it is Calling) {
                            // A Calling toggles by its id, an Organization is passed whole, and
                            // any other entity type ignores the click.
                            state.onItemClick(it.id)
                        } else if (it is Organization) {
                            state.onOrganizationClick(it)
                        }
                    },
                    selectedCount = { organization ->
                        state.onCountSelected(organization, selectedIds)
                    }
                )
            }
        }
    }
}

/**
 * Chooses the card from the entity's runtime type: Organization and Calling get interactive cards,
 * and anything else falls through to a plain header. The organization's badge count is worked out
 * here through the selectedCount callback.
 */
@Composable
internal fun EntityCard(
    entity: Entity,
    selectedIds: Set<Any>,
    modifier: Modifier = Modifier,
    onClick: (Entity) -> Unit,
    selectedCount: (Organization) -> Int,
) {
    when (entity) {
        is Organization -> OrganizationCard(
            organization = entity,
            modifier = modifier,
            selectedCount = selectedCount(entity),
            onClick = onClick,
        )
        is Calling -> CallingCard(
            calling = entity,
            modifier = modifier,
            selectedIds = selectedIds,
            onClick = onClick
        )

        else -> HeaderCard(entity, modifier)
    }
}

/**
 * Headers show only the entity's name in small text, with no click handling.
 */
@Composable
internal fun HeaderCard(entity: Entity, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.padding(start = 8.dp, top = 8.dp, end = 16.dp),
        text = entity.name,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
internal fun CallingCard(
    calling: Calling,
    selectedIds: Set<Any>,
    modifier: Modifier = Modifier,
    onClick: (Calling) -> Unit,
) {
    // Selection is set membership on the id, so two callings that share an id show the same state.
    val isSelected = calling.id in selectedIds
    val enabled = calling.enabled
    val trailingIcon = if (isSelected) Icons.Filled.CheckCircle else Icons.Outlined.Circle

    // Clickable and alpha come before the caller's modifier, so the padding passed in stays inside
    // the tap area; a disabled calling ignores taps and draws at half opacity.
    ListItem(
        headlineContent = { Text(calling.name) },
        supportingContent = { Text(calling.organizationName) },
        modifier = Modifier
            .clickable(enabled) { onClick(calling) }
            .alpha(if (enabled) 1f else 0.5f)
            .then(modifier),
        trailingContent = {
            Icon(
                imageVector = trailingIcon,
                tint = if (isSelected) MaterialTheme.colorScheme.primary else LocalContentColor.current,
                contentDescription = calling.name,
            )
        },
    )
}

@Composable
internal fun OrganizationCard(
    organization: Organization,
    selectedCount: Int,
    modifier: Modifier = Modifier,
    onClick: (Organization) -> Unit,
) {
    // Organization rows are always clickable, unlike callings, which honour their enabled flag.
    ListItem(
        headlineContent = { Text(organization.name) },
        modifier = Modifier
            .clickable { onClick(organization) }
            .then(modifier),
        trailingContent = if (selectedCount <= 0) null else {
            {
                // The badge appears only for positive counts: a count of 2 draws a 20dp
                // primary-coloured circle with "2" in onPrimary, while 0 or less leaves the
                // trailing slot empty.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = selectedCount.toString(),
                        color = MaterialTheme.colorScheme.onPrimary,
                    )
                }
            }
        }
    )
}
