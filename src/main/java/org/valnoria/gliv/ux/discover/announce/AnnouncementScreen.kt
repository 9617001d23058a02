/*
 * Shows one announcement on its own screen. The Hilt entry point passes the view model's uiState
 * to a stateless overload. That overload wraps the content in the main scaffold with a
 * close-and-share app bar. The content collects the announcement and empty-state flows with
 * lifecycle awareness and lays out an image, a title and a body inside a single lazy list item.
 * The share action needs an Android context, which is captured during composition and handed to
 * the state's callback.
 */
package org.valnoria.gliv.ux.discover.announce

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.util.assetOrRenditions
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

/**
 * Obtains the view model through Hilt's navigation-aware injection and forwards only its uiState,
 * so the stateless overload can be driven by any AnnouncementState.
 */
@Composable
internal fun AnnouncementScreen(
    model: AnnouncementViewModel = hiltViewModel(),
) {
    AnnouncementScreen(
        state = model.uiState
    )
}

@Composable
internal fun AnnouncementScreen(
    state: AnnouncementState,
) {
    // The context is read here, during composition, because LocalContext is a composition local
    // and cannot be read inside the click lambda that later invokes onShowDialogShare.
    val context = LocalContext.current
    MainAppScaffold(
        topBar = {
            AppBar(
                onShowDialogShare = { state.onShowDialogShare.invoke(context) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(paddingValues = padding).fillMaxSize()
        ) {
            AnnouncementContent(
                state = state,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

/**
 * The title slot is left empty. Close pops the back stack through a nullable navigator, so it does
 * nothing when no navigator is provided. Share simply forwards the caller's callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppBar(
    onShowDialogShare: () -> Unit
) {
    val navigator = LocalNavigator.current
    OurAppBar(
        title = {
        },
        navigationIcon = {
            MenuIconButton(
                Icons.Default.Close,
                R.string.action_cancel,
                onClick = { navigator?.popBackStack() },
            )
        },
        actions = {
            MenuIconButton(
                Icons.Outlined.Share,
                R.string.content_menu_share_acc,
                onClick = onShowDialogShare,
            )
        }
    )
}

/**
 * Both flows are collected only while the lifecycle is at least started. The list is given to
 * EmptyStateLayout as its content, together with the current emptyState.
 */
@Composable
fun AnnouncementContent(
    state: AnnouncementState,
    modifier: Modifier,
) {
    val announcementField by state.announcementFlow.collectAsStateWithLifecycle()
    val emptyState by state.emptyStateFlow.collectAsStateWithLifecycle()
    val hasReachedEnd = remember { mutableStateOf(false) }

    val lazyListState = rememberLazyListState()
    EmptyStateLayout(
        emptyState = emptyState,
        modifier = modifier,
    ) {
        LazyColumn(
            modifier = modifier,
            state = lazyListState
        ) {
            item {
                // While announcementFlow holds null, the single lazy item composes nothing, and
                // the list has one empty row.
                announcementField?.let {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // assetOrRenditions chooses the image source from assetID and renditions,
                        // and Coil loads it asynchronously. FillWidth scales the image to the
                        // column width, and the 40dp minimum keeps it at least that tall even
                        // before any image has been drawn.
                        Image(
                            painter = rememberAsyncImagePainter(model = assetOrRenditions(it.assetID, it.renditions)),
                            contentDescription = it.imageDescription,
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .sizeIn(minHeight = 40.dp),
                            contentScale = ContentScale.FillWidth
                        )
                        // A null title or text becomes an empty string, so each Text still takes
                        // its 10dp top padding.
                        Text(
                            text = it.title ?: "",
                            modifier = Modifier.padding(top = 10.dp).align(Alignment.Start),
                            style = MaterialTheme.typography.headlineSmall
                        )
                        Text(
                            text = it.text ?: "",
                            modifier = Modifier.padding(top = 10.dp).align(Alignment.Start),
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }
    }
    // derivedStateOf recomputes only when the layout info changes. With one item visible, the last
    // visible index 0 equals totalItemsCount 1 minus 1, so the value is true. With one item and
    // none visible, the result is -1 against 0, so it is false.
    val isAtEnd by remember {
        derivedStateOf {
            lazyListState.layoutInfo.visibleItemsInfo.lastIndex == lazyListState.layoutInfo.totalItemsCount - 1
        }
    }

    // Marks once that the end of the list has been reached
    if (isAtEnd && !hasReachedEnd.value) {
        hasReachedEnd.value = true
    }
}
