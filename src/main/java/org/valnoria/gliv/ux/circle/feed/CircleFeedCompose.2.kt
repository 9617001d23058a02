package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DrawerValue
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.outlined.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ui.photo.PhotoHelper
import org.valnoria.gliv.ui.photo.PhotoPrompt
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.compose.ModalDrawerEnd
import org.valnoria.mobile.ui.compose.rememberDrawerEndState

@Composable
internal fun CircleFeedPage(
    model: CircleFeedViewModel,
    circlesViewModel: CirclesBaseViewModel<*>,
    helper: PhotoHelper,
) {
    // The drawer state is created here in composition and stored on the model, so toggleDrawer and
    // drawerIsOpen use the same state the drawer shows; it is set again on every recomposition.
    model.drawerState = rememberDrawerEndState(DrawerValue.Closed)

    ModalDrawerEnd(
        drawerState = model.drawerState,
        drawerContent = {
            CircleFeedOptionsCompose()
        },
        content = {
            CircleFeedLayout(model, helper)
        }
    )
}

@Composable
private fun CircleFeedLayout(
    model: CircleFeedViewModel,
    helper: PhotoHelper,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { AppBar(model) },
        content = {
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.body2
            ) {
                // Both children go into the same Scaffold content slot with no column around them,
                // so they are placed over each other, not stacked.
                CircleFeedPosts(model)
                PostInput(model, helper)
            }
        }
    )
}

@Composable
private fun AppBar(
    model: CircleFeedViewModel,
) {
    val title = model.titleFlow.collectAsState("")
    val threadOrigin = model.threadOriginFlow.collectAsState(null).value
    // map builds a new flow on each recomposition, so collection can restart and briefly show the
    // empty initial string.
    val memberCount = model.circleMembershipFlow.map { it.toString() }.collectAsState("")
    val navigator = LocalNavigator.current
    val coroutineScope = rememberCoroutineScope()

    TopAppBar(
        title = {
            threadOrigin?.let { postPlus ->
                Row(verticalAlignment = Alignment.Top) {
                    ProfileRenditions(postPlus.profileRenditions)
                    Text(
                        postPlus.post.preferredName,
                        modifier = Modifier.padding(start = 11.dp)
                    )
                }
            } ?: Text(title.value)
        },
        navigationIcon = {
            IconButton(
                onClick = { navigator?.navigateUp() }
            ) {
                Icon(Icons.Filled.ArrowBack, null)
            }
        },
        actions = {
            threadOrigin ?: run {
                IconButton(onClick = { navigator?.navigateToCircleMembers(model.circleId) }) {
                    Text(memberCount.value)
                }
                // The menu button is hidden while the drawer is open.
                if (!model.drawerIsOpen) {
                    IconButton(
                        onClick = { coroutineScope.launch { model.toggleDrawer() } }
                    ) {
                        Icon(Icons.Filled.Menu, null)
                    }
                }
            }
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground
    )
}

@Composable
fun ProfileRenditions(
    renditions: String?,
    modifier: Modifier = Modifier,
    size: Dp = 35.dp
) {
    val context = LocalContext.current

    // A null or blank rendition string falls back to the bundled missing-profile drawable; a
    // failed load of a real rendition uses the same drawable as placeholder and error image.
    renditions?.takeIf { it.isNotBlank() }?.let { renditionSet ->
        val painter = rememberImagePainter(
            request = ImageRequest.Builder(context)
                .data(ImageRenditions(renditionSet))
                .transformations(CircleCropTransformation())
                .placeholder(R.drawable.profile_missing)
                .error(R.drawable.profile_missing)
                .build(),
            imageLoader = LocalImageLoader.current
        )
        Image(painter = painter, contentDescription = "", modifier = modifier.size(size))
    } ?: run {
        val imageLoader = LocalImageLoader.current
        val request = ImageRequest.Builder(context)
            .data(R.drawable.profile_missing)
            .build()
        val painter = rememberImagePainter(
            request = request,
            imageLoader = imageLoader
        )
        Image(painter = painter, contentDescription = "", modifier = modifier.size(size))
    }
}

@Composable
internal fun ReportedBanner(model: CircleFeedViewModel) {
    val threadOrigin by model.threadOriginFlow.collectAsState(null)
    val reportedPosts by model.reportedPostsFlow.collectAsState()
    val isCircleAdmin by model.isCircleAdminFlow.collectAsState()

    // The banner shows only to circle admins, only on the circle feed and not inside a thread, and
    // only when reports exist.
    if (reportedPosts.isNotEmpty() && threadOrigin == null && isCircleAdmin) {
        val navigator = LocalNavigator.current

        Surface(
            modifier = Modifier.clickable {
                // One report opens that post directly through a deep link; two or more open the
                // reported content list.
                if (reportedPosts.size == 1) {
                    navigator?.navigateSafely(
                        navigator.deepLinks.circlePost(
                            model.circleId,
                            reportedPosts.first().id
                        )
                    )
                } else {
                    navigator?.navigateSafely(CircleFeedComposeDirections.actionToReportedContentFragment(model.circleId))
                }
            },
            color = LocalAppColors.current.glivNavigationBarBackground,
            elevation = 6.dp,
        ) {
            Row(
                modifier = Modifier.padding(
                    start = 15.dp,
                    top = 5.dp,
                    end = 8.dp,
                    bottom = 5.dp
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_alert),
                    null,
                    tint = MaterialTheme.colors.error
                )
                Text(
                    "Content has been reported for your review.",
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 9.dp),
                    color = MaterialTheme.colors.error
                )
                // The minimum size keeps the count badge round for one digit; longer counts widen
                // it.
                Box(
                    modifier = Modifier
                        .defaultMinSize(25.dp, 25.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.error),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        reportedPosts.size.toString(),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(4.dp),
                        color = MaterialTheme.colors.onError,
                    )
                }
            }
        }
    }
}

@Composable
internal fun CircleFeedPosts(
    model: CircleFeedViewModel,
    modifier: Modifier = Modifier
) {
    // setupStates runs before the list is built and updateStates after it, so the list's state and
    // empty state are ready first; listState is asserted non-null below, so setupStates must leave
    // it set.
    model.setupStates()
    EmptyStateLayout(emptyState = model.emptyState.value, modifier = modifier) {
        // reverseLayout puts the first item at the bottom and makes the list start there, so
        // circleFeedItems must emit items in that order.
        LazyColumn(
            modifier = modifier
                .background(LocalAppColors.current.glivGroupedBackground)
                .padding(
                    bottom = 2.dp,
                ),
            state = model.listState!!,
            reverseLayout = true,
            content = { circleFeedItems(model) }
        )
    }
    // Runs on every recomposition of this function, after the list has been emitted.
    model.updateStates()
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PostInput(
    model: CircleFeedViewModel,
    helper: PhotoHelper
) {
    val showPostMessage by model.showPostMessageFlow.collectAsState(false)
    // Returns before any other flow is collected, so none of the state below is observed while
    // posting is hidden.
    if (!showPostMessage) return

    val message by model.messageFlow.collectAsState("")
    val canPost by model.canPostFlow.collectAsState(false)
    val photoFile by model.photoFileFlow.collectAsState(null)
    val hasAttachedPhoto by model.hasAttachedPhotoFlow.collectAsState(false)
    val keyboard = LocalSoftwareKeyboardController.current

    TextField(
        value = message,
        onValueChange = { model.updateMessage(it) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = {
            Text(
                text = "Message",
            )
        },
        leadingIcon = {
            if (photoFile != null && hasAttachedPhoto) {
                IconButton(onClick = { model.removePhoto() }) {
                    Image(
                        painter = rememberImagePainter(photoFile),
                        contentDescription = null,
                        modifier = Modifier.size(35.dp)
                    )
                }
            } else {
                IconButton(onClick = { model.addPhoto() }) {
                    Icon(Icons.Default.AttachFile, null)
                }
            }
        },
        trailingIcon = {
            val icon: ImageVector = if (canPost) Icons.Filled.Send else Icons.Outlined.Send
            val tint = if (canPost) MaterialTheme.colors.primary else LocalAppColors.current.glivTextColorSecondary
            IconButton(
                onClick = {
                    keyboard?.hide()
                    model.sendPost()
                }
            ) {
                Icon(icon, null, tint = tint)
            }
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences
        ),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = LocalAppColors.current.glivNavigationBarBackground
        )
    )
    // The photo prompt is part of this input, so it is shown only while posting is allowed.
    PhotoPrompt(helper)
}

@Composable
internal fun ViewOnlyBanner(show: Boolean) {
    // The banner has no content; it shows only as a colored strip with elevation.
    if (show) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.primary,
            elevation = 4.dp,
            content = {  },
        )
    }
}
