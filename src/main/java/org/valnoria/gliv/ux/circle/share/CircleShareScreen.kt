/*
 * Builds the screen for sharing an item reference into chosen circles with an optional message.
 * The public composable wires two Hilt view models. It builds a CircleShareState once per set of
 * keys, seeds the circle selector from a comma-separated id list, and pipes the selector's
 * selectedCirclesFlow into the share view model's shareCirclesFlow. The private overload renders
 * that state: it sends the user to sign-in when nobody is signed in. Otherwise it shows an app bar
 * whose send action is gated by canPostFlow, then a message field, a preview of the referenced
 * item and the circle selection panel.
 */
package org.valnoria.gliv.ux.circle.share

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.util.assetOrRenditions
import org.valnoria.gliv.ux.auth.signin.SignInRoute
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

@Composable
fun CircleShareScreen(
    args: CircleShareRoute,
    shareViewModel: CircleShareViewModel = hiltViewModel(),
    circlesViewModel: SelectCirclesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var job: Job? = null
    // Keyed on args, context and both view models, so setArgs and the two uiState calls run again
    // only when one of these changes. setArgs is called before the share state is built from the
    // selector's state.
    val state = remember(args, context, circlesViewModel, shareViewModel) {
        val selectCirclesState = circlesViewModel.uiState(false)
        shareViewModel.setArgs(args)
        shareViewModel.uiState(selectCirclesState)
    }

    CircleShareScreen(state)

    LaunchedEffect(args, circlesViewModel, shareViewModel) {
        with(args) {
            // A value of "a,b" splits into two tokens, each mapped through uuid. A null or blank
            // value yields an empty list, because splitting a blank string would otherwise produce
            // one empty token to map.
            val ids = selectedCircleIds?.takeIf { it.isNotBlank() }
                ?.split(",")?.map { it.uuid } ?: emptyList()
            // The context set here is released by resetContext in the DisposableEffect below.
            circlesViewModel.setContext(context)
            circlesViewModel.selectedCircleIds = ids.toSet()
            circlesViewModel.allowOnlineState = true
            circlesViewModel.searchDataFlow.value = SelectCirclesViewModel.FilterData()

            job?.cancel()
            // Collection runs in the composition's scope rather than the LaunchedEffect's own
            // scope, so it lasts until the screen leaves composition. Each emitted list is copied
            // into a new mutable list before it is handed to the share view model.
            job = circlesViewModel.selectedCirclesFlow.onEach { circleCtxList ->
                shareViewModel.shareCirclesFlow.value = circleCtxList.toMutableList()
            }.launchIn(scope)
        }
    }

    NavigationHandler(shareViewModel)

    // Keyed on Unit, so it is set up once and its onDispose runs only when the screen leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            circlesViewModel.resetContext()
        }
    }
}

@Composable
private fun CircleShareScreen(state: CircleShareState) {
    val messageState = state.messageState
    val reference by state.referenceFlow.collectAsStateWithLifecycle()
    val canPost by state.canPostFlow.collectAsStateWithLifecycle()

    val navigator = LocalNavigator.current

    // Sharing requires a signed-in user
    if (!state.isSignedIn) {
        // The share screen is popped before navigating, so it is not left on the back stack under
        // sign-in. The early return skips rendering the scaffold for a signed-out user.
        LaunchedEffect(navigator) {
            navigator?.popBackStack()
            navigator?.navigateSafely(SignInRoute())
        }
        return
    }

    MainAppScaffold(
        topBar = {
            AppBar(canShare = canPost, onShare = state.onShare, onBack = state.onFinish)
        },
        content = {
            Column(Modifier.padding(it)) {
                // The text lives in the state's messageState, and each edit is written straight
                // back to it.
                MessageField(
                    message = messageState.value,
                    onValueChange = { messageState.value = it },
                )
                // The preview row appears only once referenceFlow has emitted a non-null
                // reference.
                reference?.let { ref ->
                    ReferenceItem(
                        reference = ref,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
                // weight(1f) gives the panel whatever height the message field and the reference
                // row leave in the column.
                SelectCirclesPanel(
                    state = state.selectCirclesState,
                    modifier = Modifier.weight(1f)
                )
            }
        },
    )
}

@Composable
private fun MessageField(
    message: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
) {
    TextField(
        value = message,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = {},
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.background,
            unfocusedContainerColor = MaterialTheme.colorScheme.background,
            disabledContainerColor = MaterialTheme.colorScheme.background
        )
    )
}

@Composable
private fun ReferenceItem(reference: ItemReference, modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    Row(
        modifier = Modifier
            .background(colorScheme.surfaceVariant)
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail is drawn only when renditions is a non-blank string. The model prefers a
        // local file when filePath points to an existing file, and otherwise falls back to
        // assetOrRenditions. The same placeholder painter is shown while loading and on error.
        if (reference.renditions?.isNotBlank() == true) {
            val placeholder = rememberAsyncImagePainter(R.drawable.ic_outline_image_24)
            AsyncImage(
                model = reference.filePath?.let { File(it) }?.takeIf { it.exists() }
                    ?: assetOrRenditions(
                        assetId = reference.assetId,
                        renditions = reference.renditions
                    ),
                contentDescription = stringResource(R.string.image_acc),
                placeholder = placeholder,
                error = placeholder,
                modifier = Modifier
                    .padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .size(36.dp)
            )
        }
        Column(horizontalAlignment = Alignment.Start) {
            // The type label is shown only when both type and its nameId are non-null.
            reference.type?.nameId?.let {
                Text(
                    text = stringResource(it),
                    color = colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // A blank title is skipped. A non-blank title is cut to one line with an ellipsis.
            if (reference.title.isNotBlank()) {
                Text(
                    text = reference.title,
                    modifier = Modifier.padding(top = 5.dp, bottom = 10.dp),
                    color = colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppBar(
    canShare: Boolean,
    onShare: () -> Unit,
    onBack: () -> Unit,
) {
    OurAppBar(
        title = {},
        navigationIcon = { MenuIconBack(onClick = onBack) },
        actions = {
            IconButton(onClick = onShare, enabled = canShare) {
                // The tint switches from primary to outline so the disabled state is visible,
                // since the tint is set by hand here.
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.Send,
                    contentDescription = stringResource(R.string.audio_player_action_share_acc),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    tint = if (canShare) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
                )
            }
        }
    )
}
