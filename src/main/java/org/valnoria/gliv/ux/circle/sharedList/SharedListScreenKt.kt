/*
 * Shows a paged collection of shared posts, either as a grid of cropped image tiles or as rows
 * with an icon or thumbnail and up to three lines of text. The public SharedListScreen takes a
 * Hilt-provided view model, renders its uiState and attaches NavigationHandler to the same model.
 * The private overload builds the scaffold and a back-arrow app bar titled from the shared type,
 * and SharedListContent collects the state's pager flow into lazy paging items. Every lookup and
 * click is delegated to SharedListState, so rows and tiles keep no state of their own.
 */
package org.valnoria.gliv.ux.circle.sharedList

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.BusyIndicator
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppBar(@StringRes titleId: Int) {
    // The navigator can be null, and the safe call then makes the back button do nothing.
    val navigator = LocalNavigator.current
    OurAppBar(
        title = { Text(stringResource(titleId), overflow = TextOverflow.Ellipsis, maxLines = 1) },
        navigationIcon = { MenuIconBack(onClick = { navigator?.popBackStack() }) },
    )
}

@Composable
fun SharedItem(
    item: PostPlus,
    state: SharedListState,
) {
    val context = LocalContext.current
    // A nonzero drawable id wins over renditions; 0 means there is no icon.
    val iconRes = state.getDrawerItemImage(item)
    val imageRenditions = state.getDrawerItemRenditions(item)

    Row(
        modifier = Modifier
            .fillMaxSize()
            .clickable { state.onReferenceClick(item) }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // When iconRes is 0 and renditions are null or blank, neither image is drawn and the text
        // column starts right after the row padding.
        if (iconRes != 0) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 12.dp, end = 12.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        } else if (!imageRenditions.isNullOrBlank()) {
            // Coil loads the thumbnail at a fixed 48dp and shows the same outline image both while
            // loading and on error.
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(ImageRenditions(imageRenditions))
                        .placeholder(R.drawable.ic_outline_image_24)
                        .error(R.drawable.ic_outline_image_24)
                        .build()
                ),
                contentDescription = "",
                modifier = Modifier.size(48.dp),
            )
        }
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val preTagline = state.getDrawerItemPreTagline(context, item)
            val postTagline = state.getDrawerItemPostTagline(context, item)
            // When the state returns no title, the fixed text "Test Item" is shown instead.
            val title = state.getDrawerItemTitle(item) ?: "Test Item"
            // Null or blank taglines are left out rather than drawn as empty lines, so a row is
            // one to three lines tall.
            if (!preTagline.isNullOrBlank()) {
                Text(
                    preTagline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Text(
                title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            if (!postTagline.isNullOrBlank()) {
                Text(
                    postTagline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

@Composable
private fun SharedListContent(
    state: SharedListState,
    modifier: Modifier,
) {
    // The media type decides both the minimum cell width and which composable draws each item.
    val isMedia = state.sharedType == SharedListType.MEDIA
    val isLarge = calculateWindowSize() == WindowSize.Large
    val mediaSize = 140.dp

    // requireNotNull throws if pagerFlow is null, so the state must have its flow set before this
    // composes.
    val pagingItems = requireNotNull(state.pagerFlow).collectAsLazyPagingItems()
    // Only the refresh load replaces the grid with the busy indicator; later append loads keep the
    // grid on screen.
    if (pagingItems.loadState.refresh == LoadState.Loading) {
        BusyIndicator()
    } else {
        // Adaptive cells fit as many columns as the width allows. For example, 600dp minus 22dp of
        // content padding leaves 578dp, which gives 4 media columns at 140dp but only one 480dp
        // list column. Large windows add 72dp of side padding to the list only.
        LazyVerticalGrid(
            columns = if (isMedia) GridCells.Adaptive(mediaSize) else GridCells.Adaptive(480.dp),
            modifier = if (!isMedia && isLarge) modifier.padding(horizontal = 72.dp) else modifier,
            contentPadding = PaddingValues(11.dp),
        ) {
            // Null entries draw nothing but still take up their index in the grid.
            items(pagingItems.itemCount) { index ->
                val item = pagingItems[index]
                if (item != null) {
                    if (isMedia) {
                        // Padding is applied after clickable and before size, so each tile is
                        // 150dp to touch and shows a 140dp image.
                        SharedMedia(item = item, size = mediaSize, padding = 5.dp, state = state)
                    } else {
                        SharedItem(item, state)
                    }
                }
            }
        }
    }
}

@Composable
internal fun SharedListScreen(
    model: SharedListViewModel = hiltViewModel(),
) {
    // The same model drives both rendering and navigation events.
    SharedListScreen(model.uiState)
    NavigationHandler(model)
}

@Composable
fun SharedMedia(item: PostPlus, size: Dp, padding: Dp, state: SharedListState) {
    // Null renditions fall back to the drawable id, but a blank string still goes to
    // ImageRenditions, unlike in SharedItem.
    Image(
        painter = rememberAsyncImagePainter(
            state.getDrawerItemRenditions(item)?.let { ImageRenditions(it) }
                ?: R.drawable.ic_outline_image_24
        ),
        contentDescription = "",
        modifier = Modifier
            .clickable { state.onSharedMediaClick(item) }
            .padding(padding)
            .size(size),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun SharedListScreen(
    state: SharedListState,
) {
    // The text style provider wraps only the content, so the app bar keeps its own title style.
    MainAppScaffold(
        topBar = { AppBar(titleId = state.sharedType.title) },
        content = { padding ->
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
            ) {
                // Passing the scaffold padding keeps the grid from drawing under the top bar.
                SharedListContent(
                    state = state,
                    modifier = Modifier.padding(padding),
                )
            }
        },
    )
}
