/*
 * Shows the discover filter settings, or a tag search screen in their place when the view model's
 * searchMode flow is true. The settings page reads flows and callbacks from the model's
 * filterState. Two radio rows choose between all content and the user's interests. Only the
 * interests choice shows the selected and suggested tag chips. An area-of-growth section has a
 * header action that sets or clears the areas together. Leaving through the app bar or the system
 * back gesture launches commitAndPopBackStack in a coroutine.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.discover.filter.search.TagsSearchScreen
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R.string as STRINGS

@Composable
internal fun DiscoverFilterScreen(
    model: DiscoverFilterViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current
    // The scope is tied to this composition, so a commit still running is cancelled if the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    val searchMode by model.searchMode.collectAsStateWithLifecycle()

    // The search screen gets the same model instance, so tags chosen there live in the state this
    // page reads once searchMode turns false again.
    if (searchMode) {
        TagsSearchScreen(model = model)
    } else {
        MainAppScaffold(
            topBar = {
                // The filters are saved before the screen is left.
                AppBar { scope.launch { commitAndPopBackStack(model, navigator) } }
            },
            content = { paddingValues ->
                DiscoverSettingsContent(state = model.filterState, modifier = Modifier.padding(paddingValues))
            },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppBar(onBack: () -> Unit) {
    // Allow gestures
    BackHandler(onBack = onBack)

    // The title is held to one line and cut with an ellipsis, so a long translation cannot grow
    // the bar.
    OurAppBar(
        title = { Text(text = stringResource(STRINGS.discover_filter_discover_settings), maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = { MenuIconBack(onClick = onBack) },
    )
}

@Composable
internal fun DiscoverSettingsContent(
    state: DiscoverFilterState,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The callbacks are taken from the state here and passed on separately, so
        // CollectionSettings calls them without reaching into the state for them.
        CollectionSettings(state, onCollectionsTapped = state.onCollectionsTapped, onToggle = state.onToggle)
        FilterByAreaOfGrowth(state)
    }
}

@Composable
internal fun CollectionSettings(
    state: DiscoverFilterState,
    modifier: Modifier = Modifier,
    onCollectionsTapped: (Boolean) -> Unit,
    onToggle: (TagItem) -> Unit,
) {
    // Each flow is collected with the lifecycle, so collection pauses while the screen is below
    // the started state.
    val allContent by state.allContentFlow.collectAsStateWithLifecycle()
    val myInterestsSelectedTags by state.selectedTagsLocalFlow.collectAsStateWithLifecycle()
    val suggestedTags by state.suggestedTagsLocalFlow.collectAsStateWithLifecycle()

    PaddedSectionHeader(
        title = stringResource(STRINGS.feed_prefs_page_title),
        modifier = modifier,
    )
    // The rows set and clear all content and show opposite selection from allContent, so exactly
    // one radio is on at any time.
    CollectionSettingsContent(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        text = stringResource(STRINGS.discover_filter_all_content),
        selected = allContent,
        onClick = { onCollectionsTapped(true) },
    )
    CollectionSettingsContent(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        text = stringResource(STRINGS.feed_prefs_section_my_interests),
        selected = !allContent,
        onClick = { onCollectionsTapped(false) },
    )

    // Tag sections exist only in interests mode. With allContent false, the selected chips, the
    // suggested header and the suggested chips appear in that order. With it true, only the two
    // radio rows show.
    if (!allContent) {
        SelectedSection(myInterestsSelectedTags, onToggle = onToggle, onSearchEnter = state.onSearchEnter)

        PaddedSectionHeader(
            title = stringResource(STRINGS.feed_prefs_section_suggested)
        )
        SuggestedSection(suggestedTags, onToggle = onToggle)
    }
}

@Composable
internal fun CollectionSettingsContent(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The click handler is applied before the caller's modifier, so the padding lies inside the
    // tap area. With the 10dp vertical padding from the caller, the row is 24dp of content plus
    // 20dp, 44dp in all, and every part of it is tappable.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .then(modifier)
            .fillMaxWidth()
            .height(24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(modifier = Modifier.weight(1f), text = text)
        // The radio uses the same onClick as the row, so a tap on either reports the same choice.
        RadioButton(
            selected = selected,
            onClick = onClick,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FilterByAreaOfGrowth(
    filterState: DiscoverFilterState,
    modifier: Modifier = Modifier,
) {
    val areaOfGrowthFilterState = filterState.areaOfGrowthFilterFlow.collectAsStateWithLifecycle()
    val areaOfGrowthFilter = areaOfGrowthFilterState.value

    // All areas selected offers deselecting them, otherwise selecting them
    val allAreasSelected = areaOfGrowthFilter.spiritual && areaOfGrowthFilter.social &&
        areaOfGrowthFilter.physical && areaOfGrowthFilter.intellectual
    // For example, spiritual, social and physical set but intellectual clear gives the "select
    // all" label. Tapping it runs onToggleAreaFilters.
    val areaFiltersTitle = stringResource(if (allAreasSelected) STRINGS.filter_deselect_all else STRINGS.filter_select_all)
    PaddedSectionHeader(
        title = stringResource(STRINGS.discover_filter_section_areas),
        modifier = modifier,
        actionText = areaFiltersTitle,
        onAction = filterState.onToggleAreaFilters,
    )

    FlowRow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 10.dp)
            .fillMaxWidth()
    ) {
        // Calls the two-argument FilterByAreaOfGrowth with the State holder rather than its
        // unwrapped value. Its invoke() runs inside the FlowRow scope, so what it emits is laid
        // out by the flow row.
        with(FilterByAreaOfGrowth(filterState, areaOfGrowthFilterState)) { invoke() }
    }
}

@Composable
internal fun FilterChip(
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean,
    color: Color,
    onSelectedChange: (Boolean) -> Unit = {},
) {
    // A selected chip draws its label in onPrimary over a container of the given color. An
    // unselected one uses the given color for the label. The text color set here takes precedence
    // over the label colors in the chip colors.
    val textColor = if (selected) MaterialTheme.colorScheme.onPrimary else color

    androidx.compose.material3.FilterChip(
        selected = selected,
        onClick = { onSelectedChange(!selected) },
        label = { Text(text = text, color = textColor) },
        modifier = modifier.padding(horizontal = 4.dp),
        colors = FilterChipDefaults.filterChipColors(
            labelColor = MaterialTheme.colorScheme.primary,
            selectedContainerColor = color,
            selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
        ),
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SelectedSection(
    tags: List<TagItem>,
    modifier: Modifier = Modifier,
    onToggle: (TagItem) -> Unit,
    onSearchEnter: () -> Unit,
) {
    val isEmpty = tags.isEmpty()

    // An empty list shows a hint line above the flow row. The row is still drawn so the add chip
    // stays reachable.
    if (isEmpty)
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 7.dp, bottom = 9.dp),
            text = stringResource(STRINGS.discover_filter_interests_empty),
        )
    FlowRow(modifier = modifier.padding(8.dp)) {
        tags.forEach {
            TagChip(
                item = it,
                onToggle = onToggle,
            )
        }

        // The add chip always comes after the tags. It is highlighted only while no tag is
        // selected, drawing the eye to it when the list is empty.
        AddChip(selected = isEmpty, onClick = onSearchEnter)
    }
}

@Composable
internal fun AddChip(selected: Boolean, onClick: () -> Unit) {
    val primary = MaterialTheme.colorScheme.primary
    val text = stringResource(STRINGS.discover_filter_tag_add)

    SuggestionChip(
        onClick = onClick,
        label = { Text(text = text, color = if (selected) primary else Color.Unspecified) },
        modifier = Modifier.padding(horizontal = 4.dp),
        icon = { Icon(imageVector = Icons.Filled.Add, contentDescription = text) },
        colors = SuggestionChipDefaults.suggestionChipColors(containerColor = primary.copy(alpha = 0.1f)),
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SuggestedSection(
    tags: List<TagItem>,
    onToggle: (TagItem) -> Unit,
) {
    FlowRow(modifier = Modifier.padding(8.dp)) {
        tags.forEach {
            TagChip(
                item = it,
                onToggle = onToggle,
            )
        }
    }
}

@Composable
internal fun TagChip(
    item: TagItem,
    onToggle: (TagItem) -> Unit,
) {
    // This color only tints the container at 10% alpha. A selected tag gets a primary tint and a
    // check icon; an unselected one gets an onBackground tint and no icon.
    val color = if (item.selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground

    SuggestionChip(
        onClick = { onToggle(item) },
        label = { Text(text = item.name) },
        modifier = Modifier.padding(horizontal = 4.dp),
        icon = if (item.selected) {
            { Icon(imageVector = Icons.Filled.Check, contentDescription = null) }
        } else {
            // A null icon removes the icon slot, so unselected chips show only their name.
            null
        },
        colors = SuggestionChipDefaults.suggestionChipColors(containerColor = color.copy(alpha = 0.1f)),
    )
}
