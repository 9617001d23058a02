/*
 * Hosts a circle's feed screen as a Compose page inside a Hilt fragment, with an end-side options
 * drawer, an app bar, the list of posts and a message input. The fragment reads its nav args,
 * picks a circles view model by mode, and passes that view model, CircleFeedViewModel and a
 * PhotoHelper to CircleFeedPage. The composables read the view model's flows with collectAsState
 * and call back into it on user input. The view model sends actions over viewModelChannel, and the
 * fragment turns each one into a dialog, a navigation or a share. The order of calls matters: the
 * helper gets its model and the channel starts in onViewCreated, onStart handles deep links and
 * one-time redirects, and onStop records the last view time.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.navArgs
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.R
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ui.photo.PhotoHelper
import org.valnoria.gliv.ui.photo.PhotoPrompt
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.EditDescription
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.ImageClick
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.NavigateToDetails
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.NavigateToItem
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.NavigateToMultiImageViewer
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.RemovePost
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.ReplyToPost
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.ReportPost
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.SharePost
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.ShowSnackbar
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.ViewAll
import org.valnoria.gliv.ux.circle.home.CircleMode
import org.valnoria.gliv.ux.circle.home.CirclesViewModel
import org.valnoria.gliv.ux.circle.home.FamilyCirclesViewModel
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.compose.ModalDrawerEnd
import org.valnoria.mobile.ui.compose.rememberDrawerEndState

/**
 * Injected fields are filled by Hilt through the generated base class, so they can be used from
 * onViewCreated onward.
 */
@AndroidEntryPoint
class CircleFeedCompose : Hilt_CircleFeedCompose() {

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var userManager: UserManager

    /**
     * Navigation arguments give the circle id, the mode string, the user id and an optional
     * redirect URI.
     */
    internal val args by navArgs<CircleFeedComposeArgs>()

    /**
     * A null mode falls back to CircleMode.TOP, and so does an unknown string such as "xyz",
     * because valueOf throws IllegalArgumentException for it. The result is computed once, on
     * first use.
     */
    private val mode by lazy {
        args.mode?.let {
            try {
                CircleMode.valueOf(it)
            } catch (e: IllegalArgumentException) {
                CircleMode.TOP
            }
        } ?: CircleMode.TOP
    }

    private val topViewModel: CirclesViewModel by viewModels()
    private val familyViewModel: FamilyCirclesViewModel by viewModels()
    /**
     * The getter runs on each access, but only the chosen viewModels() delegate is ever read, so
     * the other view model is not created by this getter. TOP maps to CirclesViewModel and every
     * other mode maps to FamilyCirclesViewModel.
     */
    private val circlesViewModel: CirclesBaseViewModel<*>
        get() = when (mode) {
            CircleMode.TOP -> topViewModel
            else -> familyViewModel
        }

    internal val viewModel: CircleFeedViewModel by viewModels()

    /**
     * Built during fragment construction with this fragment as its host. It only gets its view
     * model later, in onViewCreated.
     */
    private val helper = PhotoHelper(this)

    @Composable
    override fun ComposePage() {
        CircleFeedPage(
            model = viewModel,
            circlesViewModel = circlesViewModel,
            helper = helper
        )
    }

    override fun getScreenName(): String? {
        return "Circle Feed"
    }

    override val showToolBar: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The helper must be linked to the view model before the event channel starts, because
        // channel actions and photo prompts may rely on it.
        helper.setModel(viewModel)

        setupEventChannel()
    }

    override fun onStart() {
        super.onStart()
        // Leave the feed when it was opened from a deep link the user has no access to
        val isDeepLink = runBlocking {
            arguments?.containsKey(NavController.KEY_DEEP_LINK_INTENT) == true &&
                    viewModel.isAccessDenied()
        }
        if (isDeepLink) {
            navController.popBackStack()
        } else {
            val redirect = args.redirect
            // The hasRedirected flag lives on the view model, so it outlasts the fragment's
            // restarts and configuration changes, and the redirect URI is followed at most once.
            if (!viewModel.hasRedirected && redirect != null) {
                viewModel.hasRedirected = true
                navigateSafely(redirect.toUri())
            }
        }
    }

    override fun onStop() {
        // The last viewed time is updated each time the fragment stops, before the superclass
        // handles onStop.
        viewModel.updateLastViewed()
        super.onStop()
    }

    internal fun confirmRemove(post: PostPlus) {
        // If the fragment is detached there is no context, and the method returns without showing
        // anything.
        val context = context ?: return
        MaterialDialog(context).show(viewLifecycleOwner) {
            title(R.string.post_unshare_dialog_title)
            message(R.string.post_unshare_dialog_text)
            negativeButton(R.string.action_cancel)
            // The post is removed only when the user presses the confirm button. Pressing cancel
            // or dismissing the dialog leaves it in place.
            positiveButton(R.string.post_unshare_dialog_action_confirm) {
                viewModel.removePost(post)
            }
        }
    }

    private fun contentAlreadyReportedMessage() {
        val context = context ?: return
        MaterialDialog(context).show(viewLifecycleOwner) {
            title(R.string.post_report_content_reported_title)
            message(R.string.post_report_content_reported_description)
            positiveButton(R.string.action_ok)
        }
    }

    internal fun editDescription(currentDescription: String) {
        // The dialog opens on the child fragment manager with the current text. Its callback
        // passes the edited text straight to the view model.
        EditDescriptionDialog.show(childFragmentManager, currentDescription)
        { newDescription ->
            viewModel.updateDescription(newDescription)
        }
    }

    internal fun navigateToDetails(post: PostPlus) {
        // The post is focused on the view model first, then the detail screen opens with the
        // circle id and the post id converted to strings.
        viewModel.focusPost(post)
        navigateSafely(
            CircleFeedComposeDirections.showPostDetail(
                post.post.circleId.toString(),
                post.post.id.toString()
            )
        )
    }

    internal fun reportPost(post: PostPlus) {
        // Nothing happens unless the fragment has an activity with a fragment manager. A post the
        // viewer already reported gets an information dialog instead of the report form.
        lifecycleActivity?.let { lifecycleActivity ->
            lifecycleActivity.supportFragmentManager?.let { supportFragmentManager ->
                if (post.reportedByViewer) {
                    contentAlreadyReportedMessage()
                } else {
                    viewModel.focusPost(post)
                    ReportContentFragment.show(
                        supportFragmentManager, post.post,
                        viewModel.circleName, viewModel.preferredName
                    )
                }
            }
        }
    }

    internal fun sharePost(postPlus: PostPlus): Job {
        // The analytics event is logged before sharing starts. The Job comes from externalIntents,
        // and the caller in the event loop ignores it.
        analytics.postEvent("Circle Content Shared Outside")
        return externalIntents.sharePost(requireContext(), postPlus.post, this)
    }

    private fun setupEventChannel() {
        // launchWhenStarted pauses the loop while the view is below STARTED, and the view
        // lifecycle cancels it when the view is destroyed. The for loop takes each action in order
        // and ends if the channel is closed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (action in viewModel.viewModelChannel) {
                when (action) {
                    is EditDescription -> {
                        editDescription(action.currentDescription)
                    }
                    is ImageClick -> {
                        navigateSafely(deepLinks.imageView(action.renditions))
                    }
                    is NavigateToDetails -> {
                        navigateToDetails(action.postPlus)
                    }
                    is NavigateToItem -> {
                        // referenceView can return null, and in that case the action is dropped
                        // with no navigation.
                        deepLinks.referenceView(action.post, action.isParentView)?.let {
                            navigateSafely(it)
                        }
                    }
                    is RemovePost -> {
                        confirmRemove(action.postPlus)
                    }
                    is ReportPost -> {
                        reportPost(action.postPlus)
                    }
                    is SharePost -> {
                        sharePost(action.postPlus)
                    }
                    is ShowSnackbar -> {
                        (lifecycleActivity as? NavActivity)?.showSnackbar(action.id)
                    }
                    is NavigateToMultiImageViewer -> {
                        navigateSafely(
                            CircleFeedComposeDirections.actionToMultiImageFragment(
                                action.circleId, action.postId
                            )
                        )
                    }
                    is ViewAll -> {
                        navigateSafely(
                            CircleFeedComposeDirections.actionToSharedListCompose(
                                action.sharedItemsType,
                                action.circleId,
                                action.isParentView
                            )
                        )
                    }
                    is ReplyToPost -> navigateSafely(
                        CircleFeedComposeDirections.actionReply(
                            args.circleId,
                            args.mode,
                            args.userId,
                            action.postPlus.post.id.toString()
                        )
                    )
                }
            }
        }
    }
}

@Composable
internal fun CircleFeedPage(
    model: CircleFeedViewModel,
    circlesViewModel: CirclesBaseViewModel<*>,
    helper: PhotoHelper,
) {
    // The drawer state is remembered by the composition and written onto the model on every
    // recomposition, so toggleDrawer and drawerIsOpen on the model act on the state this drawer is
    // using.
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
    // The top bar comes from AppBar. The body applies body2 as the default text style to
    // everything below it.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { AppBar(model) },
        content = {
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.body2
            ) {
                // Both children are stacked in a column, the posts filling the space above the input.
                Column(modifier = Modifier.fillMaxSize()) {
                    // weight(1f) gives the post list all the height the input leaves over. When
                    // PostInput draws nothing, the list fills the whole column.
                    CircleFeedPosts(model, Modifier.weight(1f))
                    PostInput(model, helper)
                }
            }
        }
    )
}

@Composable
private fun AppBar(
    model: CircleFeedViewModel,
) {
    // The initial values ("" for the title, null for the thread origin) are shown until the flows
    // emit.
    val title = model.titleFlow.collectAsState("")
    val threadOrigin = model.threadOriginFlow.collectAsState(null).value
    // The membership count is turned into a string here and shown as the text of the members
    // button.
    val memberCount = model.circleMembershipFlow.map { it.toString() }.collectAsState("")
    val navigator = LocalNavigator.current
    val coroutineScope = rememberCoroutineScope()

    // When a thread origin post is set, the title shows that post's author avatar and name, and
    // the member and menu actions are hidden. Otherwise the title shows the circle title and both
    // actions appear.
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
                // The menu button is hidden while the drawer is open. Its click runs toggleDrawer
                // in a coroutine because the drawer animation suspends.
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

/**
 * Shows a profile image at the given size, 35 dp by default. A set of renditions is cropped to a
 * circle, and profile_missing is used as the placeholder and on error.
 */
@Composable
fun ProfileRenditions(
    renditions: String?,
    modifier: Modifier = Modifier,
    size: Dp = 35.dp
) {
    val context = LocalContext.current

    // A null or blank renditions string takes the run branch, which loads the profile_missing
    // drawable through the same image loader, without the circle crop.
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
    // The banner needs three things at once: at least one reported post, no thread origin (so only
    // the top-level feed shows it), and a viewer who is a circle admin.
    val threadOrigin by model.threadOriginFlow.collectAsState(null)
    val reportedPosts by model.reportedPostsFlow.collectAsState()
    val isCircleAdmin by model.isCircleAdminFlow.collectAsState()

    if (reportedPosts.isNotEmpty() && threadOrigin == null && isCircleAdmin) {
        val navigator = LocalNavigator.current

        Surface(
            modifier = Modifier.clickable {
                // With exactly one report, tapping goes straight to that post through a deep link.
                // With two or more, for example three, it opens the reported content list for the
                // circle.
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
                // The count badge is a circle at least 25 dp wide, filled with the error color,
                // with the count centered inside it.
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
    // setupStates runs before the list is built and updateStates runs after it, on every
    // recomposition. listState must be non-null by this point or the !! throws.
    model.setupStates()
    EmptyStateLayout(emptyState = model.emptyState.value, modifier = modifier) {
        // reverseLayout puts the first item at the bottom next to the input, and the list grows
        // upward from there.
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
    model.updateStates()
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PostInput(
    model: CircleFeedViewModel,
    helper: PhotoHelper
) {
    // When the flow says posting is hidden, the composable returns early and draws neither the
    // text field nor the photo prompt.
    val showPostMessage by model.showPostMessageFlow.collectAsState(false)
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
                // Once a photo is attached, its thumbnail replaces the attach icon, and tapping
                // the thumbnail removes the photo.
                IconButton(onClick = { model.removePhoto() }) {
                    Image(
                        painter = rememberImagePainter(photoFile),
                        contentDescription = null,
                        modifier = Modifier.size(35.dp)
                    )
                }
            } else {
                // With no photo attached, tapping the icon asks the view model to add one.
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
                // The filled icon and primary tint show when canPost is true. The click always
                // hides the keyboard and calls sendPost, whatever canPost is.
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
    // The photo prompt is composed right after the field, so it is also skipped when posting is
    // hidden.
    PhotoPrompt(helper)
}

@Composable
internal fun ViewOnlyBanner(show: Boolean) {
    // When show is true, the banner draws a full-width surface in the primary color with 4 dp
    // elevation and no content inside. When show is false it draws nothing.
    if (show) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.primary,
            elevation = 4.dp,
            content = {  },
        )
    }
}
