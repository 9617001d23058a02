/*
 * Lays out the circle feed screen from top to bottom: an optional thread-origin post, the
 * view-only and reported banners, the scrolling post list and the input bar.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import org.valnoria.gliv.ui.photo.PhotoHelper

@Composable
private fun CircleFeedLayoutContent(model: CircleFeedViewModel, state: PhotoHelper) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Starts as null, so the origin post appears only after the flow emits a non-null value.
        val threadOrigin by model.threadOriginFlow
            .collectAsState(initial = null)

        threadOrigin?.let { PostDetail(post = it.post) }
        ViewOnlyBanner(onlyViewing = model.isParentView)
        ReportedBanner(model = model)

        // Weight 1 gives the post list all the height the other rows leave, which keeps the input
        // at the bottom.
        CircleFeedPosts(model = model, modifier = Modifier.weight(1f))

        PostInput(model = model, state = state)
    }
}
