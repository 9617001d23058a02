/*
 * Lets the user add or edit one event link, made of a title and a URL, and hands the result back
 * to the screen underneath instead of saving it itself. EventLinkScreen fills the view model's
 * title and URL flows from the route arguments. It renders the collected page state through AppBar
 * and EventLinkContents and writes each edit straight back into those flows. Save stores a new
 * EventLink and Delete stores the originally loaded one, each in the previous back stack entry's
 * saved state handle under "linkSave" or "linkDelete", before popping.
 */
package org.valnoria.gliv.ux.event.link

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.base.buildDialogConfirm
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.MenuTextButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.util.ext.limit
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.liv.R

/**
 * The title text switches between the add and edit strings on isNew. Delete is always shown, but
 * save is enabled only when canSave is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    isNew: Boolean,
    canSave: Boolean,
    onDeleteClick: () -> Unit,
    onSaveClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    OurAppBar(
        title = {
            Text(
                text = stringResource(
                    if (isNew) R.string.activity_add_link else R.string.activity_edit_link
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        navigationIcon = {
            MenuIconBack(onClick = onBackClick)
        },
        actions = {
            MenuIconButton(
                Icons.Outlined.Delete,
                R.string.action_delete,
                onClick = onDeleteClick
            )
            MenuTextButton(
                R.string.action_save,
                enabled = canSave,
                onClick = onSaveClick
            )
        },
    )
}

@Composable
fun EventLinkContents(
    title: String,
    url: String,
    isValid: Boolean,
    modifier: Modifier,
    onTitleChange: (String) -> Unit,
    onUrlChange: (String) -> Unit,
) {
    // Shows the title field above the URL field. The 16dp padding is added on top of whatever
    // padding the caller's modifier already carries, such as the scaffold insets.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title field capitalizes sentences and gets no validity colouring.
        EventLinkField(
            title,
            R.string.activity_link_hint_name,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
            ),
            onValueChange = onTitleChange,
        )

        // When isValid is false the URL text uses the theme's error colour, the only bad-URL
        // feedback in this file.
        EventLinkField(
            url,
            R.string.activity_link_hint_url,
            color = if (isValid) MaterialTheme.colorScheme.onBackground
                    else MaterialTheme.colorScheme.error,
            onValueChange = onUrlChange,
        )
    }
}

@Composable
fun EventLinkField(
    value: String,
    placeholderId: Int,
    color: Color = MaterialTheme.colorScheme.onBackground,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit,
) {
    // The passed colour is applied only to unfocused text, so the error colour shows once focus
    // leaves the field. All three container colours are set to the screen background.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(placeholderId)) },
        keyboardOptions = keyboardOptions,
        colors = TextFieldDefaults.colors(
            unfocusedTextColor = color,
            focusedContainerColor = MaterialTheme.colorScheme.background,
            unfocusedContainerColor = MaterialTheme.colorScheme.background,
            disabledContainerColor = MaterialTheme.colorScheme.background,
        )
    )
}

@Composable
fun EventLinkScreen(
    args: EventLinkRoute,
    viewModel: EventLinkViewModel = hiltViewModel(),
) {
    // This collected state supplies every flag used below (isNew, isChanged, canSave, isValid) and
    // the text shown in both fields.
    val pageState by viewModel.pageStateFlow.collectAsStateWithLifecycle()

    val navigator = LocalNavigator.current

    // System back is intercepted only while there are unsaved changes; otherwise the default back
    // behaviour runs.
    BackHandler(enabled = pageState.isChanged) {
        viewModel.onShowCancelDialog { navigator?.popBackStack() }
    }
    MainAppScaffold(
        topBar = {
            AppBar(
                isNew = pageState.isNew,
                canSave = pageState.canSave,
                onDeleteClick = {
                    if (pageState.isNew && !pageState.isChanged) {
                        // A new link with nothing typed yet closes without a dialog and without
                        // writing a result.
                        navigator?.popBackStack()
                    } else {
                        // Deleting an existing or edited link first asks for confirmation, and
                        // dismissing sets the dialog back to null. On confirm, the link as
                        // originally passed in is returned, not the edited values.
                        viewModel.setDialogUiState(
                            buildDialogConfirm(
                                R.string.activity_link_dialog_delete_title,
                                R.string.activity_link_dialog_delete_prompt,
                                R.string.action_delete,
                                onConfirm = {
                                    viewModel.resultSavedState?.set(
                                        "linkDelete",
                                        viewModel.originalEventLink
                                    )
                                    navigator?.popBackStack()
                                },
                                onDismiss = { viewModel.setDialogUiState(null) },
                            )
                        )
                    }
                },
                onSaveClick = {
                    // Links without a scheme default to http
                    val uri = Uri.parse(viewModel.urlFlow.value.trim()).let {
                        if (it.scheme == null) {
                            Uri.parse("http://$it")
                        } else {
                            it
                        }
                    }

                    viewModel.resultSavedState?.set(
                        "linkSave",
                        EventLink(
                            eventId = viewModel.originalEventLink.eventId,
                            index = viewModel.originalEventLink.index,
                            title = viewModel.titleFlow.value.preferEmpty().trim().trim(),
                            url = uri.toString()
                        )
                    )

                    navigator?.popBackStack()
                },
                onBackClick = {
                    if (pageState.isChanged) {
                        // The app bar's back button matches the system back handler. With changes
                        // it shows the cancel dialog, and the screen pops only through that
                        // dialog's callback.
                        viewModel.onShowCancelDialog { navigator?.popBackStack() }
                    } else {
                        navigator?.popBackStack()
                    }
                }
            )
        },
        content = { padding ->
            EventLinkContents(
                title = pageState.title,
                url = pageState.url,
                isValid = pageState.isValid,
                modifier = Modifier.padding(padding),
                onTitleChange = {
                    viewModel.titleFlow.value = it.limit(viewModel.remoteConfig.getLong("eventLinkTitleLength").toInt())
                },
                onUrlChange = {
                    viewModel.urlFlow.value = it.limit(2048)
                },
            )
        },
    )

    // Keyed on the route arguments and the nav controller, so it runs on first composition and
    // again whenever either one changes.
    LaunchedEffect(args, navigator?.navController) {
        // With no navigator or no previous entry this is null, and the save and delete callbacks
        // then skip writing a result.
        viewModel.resultSavedState = navigator?.navController?.previousBackStackEntry?.savedStateHandle

        val url = args.url

        // A missing or blank URL marks the link as new.
        viewModel.isNewFlow.value = url.isNullOrBlank()
        viewModel.originalEventLink = EventLink(
            index = args.index,
            eventId = args.eventId,
            title = args.title.preferEmpty(),
            url = url.preferEmpty()
        )
        // The flows are filled only while nothing has been edited. Running the effect again with
        // the same view model, for example after the composition is recreated, therefore does not
        // overwrite the user's typing. Both values pass through the same limits as typed input:
        // the remote-config title length and 2048 for the URL.
        if (!viewModel.pageStateFlow.value.isChanged) {
            viewModel.titleFlow.value = viewModel.originalEventLink.title.limit(viewModel.remoteConfig.getLong("eventLinkTitleLength").toInt())
            viewModel.urlFlow.value = viewModel.originalEventLink.url.limit(2048)
        }
    }

    // NavigationHandler receives the same view model whose dialog state the callbacks above set.
    NavigationHandler(viewModel)
}
