/*
 * Shows a screen where the user ticks circles in a scrollable list, backed by a SelectCirclesState
 * taken from SelectCirclesViewModel. SelectCirclesScreen builds that state once, puts AppBar and
 * SelectCirclesPanel in the main scaffold, and gives the view model the current Context while the
 * screen is composed. The composables collect the state's flows: an empty-state value wraps the
 * list, the item list drives the rows, and the search text feeds the search bar. Row taps and
 * query edits go back through state callbacks, so the UI itself only tracks whether search mode is
 * open.
 */
package org.valnoria.gliv.ux.circle.share

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.CheckBoxOutlineBlank
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.scaffold.SearchAppBar
import org.valnoria.gliv.ux.circle.list.CircleCircle
import org.valnoria.gliv.ux.circle.home.CirclesDefaults
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.liv.R

@Composable
fun SelectCirclesPanel(
    state: SelectCirclesState,
    modifier: Modifier,
) {
    // Collected with lifecycle awareness, so updates stop while the screen is below the started
    // state; EmptyStateLayout decides from this value whether the list content is shown.
    val emptyState by state.emptyStateFlow.collectAsStateWithLifecycle()
    EmptyStateLayout(
        emptyState,
        modifier = modifier,
    ) {
        SelectCirclesSection(state, modifier = modifier)
    }
}

@Composable
fun SelectCirclesSection(
    state: SelectCirclesState,
    modifier: Modifier,
) {
    val circleItems: List<CircleItem> by state.circleItemsFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Items render in the order the flow emits them. ITEM entries become checkbox rows, the
        // two header types become section headers, and any other type draws nothing. Every entry
        // is composed at once, since this is a plain scrolling Column rather than a lazy list.
        circleItems.forEach { item ->
            when (item.type) {
                CircleItem.Type.ITEM -> CircleSelector(
                    item = item,
                    modifier = Modifier.padding(8.dp),
                    onToggle = state.onToggleCircle,
                )

                CircleItem.Type.HEADER,
                CircleItem.Type.SHARE_WITH_HEADER,
                -> PaddedSectionHeader(item.header)

                else -> {}
            }
        }

        // Adds a fixed margin after the last entry, inside the scrolled area.
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}

@Composable
fun CircleSelector(
    item: CircleItem,
    modifier: Modifier,
    onToggle: (CircleItem) -> Unit,
) {
    // The icon mirrors item.selected only; a tap does not flip it here, so the change appears once
    // the state emits an updated item.
    val checkImage = if (item.selected) Icons.Filled.CheckBox else Icons.Outlined.CheckBoxOutlineBlank
    ListItem(
        headlineContent = {
            Text(
                text = item.circleSummary?.name.preferEmpty(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        leadingContent = {
            CircleCircle(
                name = item.circleSummary?.iconName,
                modifier = Modifier.Companion.size(CirclesDefaults.circleSize),
            )
        },
        trailingContent = {
            Icon(
                imageVector = checkImage,
                contentDescription = stringResource(R.string.circle_share_checkbox_acc),
                tint = MaterialTheme.colorScheme.primary,
            )
        },
        modifier = Modifier.clickable {
            // Clickable comes before the caller's modifier in the chain, so the padding passed in
            // lies inside the tappable area.
            onToggle(item)
        }.then(modifier),
    )
}

@Composable
fun SelectCirclesScreen(
    model: SelectCirclesViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered per view model so recomposition reuses one state object; includeUnitCircles is
    // fixed to true for this screen.
    val state = remember(model) { model.uiState(includeUnitCircles = true) }

    MainAppScaffold(
        topBar = { AppBar(state, onBack) },
    ) { padding ->
        SelectCirclesPanel(
            state = state,
            modifier = Modifier.padding(padding),
        )
    }

    // Keyed on the model, so the context is set again only if a different view model is supplied.
    LaunchedEffect(model) { model.contextHolder.set(context) }
    // Keyed on Unit, so the holder is reset once, when the screen leaves composition, not on each
    // recomposition.
    DisposableEffect(Unit) { onDispose { model.contextHolder.reset() } }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    state: SelectCirclesState,
    onBack: () -> Unit,
) {
    // Held with remember, not rememberSaveable, so search mode closes after a configuration change
    // while the query in the state may remain.
    var isSearchingCircles by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val searchText by state.searchTextFlow.collectAsStateWithLifecycle()
    if (isSearchingCircles) {
        // Each keystroke goes straight to state.onSearch, so filtering follows typing; the search
        // action only hides the keyboard.
        SearchAppBar(
            searchText = searchText,
            onChange = { query -> state.onSearch(query) },
            onSearch = {
                keyboardController?.hide()
            },
            onBack = {
                state.onSearch("")
                isSearchingCircles = false
            },
        )
    } else {
        OurAppBar(
            { Text(stringResource(R.string.circle_share_title)) },
            navigationIcon = { MenuIconBack(onClick = onBack) },
            actions = {
                MenuIconButton(
                    imageVector = Icons.Filled.Search,
                    contentDescriptionId = R.string.circle_share_search_hint,
                    onClick = { isSearchingCircles = true },
                )
            },
        )
    }
}
