/*
 * Shows a paged list of content ideas for a goal, framed by a heading above and a "continued"
 * heading below, under a back-only app bar. Pages come from the view model's pager flow and are
 * collected into LazyPagingItems in GoalIdeasScreen. They are handed to IdeasContent, which draws
 * one IdeaCard per loaded item. A tap travels back up as the tapped Content, and GoalIdeasScreen
 * turns it into a reference and opens the discover-content route for it.
 */
package org.valnoria.gliv.ux.goal.ideas

import androidx.compose.foundation.Image
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import de.charlex.compose.HtmlText
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.util.ext.lazyListState

@Composable
fun GoalIdeasScreen(
    viewModel: GoalIdeasViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current
    // Collecting inside composition recomposes the list whenever a page loads or refreshes.
    val goalIdeas = viewModel.goalIdeaPagerFlow.collectAsLazyPagingItems()

    MainAppScaffold(
        topBar = { AppBar() },
    ) {
        // Content without a reference, or a missing navigator, makes the tap do nothing.
        IdeasContent(
            ideas = goalIdeas,
            modifier = Modifier.padding(it),
            onClick = { idea ->
                idea.asReference?.let { reference ->
                    if (navigator != null) {
                        navigator.navigateSafely(DiscoverContentRoute(navigator.navHelper, reference))
                    }
                }
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar() {
    val navigator = LocalNavigator.current
    OurAppBar(
        title = { },
        navigationIcon = {
            MenuIconBack {
                // With no navigator provided, the back icon is inert.
                navigator?.popBackStack()
            }
        }
    )
}

@Composable
fun IdeasContent(
    ideas: LazyPagingItems<Content>,
    modifier: Modifier,
    onClick: (Content) -> Unit,
) {
    // The list state comes from an extension on the paging items, not from plain
    // rememberLazyListState.
    val lazyListState = ideas.lazyListState()
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
    ) {
        // The header occupies list index 0, so paged item n sits at list index n + 1.
        item {
            Text(
                text = stringResource(R.string.ideas_to_get_started),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.titleMedium
            )
        }
        // Reading ideas[index] also tells paging which position is shown, which lets it fetch
        // further pages. A null entry (an unloaded placeholder) renders nothing rather than a
        // blank card.
        items(
            count = ideas.itemCount
        ) { index ->
            ideas[index]?.let {
                IdeaCard(
                    content = it,
                    onClick = { onClick.invoke(it) }
                )
            }
        }
        // This footer follows the last loaded item. With zero items, both headings show back to
        // back.
        item {
            Text(
                text = stringResource(R.string.ideas_continued),
                modifier = Modifier.padding(top = 16.dp, start = 16.dp),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

@Composable
fun IdeaCard(
    content: Content,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .clickable(
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is fixed at 40 by 48 dp and cropped, so rows keep a steady height whatever the
        // source size.
        Image(
            painter = rememberAsyncImagePainter(content.imageData),
            contentDescription = content.title,
            modifier = Modifier.size(width = 40.dp, height = 48.dp),
            contentScale = ContentScale.Crop,
        )
        // The title is parsed as HTML and cut to three ellipsized lines, while the image above
        // uses the same raw title string as its description.
        HtmlText(
            text = content.title,
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterVertically)
        )
    }
}
