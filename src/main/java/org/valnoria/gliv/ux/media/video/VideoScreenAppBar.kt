/*
 * Builds the video overlay bar as a Material 3 TopAppBar aligned to the top-start corner of the
 * enclosing Box, so it floats over the content rather than pushing it down. Its back icon finishes
 * the given activity, and the caller's actions fill the trailing slot.
 */
package org.valnoria.gliv.ux.media.video

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack

/**
 * Translucent top bar shown over the video with the title and a back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.VideoScreenAppBar(title: String, activity: VideoActivity, actions: @Composable RowScope.() -> Unit) {
    // The title is white, wraps to at most two lines, then ends with an ellipsis. The container is
    // black at 30 percent alpha, so the video stays visible beneath the bar.
    TopAppBar(
        title = {
            Text(title, color = Color.White, overflow = TextOverflow.Ellipsis, maxLines = 2)
        },
        modifier = Modifier.fillMaxWidth().align(Alignment.TopStart),
        navigationIcon = {
            MenuIconBack(IconButtonDefaults.iconButtonColors(contentColor = Color.White)) { activity.finish() }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Black.copy(alpha = 0.3f),
            navigationIconContentColor = Color.White,
            titleContentColor = Color.White,
        ),
    )
}
