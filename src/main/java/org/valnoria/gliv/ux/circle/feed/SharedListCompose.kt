/*
 * Shows a paged list of shared circle posts as a Compose screen hosted in a fragment. The fragment
 * posts an analytics screen name for each shared-item type the view model reports, and turns
 * actions arriving on the view model's channel into navigation. The composables build a title bar
 * and a lazy grid from the view model. The grid shows square thumbnails when the type is MEDIA and
 * text rows otherwise. Clicks on rows and thumbnails are handed back to the view model through
 * onReferenceClick and onSharedMediaClick.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.GridCells
import androidx.compose.foundation.lazy.LazyVerticalGrid
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.collectAsLazyGridItems
import org.valnoria.gliv.ui.compose.isTablet
import org.valnoria.gliv.ui.compose.itemsIndexed
import org.valnoria.gliv.ui.compose.theme.AppTheme
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ux.circle.feed.SharedItemsViewModel.DrawerItemAction
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.image.ImageRenditions

@AndroidEntryPoint
class SharedListCompose : Hilt_SharedListCompose() {

    /**
     * Fragment-scoped instance used by the observers below; the composables get theirs separately
     * through viewModel().
     */
    private val viewModel: SharedItemsViewModel by viewModels()

    /**
     * The analytics screen name is posted per shared type in setupViewModelObservers instead of
     * being set here.
     */
    override val screenName: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached only after the base view setup has run.
        setupViewModelObservers()
    }

    @Composable
    override fun ComposePage() {
        SharedListPage()
    }

    private fun setupViewModelObservers() {
        with(LifecycleGroup(this)) {
            // Each type delivered while the lifecycle is at least STARTED posts one screen event.
            viewModel.sharedTypeFlow.collectWhen(Lifecycle.State.STARTED) {
                // The when is used as a value, so it must cover every SharedItemsType; adding a
                // type means adding its label here.
                analytics.postScreen(
                    when (it) {
                        SharedItemsType.ACTIVITY -> "View All Activities"
                        SharedItemsType.NOTES -> "View All Notes"
                        SharedItemsType.MEDIA -> "View All Media"
                        SharedItemsType.DISCOVER -> "View All Articles"
                    }
                )
            }

            // Actions sent by the view model are received here and mapped to a navigation
            // destination.
            viewModel.viewModelChannel.receiveWhen(Lifecycle.State.STARTED) {
                when (it) {
                    is DrawerItemAction.NavigateToMultiImageViewer -> {
                        navigateSafely(SharedListComposeDirections.actionToMultiImageFragment(it.circleId, it.postId))
                    }
                    is DrawerItemAction.NavigateToItem -> {
                        // referenceView may return null, and then nothing happens; the inner it is
                        // the destination, which shadows the action.
                        deepLinks.referenceView(it.post, it.isParentView)?.let {
                            navigateSafely(it)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SharedListPage() {
    // Resolved from the current LocalViewModelStoreOwner; the title and list below both read this
    // same instance.
    val model = viewModel<SharedItemsViewModel>()

    AppTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppBar(model.getTitle())
            },
        ) {
            // body2 becomes the default text style for every Text inside the list that does not
            // set its own style.
            CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.body2) {
                SharedList(model)
            }
        }
    }
}

@Composable
private fun AppBar(
    titleId: Int,
) {
    // The navigator can be null, and then the back button does nothing.
    val navigator = LocalNavigator.current
    TopAppBar(
        title = { Text(stringResource(titleId)) },
        navigationIcon = {
            IconButton(
                onClick = { navigator?.popBackStack() }
            ) {
                Icon(
                    painterResource(org.valnoria.gliv.R.drawable.ic_baseline_arrow_back_24),
                    "",
                    tint = LocalAppColors.current.glivNavigationBarIcon
                )
            }
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground
    )
}

@Composable
private fun SharedList(
    model: SharedItemsViewModel,
) {
    // Reads the type's current value when the list composes, rather than collecting it.
    val isMedia = model.sharedTypeFlow.value == SharedItemsType.MEDIA
    val tablet = isTablet()

    val mediaSize = 140.dp
    // Adaptive fits as many columns as the minimum width allows. For example, a 389dp usable width
    // gives 389/140 = 2 media columns but only 1 text column. A 1114dp tablet width gives 2 text
    // columns after the 72dp side margins.
    val columns = if (isMedia) GridCells.Adaptive(mediaSize) else GridCells.Adaptive(480.dp)
    // Non-media lists get extra side margins on tablets
    val modifier = if (!isMedia && tablet) Modifier.padding(horizontal = 72.dp) else Modifier
    // Turns the paging flow into grid items that load further pages as the user scrolls.
    val items = model.pagerFlow.collectAsLazyGridItems()

    LazyVerticalGrid(
        cells = columns,
        modifier = modifier,
        contentPadding = PaddingValues(11.dp),
    ) {
        // The index is passed on so that media cells can skip the leading spacer on the first
        // item.
        itemsIndexed(items) { index, item ->
            if (isMedia) {
                SharedMedia(item, index, mediaSize, 5.dp, model)
            } else {
                SharedItem(item, model)
            }
        }
    }
}

@Composable
fun <T> SharedItem(
    item: PostPlus?,
    model: SharedListViewModel<T>? = null,
) {
    // Null entries, such as paging placeholders, render nothing.
    if (item == null) {
        return
    }
    
    val image = model?.getDrawerItemImage(item)
    val preTagline = model?.getDrawerItemPreTagline(item)
    // The fixed title is used only when no model is given.
    val title = model?.getDrawerItemTitle(item) ?: "Test Item"
    val postTagline = model?.getDrawerItemPostTagline(item)
    val renditions = model?.getDrawerItemRenditions(item)
    
    Row(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                model?.onReferenceClick(item)
            }
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        // A drawable icon takes priority over the network image, and a resource id of 0 counts as
        // no icon. The renditions image is shown only when there is no icon.
        if (image != null && image != 0) {
            Icon(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 12.dp, end = 12.dp),
                tint = MaterialTheme.colors.primary
            )
        } else if (!renditions.isNullOrBlank()) {
            // The same outline drawable is used while the image loads and when it fails.
            Image(
                painter = rememberImagePainter(
                    request = ImageRequest.Builder(LocalContext.current)
                        .data(ImageRenditions(renditions))
                        .placeholder(R.drawable.ic_outline_image_24)
                        .error(R.drawable.ic_outline_image_24)
                        .build()
                ),
                contentDescription = "",
                modifier = Modifier.size(48.dp),
            )
        }
        // The text column is vertically centred, whether the row has an icon, an image or neither.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically)
        ) {
            // The pre-tagline and post-tagline lines are dropped when null or blank, so a row can
            // be one to three lines tall.
            if (!preTagline.isNullOrBlank()) {
                Text(
                    preTagline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption,
                )
            }
            Text(
                title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1,
            )
            if (!postTagline.isNullOrBlank()) {
                Text(
                    postTagline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}

@Composable
fun <T> SharedMedia(
    item: PostPlus?,
    index: Int,
    size: Dp,
    padding: Dp = 0.dp,
    model: SharedListViewModel<T>? = null,
) {
    if (item == null) {
        return
    }

    // Falls back to the outline drawable when there is no model or no renditions value, so Coil
    // always gets something to load.
    val data = model?.getDrawerItemRenditions(item)?.let { ImageRenditions(it) } ?: R.drawable.ic_outline_image_24

    // Every item after the first gets a square spacer of the given padding. With SharedList's 5dp,
    // that is a 5dp by 5dp gap.
    if (index > 0) {
        if (padding > 0.dp) {
            Spacer(Modifier.size(padding))
        }
    }
    val painter = rememberImagePainter(
        request = ImageRequest.Builder(LocalContext.current)
            .data(data)
            .build()
    )
    // Padding is applied inside the click area before sizing. With 140dp and 5dp, the tappable box
    // is 150dp and the cropped image is 140dp square.
    Image(
        painter = painter,
        contentDescription = "",
        modifier = Modifier
            .clickable { model?.onSharedMediaClick(item) }
            .padding(padding)
            .size(size),
        contentScale = ContentScale.Crop,
    )
}
