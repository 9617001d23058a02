/*
 * Shows a feed-preferences screen where the user searches for interest tags and selects or
 * unselects them, with every tap reported back to a view model. PersonalizationScreen collects the
 * model's flows as state and passes plain values and callbacks down to stateless composables.
 * Those composables report taps through model.toggle and model.setSearchTerm. While search mode is
 * on, the selected and suggested sections are hidden and search results show instead. Pressing
 * back may post an analytics event and start a save plus a card refresh, then pops the back stack
 * at once.
 */
package org.valnoria.gliv.ux.settings.personalization

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.theme.LightColors
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.profile.feedprefs.PreferencesOrigin
import org.valnoria.liv.R

/**
 * Top bar with the feed-preferences title and a back icon whose click runs onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(onBack: () -> Unit) {
    OurAppBar(
        title = { Text(stringResource(R.string.feed_prefs_title)) },
        navigationIcon = { MenuIconBack(onClick = onBack) }
    )
}

@Composable
fun PersonalizationScreen(
    model: PersonalizationViewModel = hiltViewModel()
) {
    // Each flow is collected with lifecycle awareness, so the screen recomposes whenever any of
    // these values changes.
    val searchText by model.searchTermFlow.collectAsStateWithLifecycle()
    val searchResults by model.searchResultsFlow.collectAsStateWithLifecycle()
    val isSearching by model.showSearchFlow.collectAsStateWithLifecycle()
    val selectedTags by model.selectedTagsLocalFlow.collectAsStateWithLifecycle()
    val suggestedTags by model.suggestedTagsLocalFlow.collectAsStateWithLifecycle()
    val showEmptyState by model.showEmptyStateFlow.collectAsStateWithLifecycle()
    val showEmptySelectedState by model.showEmptySelectedStateFlow.collectAsStateWithLifecycle()

    val navigator = LocalNavigator.current

    MainAppScaffold(
        topBar = {
            AppBar(onBack = {
                // Save updated tags.
                if (model.showEmptyStateFlow.value != EmptyState.FEED_PREFERENCES) {
                    // This block runs only when the empty state isn't FEED_PREFERENCES, so in that
                    // state back leaves without posting or saving. This local shadows the
                    // collected selectedTags and reads allTagsFlow.value at tap time, keeping
                    // entries whose selected flag is set.
                    val selectedTags = model.allTagsFlow.value.filter { it.selected }
                    // Names are joined with the default ", " separator, so two selected tags give
                    // a value like "a, b"; no selection gives an empty string.
                    val tagsChanged = selectedTags.joinToString(transform = TagItem::name)
                    // The event properties always hold "Feed Preferences" mapped to the joined
                    // names. If savedStateHandle holds a PreferencesOrigin under "origin", that
                    // origin's name is added as a key with the value "True".
                    val props =
                        mutableMapOf("Feed Preferences" to tagsChanged)
                            .also { props ->
                                model.savedStateHandle.get<PreferencesOrigin>("origin")?.let {
                                    props[it.name] = "True"
                                }
                            }
                    // The event is posted before the save is launched, so it does not depend on
                    // the save's outcome.
                    model.analytics.postEvent(
                        "Discover Feed Preference Save",
                        props
                    )
                    // The save and refresh run in the model's appScope rather than a
                    // composition-bound scope. popBackStack below runs right away without waiting
                    // for them.
                    model.appScope.launch {
                        model.saveFeedPrefs(selectedTags)
                        // The refresh runs only after the save has finished.
                        model.cardApi.refresh(clearCache = false)
                    }
                }

                navigator?.popBackStack()
            })
        }
    ) { contentPadding ->
        val modifier = Modifier.padding(contentPadding)
        EmptyStateLayout(
            emptyState = showEmptyState,
            modifier = modifier
        ) {
            Column(
                modifier = modifier
                    .verticalScroll(rememberScrollState()),
            ) {
                PaddedSectionHeader(stringResource(R.string.feed_prefs_section_my_interests))

                // Choosing a search result toggles that tag and then clears the search term.
                SearchSection(
                    searchText = searchText,
                    searchResults = searchResults,
                    isSearching = isSearching,
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    onSearchTextChange = model::setSearchTerm,
                    onTagSelect = {
                        model.toggle(it)
                        model.setSearchTerm("")
                    }
                )

                // The selected and suggested sections are left out entirely while searching, so
                // only the header, field and results remain.
                if (!isSearching) {
                    SelectedSection(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        selectedTags = selectedTags,
                        onToggle = model::toggle,
                        showEmptyState = showEmptySelectedState
                    )

                    PaddedSectionHeader(stringResource(R.string.feed_prefs_section_suggested))

                    SuggestedSection(suggestedTags, model::toggle)
                }
            }
        }
    }
}

/**
 * Renders each result as a clickable list item inside the caller's Column. Every item is composed,
 * none lazily, so long result lists all render at once.
 */
@Composable
fun SearchResultList(
    searchResults: List<TagItem>,
    onTagSelect: (TagItem) -> Unit
) {
    searchResults.forEach {
        ListItem(
            headlineContent = { Text(it.name) },
            modifier = Modifier.clickable { onTagSelect(it) },
        )
    }
}

@Composable
fun SearchSection(
    searchText: String,
    searchResults: List<TagItem>,
    isSearching: Boolean,
    modifier: Modifier,
    onSearchTextChange: (String) -> Unit,
    onTagSelect: (TagItem) -> Unit
) {
    // The field is controlled: it shows searchText and sends every edit to onSearchTextChange, so
    // typing only appears once the caller feeds the new value back.
    OutlinedTextField(
        value = searchText,
        onValueChange = onSearchTextChange,
        modifier = modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
        placeholder = { Text(stringResource(R.string.feed_prefs_search_hint)) },
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = stringResource(R.string.nav_main_search)
            )
        },
    )

    // Results appear only in search mode. With no matches, the empty message is shown and the list
    // below emits nothing.
    if (isSearching) {
        if (searchResults.isEmpty()) {
            Text(
                text = stringResource(R.string.feed_prefs_search_empty),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }

        SearchResultList(searchResults, onTagSelect)
    }
}

/**
 * Shows either an info message or the selected tags as wrapping pills, depending on
 * showEmptyState.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectedSection(
    selectedTags: List<TagItem>,
    showEmptyState: Boolean,
    modifier: Modifier,
    onToggle: (TagItem) -> Unit,
) {
    // When the empty flag is set, only the info text is drawn, using the caller's modifier, and
    // the early return skips the pills even if selectedTags isn't empty.
    if (showEmptyState) {
        Text(
            text = stringResource(R.string.feed_prefs_empty_state_info),
            modifier = modifier
        )
        return
    }

    // The FlowRow uses its own padding rather than the passed modifier, which is applied only to
    // the info text.
    FlowRow(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        selectedTags.forEach { tag ->
            TagPill(tag, onToggle)
        }
    }
}

/**
 * Lays out the suggested tags as wrapping pills. Each pill reports taps through onToggle.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SuggestedSection(
    tags: List<TagItem>,
    onToggle: (TagItem) -> Unit,
) {
    FlowRow(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        tags.forEach { tag ->
            TagPill(tag, onToggle)
        }
    }
}

/**
 * Draws one tag as a rounded card that toggles on click. Fill shows selection, an outline marks
 * suggested tags, and a close icon appears when the tag is selected.
 */
@Composable
fun TagPill(tag: TagItem, onToggle: (TagItem) -> Unit) {
    // Light mode is inferred by comparing the current background colour with
    // LightColors.background; any other background counts as dark.
    val isLightMode = MaterialTheme.colorScheme.background == LightColors.background
    Card(
        modifier = Modifier
            .padding(4.dp)
            .clickable { onToggle(tag) }
            .let { modifier ->
                // Suggested tags get an outline
                if (tag.suggested) {
                    // In light mode the outline uses the surface colour, otherwise the primary
                    // colour.
                    val strokeColor = when {
                        isLightMode -> MaterialTheme.colorScheme.surface
                        else -> MaterialTheme.colorScheme.primary
                    }
                    // The border uses the same 24.dp rounded shape as the card so the outline
                    // follows its corners.
                    modifier.border(
                        width = 1.dp,
                        brush = SolidColor(strokeColor),
                        shape = RoundedCornerShape(24.dp)
                    )
                } else {
                    modifier
                }
            },
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(
            containerColor = when {
                // Selected tags are filled with the primary colour; unselected ones blend into the
                // background.
                tag.selected -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.background
            }
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // Names are kept to one line and end with an ellipsis when too long, so pills keep a
            // fixed height.
            Text(
                text = tag.name,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The close icon appears only on selected tags; tapping anywhere on the card unselects
            // the tag through the card's click.
            if (tag.selected) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.feed_prefs_unselect_selected_acc),
                    modifier = Modifier.padding(top = 8.dp, end = 12.dp, bottom = 8.dp)
                )
            }
        }
    }
}
