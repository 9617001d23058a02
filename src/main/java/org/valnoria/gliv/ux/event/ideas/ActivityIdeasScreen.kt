/*
 * Shows a paged list of activity ideas under a one-line titled app bar whose back icon pops the
 * navigation stack. The view model's paging flow becomes lazy items for the shared ideas list. A
 * tapped idea opens its discover-content destination when it yields a reference. Both composables
 * read the navigator from a composition local and do nothing when it is absent.
 */
package org.valnoria.gliv.ux.event.ideas

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.goal.ideas.IdeasContent
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

@Composable
internal fun ActivityIdeasScreen(
    model: ActivityIdeasViewModel = hiltViewModel()
) {
    val navigator = LocalNavigator.current

    // Pages are cached in the view model scope, so recomposition re-collects the cached flow
    // rather than restarting paging.
    val items = model.activityIdeaPagerFlow.collectAsLazyPagingItems()

    MainAppScaffold(
        topBar = { AppBar() }
    ) { padding ->
        IdeasContent(
            ideas = items,
            modifier = Modifier.padding(padding),
            onClick = { content: Content ->
                val goalIdeaReference = content.asReference
                if (goalIdeaReference != null) {
                    // When no navigator is provided, the safe call skips navigation, and ideas
                    // without a reference are ignored.
                    navigator?.navigateSafely(DiscoverContentRoute(navigator.navHelper, goalIdeaReference))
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
        title = {
            Text(
                stringResource(R.string.circles_activity_ideas_section),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        navigationIcon = { MenuIconBack { navigator?.popBackStack() } },
    )
}
