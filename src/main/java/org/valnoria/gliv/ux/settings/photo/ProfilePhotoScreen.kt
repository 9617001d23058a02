/*
 * Runs the profile photo editing screen in Compose. The route-level entry builds a
 * ProfilePhotoState from the view model's flows and callbacks, then mounts the route redirect, the
 * visible screen, navigation handling and crop-result handling. The visible parts collect those
 * flows with lifecycle awareness and send user actions back through the state's callbacks. The app
 * bar menu offers take, select, adjust and remove. Back either pops directly or opens an update or
 * cancel dialog, depending on unsaved changes and agreement acceptance. While an upload is
 * running, a spinner overlays the content and the back and edit buttons are disabled.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.UploadStatus
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.ImageWithPanZoom
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.photo.rememberPhotoState
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

@Composable
fun ProfilePhotoScreen(
    args: ProfilePhotoRoute,
    model: ProfilePhotoViewModel = hiltViewModel(),
) {
    val photoState = rememberPhotoState(model)
    // remember has no keys, so the state holder is built once and reused across recompositions,
    // keeping the flows and callback references from the first model it saw.
    val state = remember {
        ProfilePhotoState(
            model.isLoadedFlow,
            model.navigationIconFlow,
            model.isChangedFlow,
            model.acceptedAgreementFlow,
            model.photoFlow,
            model.changedImageFlow,
            model.uploadStatusFlow,
            model::onAcceptedAgreement,
            model::onPhotoCommit,
            model::photoCancel,
            model::photoDelete,
            model::onShowConfirmCancelDialog,
            model::onShowConfirmDeleteDialog,
            model::onShowConfirmUpdateDialog,
            photoState,
        )
    }

    // The redirect handler, navigation handler and crop handler add only side effects, so the
    // visible UI comes solely from the state overload.
    RedirectHandler(args, state)
    ProfilePhotoScreen(state)
    NavigationHandler(model)
    CropResultHandler(model)
}

/**
 * Reads everything from the state and LocalNavigator, so it does not depend on the view model
 * itself.
 */
@Composable
fun ProfilePhotoScreen(state: ProfilePhotoState) {
    val navigator = LocalNavigator.current
    // These are delegated state reads, so the onBack lambda sees the latest acceptedAgreement and
    // isChanged values at click time, not the values from when it was created.
    val acceptedAgreement by state.acceptedAgreementFlow.collectAsStateWithLifecycle()
    val isChanged by state.isChangedFlow.collectAsStateWithLifecycle()

    MainAppScaffold(
        topBar = {
            AppBar(
                state = state,
                onTake = { state.photoState.photoCapture() },
                onSelect = { state.photoState.photoGallery(false) },
                onAdjust = NavigateToCropAction(navigator),
                onRemove = DeleteClickAction(navigator, state),
                onBack = {
                    if (isChanged) {
                        // Unsaved changes with the agreement accepted ask to upload, and the
                        // screen closes once the commit completes; without acceptance the user
                        // can only confirm discarding, which closes the screen too.
                        if (acceptedAgreement) {
                            state.onShowConfirmUpdateDialog(UpdateConfirmAction(navigator, state))
                        } else {
                            state.onShowConfirmCancelDialog(CancelConfirmAction(navigator, state))
                        }
                    } else {
                        // navigator is nullable; with no navigator provided, back with no changes
                        // does nothing.
                        navigator?.popBackStack()
                    }
                },
            )
        }
    ) { padding ->
        ProfilePhotoContent(
            state = state,
            modifier = Modifier.padding(padding)
        )
    }
}

@Composable
fun ProfilePhotoContent(
    state: ProfilePhotoState,
    modifier: Modifier,
) {
    val navigator = LocalNavigator.current
    val acceptedAgreement by state.acceptedAgreementFlow.collectAsStateWithLifecycle()
    val photo by state.photoFlow.collectAsStateWithLifecycle()
    val changedImage by state.changedImageFlow.collectAsStateWithLifecycle()
    // Only UPLOADING counts as busy; any other status hides the spinner.
    val isUploading = state.uploadStateFlow.collectAsStateWithLifecycle().value == UploadStatus.UPLOADING

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null photo leaves out the square image area, so the agreement row moves to the top
            // of the column.
            photo?.let {
                ImageWithPanZoom(
                    imageData = it,
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surface, RectangleShape)
                        .fillMaxWidth()
                        .aspectRatio(1f)
                )
            }
            // The agreement checkbox and guidelines link appear only after the image has been
            // changed, which is when an upload can follow.
            if (changedImage) {
                Row(
                    modifier = Modifier.padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The checkbox ignores the boolean it is given and calls onAcceptedAgreement
                    // with no argument; the checked state shown comes back only through
                    // acceptedAgreementFlow.
                    Checkbox(checked = acceptedAgreement, onCheckedChange = { state.onAcceptedAgreement() })
                    Text(text = stringResource(R.string.profile_photo_upload_agreement))
                }
                val guidelines = stringResource(R.string.profile_photo_guidelines_link)
                Text(
                    text = guidelines,
                    modifier = Modifier
                        .clickable(onClick = OpenPhotoGuidelinesLambda(navigator))
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
        // Drawn after the Column inside the Box, so the spinner overlays the image, centered at
        // the top.
        if (isUploading) {
            CircularProgressIndicator(modifier = Modifier
                .padding(top = 32.dp)
                .align(Alignment.TopCenter))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    state: ProfilePhotoState,
    onTake: () -> Unit,
    onSelect: () -> Unit,
    onAdjust: () -> Unit,
    onRemove: () -> Unit,
    onBack: () -> Unit,
) {
    val navigationIcon by state.navigationIconFlow.collectAsStateWithLifecycle()
    val uploadState by state.uploadStateFlow.collectAsStateWithLifecycle()
    // Every status except UPLOADING enables input; this flag gates both the back button and the
    // edit button.
    val inputEnabled = uploadState != UploadStatus.UPLOADING
    val isChanged by state.isChangedFlow.collectAsStateWithLifecycle()

    // Plain remember, so an open menu closes again if the composable is recreated, for example on
    // a configuration change.
    var showMenu by remember { mutableStateOf(false) }
    OurAppBar(
        title = { Text(text = stringResource(R.string.profile_photo_title)) },
        navigationIcon = {
            MenuIconButton(
                imageVector = navigationIcon,
                contentDescriptionId = R.string.action_back_acc,
                enabled = inputEnabled,
                onClick = onBack
            )
        },
        actions = {
            if (!isChanged) {
                // The edit button is hidden while there are unsaved changes, so the menu cannot be
                // opened then; the user has to go through the back flow to commit or discard
                // first.
                MenuIconButton(
                    imageVector = Icons.Filled.Edit,
                    contentDescriptionId = R.string.profile_photo_menu_edit_acc,
                    enabled = inputEnabled,
                    onClick = { showMenu = true }
                )
            }
            DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                // Each item closes the menu before calling its action, so the menu is already
                // dismissed when a camera, gallery or crop screen opens.
                DropdownMenuItem(
                    text = { Text(text = stringResource(R.string.profile_photo_menu_take)) },
                    onClick = {
                        showMenu = false
                        onTake()
                    }
                )
                DropdownMenuItem(
                    text = { Text(text = stringResource(R.string.profile_photo_menu_select)) },
                    onClick = {
                        showMenu = false
                        onSelect()
                    }
                )
                DropdownMenuItem(
                    text = { Text(text = stringResource(R.string.profile_photo_menu_adjust)) },
                    onClick = {
                        showMenu = false
                        onAdjust()
                    }
                )
                // Remove calls DeleteClickAction, which receives the navigator and state; no
                // confirmation happens inside this composable.
                DropdownMenuItem(
                    text = { Text(text = stringResource(R.string.profile_photo_menu_remove)) },
                    onClick = {
                        showMenu = false
                        onRemove()
                    }
                )
            }
        }
    )
}

/**
 * Links crop-screen results to the model, and needs a coroutine scope for work started from the
 * resume effect.
 */
@Composable
fun CropResultHandler(
    model: ProfilePhotoViewModel,
) {
    val navigator = LocalNavigator.current
    val coroutineScope = rememberCoroutineScope()

    // On every resume the crop screen's result flags are read (and removed) from this screen's
    // saved state, so each crop result is handled once.
    LifecycleResumeEffect(model, effects = CropResultLifecycleEffect(navigator, coroutineScope, model))
}

// Opens the camera or gallery requested by the route once, after the photo has loaded.
@Composable
fun RedirectHandler(
    route: ProfilePhotoRoute,
    state: ProfilePhotoState,
) {
    // rememberSaveable keeps the flag across recreation, so coming back from the camera or gallery
    // does not trigger the redirect a second time.
    var willCheck by rememberSaveable { mutableStateOf(true) }
    val isLoaded by state.isLoadedFlow.collectAsStateWithLifecycle()

    // Keyed on isLoaded, so the effect runs again when loading finishes. For example, isLoaded
    // going false to true with willCheck true runs the redirect once.
    LaunchedEffect(route, isLoaded) {
        if (willCheck && isLoaded) {
            // The flag is cleared before the picker opens, so any later relaunch of this effect
            // skips the branch.
            willCheck = false
            when (route.source) {
                ProfilePhotoViewModel.Source.CAMERA -> {
                    state.photoState.photoCapture()
                }
                ProfilePhotoViewModel.Source.GALLERY -> {
                    state.photoState.photoGallery(false)
                }
                // A route without a source redirects nowhere, but willCheck is still cleared, so
                // the check is not repeated.
                null -> {}
            }
        }
    }
}
