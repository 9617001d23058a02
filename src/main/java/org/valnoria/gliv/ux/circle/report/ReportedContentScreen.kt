/*
 * Shows the reported posts from a view model as a scrollable list of cards under a back-navigating
 * app bar, and opens a post's detail when its card is tapped. ReportedContentScreen collects the
 * view model's flow and hands the current list to ReportedContent. ReportedContent builds one
 * ReportedPostsCard per post. A card's click passes its post back up to the screen, which builds
 * the detail route from the post's circle and post ids.
 */
package org.valnoria.gliv.ux.circle.report

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.circle.post.PostDetailRoute
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.liv.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar() {
    val navigator = LocalNavigator.current
    // The navigator can be null; in that case the back icon does nothing.
    OurAppBar(
        title = { Text(stringResource(R.string.circle_reported_content)) },
        navigationIcon = { MenuIconBack { navigator?.popBackStack() } },
    )
}

@Composable
fun ReportedContent(
    list: List<ReportedPost>,
    modifier: Modifier,
    onClick: (ReportedPost) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        items(list) { post ->
            ReportedPostsCard(
                post,
                onClick = { onClick(post) },
            )
        }
        // A trailing spacer is the last item so the final card can scroll clear of the bottom
        // edge; the caller's modifier, with its scaffold padding, is applied to the list itself.
        item {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
        }
    }
}

@Composable
fun ReportedContentScreen(
    model: ReportedContentViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current
    // Collection pauses while the lifecycle is below STARTED. Each new list the flow emits
    // recomposes the whole list.
    val reportedPosts by model.reportedPostsFlow.collectAsStateWithLifecycle()

    MainAppScaffold(
        topBar = { AppBar() },
    ) {
        ReportedContent(
            reportedPosts,
            modifier = Modifier
                .padding(it)
                .padding(10.dp),
        ) {
            // Both ids are converted with uuid before building the route; if there is no navigator
            // the tap is ignored.
            navigator?.navigateSafely(PostDetailRoute(it.circleId.uuid, it.id.uuid))
        }
    }
}

@Composable
fun ReportedPostsCard(
    post: ReportedPost,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier
            .clickable { onClick() }
            .padding(start = 16.dp, top = 5.dp, end = 16.dp)
            .fillMaxWidth(),
    )
    {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Branch order matters: IMAGE is tested before the general non-null case, so image
            // shares show a fixed label. Any other share type shows its type name and title joined
            // by the colon separator, with an empty title when it is null. A post with no share
            // type shows its text, and blank or null text becomes an empty string.
            val postText = when {
                post.shareType == ShareType.IMAGE -> stringResource(R.string.circle_reported_content_shared_media)
                post.shareType != null -> stringResource(
                    id = R.string.separator_colon,
                    stringResource(post.shareType.nameId),
                    post.title ?: ""
                )

                else -> post.text?.ifBlank { null } ?: ""
            }
            val posted = post.timestamp.toLocalDateTime().formatMedium()
            Text(postText)
            Text(
                text = stringResource(R.string.separator_pipe, post.preferredName, posted),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
