/*
 * Shows the detail view of a circle post: an app bar, the post itself, optional admin ignore and
 * remove buttons, and a list of section headers and member rows. The route-level PostDetailScreen
 * asks the view model for a PostDetailState once per args and model pair, and PostDetailPanel
 * collects that state's flows with lifecycle awareness and rebuilds the lazy list each time they
 * emit. Tapping a member row opens member detail only for admin rows or when the viewer is an
 * administrator, while taps on the post image and its reference go through the navigator. Removing
 * a post needs a confirmation dialog, whose visibility flag is local state held in the panel.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.SectionHeader
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.feed.PostItem
import org.valnoria.gliv.ux.circle.flex.person.ProfilePicture
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailRoute
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PostDetailAppBar(
    onPreviousDetailClick: (() -> Unit)?,
) {
    val postDetailsPageTitle = stringResource(R.string.post_details_page_title)
    // With no back callback, the page title is passed as the argument of the tablet title string;
    // with a callback, the plain page title is used.
    val titleText = if (onPreviousDetailClick == null) {
        stringResource(R.string.circle_feed_tablet_title, postDetailsPageTitle)
    } else {
        postDetailsPageTitle
    }

    // The system back handler is registered only when there is a callback, so the back gesture
    // runs the same action as the back icon.
    if (onPreviousDetailClick != null) {
        BackHandler(onBack = onPreviousDetailClick)
    }

    OurAppBar(
        title = {
            Text(
                text = titleText,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        navigationIcon = if (onPreviousDetailClick != null) {
            {
                MenuIconBack(onClick = onPreviousDetailClick)
            }
        } else null,
    )
}

@Composable
internal fun PostDetailScreen(
    args: PostDetailRoute,
    model: PostDetailViewModel = hiltViewModel(),
) {
    // Keyed on args and model, so uiState is built again only when one of them changes and not on
    // every recomposition.
    val uiState = remember(args, model) {
        model.uiState(args)
    }
    PostDetailScreen(uiState)
    NavigationHandler(model)
}

@Composable
internal fun PostDetailScreen(
    state: PostDetailState,
) {
    val navigator = LocalNavigator.current
    // PostDetailScreen always passes this non-null lambda, so its bar always shows the back icon
    // and the plain title; with a null navigator the click does nothing.
    val onDetailBackClick: () -> Unit = remember(navigator) {
        { navigator?.popBackStack() }
    }

    MainAppScaffold(
        topBar = { PostDetailAppBar(onPreviousDetailClick = onDetailBackClick) },
        content = { padding ->
            PostDetailPanel(
                state = state,
                modifier = Modifier.padding(padding),
            )
        },
    )
}

@Composable
fun PostDetailPanel(
    state: PostDetailState,
    modifier: Modifier,
) {
    val listState = rememberLazyListState()
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    // Plain remember keeps the dialog flag across recompositions but not across a configuration
    // change.
    val showRemoveConfirmParams = remember {
        mutableStateOf(false)
    }

    val postFlow = state.postFlow.collectAsStateWithLifecycle()
    val itemsFlow = state.itemsFlow.collectAsStateWithLifecycle()
    val circlePlus = state.circlePlusFlow.collectAsStateWithLifecycle()
    val optionsVisibility = state.optionsVisibilityFlow.collectAsStateWithLifecycle()

    val isAdministrator = state.isAdministratorFlow.collectAsStateWithLifecycle()

    // Until the circle info arrives, or when it has no circle, rows are filtered as if the circle
    // were PUBLIC.
    val privacy = circlePlus.value?.circle?.privacy ?: ProfilePicturePrivacy.PUBLIC

    LazyColumn(
        modifier = modifier
            .fillMaxWidth(),
        state = listState,
    ) {
        // The post row appears only once postFlow holds a non-null post.
        postFlow.value?.let { post ->
            item {
                // Does nothing when the post has no renditions or no navigator is present.
                val onImageClick: () -> Unit = remember(post, navigator) {
                    {
                        post.renditions?.let { renditions ->
                            if (navigator != null) {
                                navigator.navigateSafely(MediaImageViewRoute(navigator.navHelper, renditions))
                            }
                        }
                    }
                }
                val onDetailClick: () -> Unit = remember(scope, navigator, post) {
                    {
                        // The reference lookup runs in the panel's coroutine scope, so leaving
                        // composition cancels it; a null result means no navigation.
                        scope.launch {
                            if (navigator != null) {
                                navigator.navHelper.referenceView(post, false)?.let {
                                    navigator.navigateSafely(it)
                                }
                            }
                        }
                    }
                }

                PostDetail(
                    post = post,
                    onImageClick = onImageClick,
                    onReferenceClick = onDetailClick,
                )
            }
        }

        // The Remove button only raises the dialog flag, and the actual removal waits for
        // confirmation in RemovePostDialog.
        if (optionsVisibility.value) {
            item {
                PostAdminOptions(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    onIgnore = state.onIgnorePost,
                    onRemove = { showRemoveConfirmParams.value = true },
                )
            }
        }

        // The list is built by index, and each slot reads the item at that index from the current
        // itemsFlow value.
        items(itemsFlow.value.size) { idx ->
            val item = itemsFlow.value[idx]
            when (item.type) {
                PostItem.Type.HEADER -> {
                    // A header with no titleId renders nothing.
                    item.titleId?.let {
                        SectionHeader(
                            text = stringResource(it),
                            modifier = Modifier.padding(horizontal = 10.dp),
                        )
                    }
                }

                else -> {
                    // Every type other than HEADER is drawn as a member card.
                    MemberCard(
                        showReasons = isAdministrator.value,
                        privacy = privacy,
                        item = item,
                        modifier = Modifier.padding(horizontal = 18.dp, vertical = 8.dp),
                        onClick = remember(item, isAdministrator, circlePlus, navigator, state) {
                            {
                                // For example, a non-admin viewer tapping a non-ADMIN row gets no
                                // navigation, and an admin row still needs a non-blank logical
                                // name, a profile and a navigator before it opens
                                // MemberDetailRoute.
                                if (item.type == PostItem.Type.ADMIN || isAdministrator.value) {
                                    val logicalName = circlePlus.value?.circle?.logicalName
                                    if (!logicalName.isNullOrBlank() && item.profile != null && navigator != null) {
                                        navigator.navigateSafely(MemberDetailRoute(state.circleId, Uuid(item.profile.userId)))
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    // The dialog is drawn outside the LazyColumn, so it does not scroll with the list.
    if (showRemoveConfirmParams.value) {
        RemovePostDialog(
            onRemove = state.onRemovePost,
            onDismiss = remember {
                { showRemoveConfirmParams.value = false }
            },
        )
    }
}

@Composable
internal fun PostAdminOptions(
    modifier: Modifier = Modifier,
    onIgnore: () -> Unit,
    onRemove: () -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    // The two buttons share the row equally through weight(1.0f), and each has a 2dp start gap.
    Row(
        modifier = modifier
            .background(colorScheme.background, RectangleShape)
            .fillMaxWidth(1.0f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(
            onClick = onIgnore,
            modifier = Modifier
                .padding(
                    start = 2.dp,
                )
                .weight(1.0f),
            colors = ButtonDefaults.textButtonColors(
                containerColor = colorScheme.primary,
                contentColor = colorScheme.onPrimary,
            ),
        ) {
            Text(text = stringResource(R.string.post_ignore_button))
        }

        // Remove is drawn in error colours with an error border, which sets it apart from the
        // primary-filled Ignore button.
        TextButton(
            // Remembered once; keeps the first remove callback
            onClick = remember { { onRemove() } },
            modifier = Modifier
                .padding(
                    start = 2.dp,
                )
                .weight(1.0f),
            colors = ButtonDefaults.textButtonColors(
                containerColor = colorScheme.onError,
                contentColor = colorScheme.error,
            ),
            border = BorderStroke(2.dp, colorScheme.error),
        ) {
            Text(text = stringResource(R.string.post_remove_button))
        }
    }
}

@Composable
internal fun RemovePostDialog(
    onRemove: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Confirm calls onDismiss before onRemove, so the flag is cleared before the removal runs; a
    // tap outside or a back press also clears it through onDismissRequest.
    AlertDialog(
        title = {
            Text(text = stringResource(R.string.post_remove_alert_title))
        },
        text = {
            Text(text = stringResource(R.string.post_remove_alert_text))
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onRemove()
                },
            ) {
                Text(text = stringResource(R.string.post_remove_button))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
            ) {
                Text(text = stringResource(R.string.common_button_cancel))
            }
        },
        onDismissRequest = onDismiss,
    )
}

@Composable
internal fun MemberCard(
    showReasons: Boolean,
    privacy: ProfilePicturePrivacy,
    item: PostItem,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Each reason's string resource is joined with the default ", " separator, so two reasons A
    // and B give "A, B"; with null reasons an empty string is passed to the format.
    val reasons = item.reasons?.map { stringResource(it.id) }?.joinToString()
    val reasonsText = stringResource(R.string.post_report_content_reason, reasons ?: "")
    // The shadowing value is true only when the caller asks for reasons and the item has at least
    // one.
    val showReasons = showReasons && !item.reasons.isNullOrEmpty()

    val profile = item.profile
    // A missing profile or privacy setting counts as PRIVATE, and canSee weighs it against the
    // circle privacy. When the picture may not be seen, renditions becomes null, and preferEmpty
    // turns that into the empty form for ProfilePicture.
    val renditionsPrivacy = profile?.renditionsPrivacy ?: ProfilePicturePrivacy.PRIVATE
    val renditions = if (ProfilePicturePrivacy.canSee(renditionsPrivacy, privacy)) profile?.renditions else null

    Row(
        modifier = modifier
            .clickable(
                enabled = item.type != PostItem.Type.HEADER,
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ProfilePicture(
            renditions.preferEmpty(),
            Modifier.size(40.dp),
        )

        NameDetail(
            name = profile?.preferredName,
            showDetail = showReasons,
            detail = reasonsText,
        )
    }
}

@Composable
private fun NameDetail(
    name: String?,
    showDetail: Boolean,
    detail: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null name is shown through preferEmpty rather than as null.
        Text(text = name.preferEmpty())

        // The detail line, in outline colour and small body type, appears only when showDetail is
        // true.
        if (showDetail) {
            Text(
                text = detail,
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
