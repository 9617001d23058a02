/*
 * Builds the feedback form screen in Jetpack Compose. FeedbackScreen gets a FeedbackViewModel and
 * seeds it once with the given feedback detail and the stored sender name and email. It then shows
 * either a full-screen image preview or the form, depending on whether the ui state holds a
 * full-screen URI. FeedbackScreenContent binds the name, email, category and description fields
 * and the attachment chips to the flows of FeedbackUiState, and FeedbackActions puts the attach
 * and send buttons in the top bar. User actions go back as lambdas into FeedbackUiState methods,
 * and a non-null toast message in that state closes the screen through onBack.
 */
package org.valnoria.mobile.about.ux.feedback

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import org.valnoria.liv.R
import org.valnoria.mobile.about.data.HandleSendEmailUiState
import org.valnoria.mobile.about.ui.compose.AboutScaffold
import org.valnoria.mobile.about.ui.compose.FeedbackDescriptionTextField
import org.valnoria.mobile.about.ui.compose.FeedbackDropDownMenu
import org.valnoria.mobile.about.ui.compose.FeedbackTextField
import org.valnoria.mobile.about.ui.ext.getActivity
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.util.MimeTypeUtil

/**
 * Entry composable that wires the view model's ui state into the form; sendLabel defaults to a
 * string resource and is used as the scaffold title.
 */
@Composable
fun FeedbackScreen(
    feedbackDetail: FeedbackDetail,
    onBack: () -> Unit,
    sendLabel: String = stringResource(R.string.about_send_feedback),
) {
    val context = LocalContext.current
    val activity = context.getActivity()
    // The factory takes the hosting activity's application, the current saved-state registry owner
    // and the activity intent's extras; if getActivity finds no activity, both the application and
    // the extras passed are null.
    val viewModel: FeedbackViewModel = viewModel(
        factory = SavedStateViewModelFactory(
            activity?.application,
            LocalSavedStateRegistryOwner.current,
            activity?.intent?.extras
        )
    )

    // Once per ViewModel instance, set the feedback detail and pre-fill name/email from prefs
    if (!viewModel.initialValuesAlreadySet) {
        viewModel.feedbackDetail = feedbackDetail
        // A missing key gives the empty-string default, and the elvis also covers a null return,
        // so the flow always gets a non-null string.
        viewModel.nameFlow.value = viewModel.aboutPrefs.preferences.getString("feedback_sender_name", "") ?: ""
        viewModel.emailFlow.value = viewModel.aboutPrefs.preferences.getString("feedback_sender_email", "") ?: ""
        // The flag lives on the ViewModel, so later recompositions with the same ViewModel skip
        // this block and do not overwrite name or email edits with the stored preference values.
        viewModel.initialValuesAlreadySet = true
    }

    val uiState = viewModel.uiState
    val toastMessage by uiState.toastMessageFlow.collectAsState()

    // Reading the collected value here makes the screen recompose whenever the URI changes, which
    // switches between the preview and the form.
    val fullScreenUri = uiState.fullScreenImageUriFlow.collectAsState().value
    if (fullScreenUri != null) {
        // The preview's dismiss callback clears the URI through resetFullScreenUri, and the form
        // is shown again on the next recomposition.
        FeedbackImageFullScreen(fullScreenUri, { uiState.resetFullScreenUri() }, Modifier)
    } else {
        // The picker can return several content URIs, or an empty list if the user picks nothing,
        // in which case no attachment is added; each URI is passed to addAttachment one at a time.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            uris.forEach { uri ->
                uiState.addAttachment(uri)
            }
        }

        FeedbackScreenContent(
            state = uiState,
            sendLabel = sendLabel,
            categories = feedbackDetail.categories,
            onAttachClicked = { launcher.launch("image/*") },
            onSendClicked = { uiState.onSendClick() },
            onChipClicked = { uri -> uiState.onAttachedChipClick(uri) },
            onChipRemoved = { uiState.removeAttachment(it) },
            onBack = onBack,
            onDevSendEmailClicked = { uiState.onDevSendEmailClick() },
        )

        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        // This effect restarts on every new toastMessage value. Any non-null message, even a blank
        // one, calls onBack and hides the keyboard, but only non-blank text is shown as a long
        // toast. resetToast is called after that.
        LaunchedEffect(toastMessage) {
            if (toastMessage != null) {
                onBack()
                softwareKeyboardController?.hide()
                toastMessage?.let { nonNullToastMessage ->
                    if (nonNullToastMessage.isNotBlank()) {
                        Toast.makeText(context, nonNullToastMessage, Toast.LENGTH_LONG).show()
                    }
                }
                uiState.resetToast()
            }
        }

        // Handle the send-email intent
        uiState.sendEmailIntentFlow.HandleSendEmailUiState { uiState.resetSendEmailIntent() }
    }
}

/**
 * Stateless form layout: it reads the flows it is given and reports user actions only through the
 * callback parameters, so it holds no state of its own beyond the scroll position.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeedbackScreenContent(
    state: FeedbackUiState,
    sendLabel: String,
    categories: List<String>,
    onAttachClicked: () -> Unit,
    onSendClicked: () -> Unit,
    onChipClicked: (Uri) -> Unit,
    onChipRemoved: (String) -> Unit,
    onBack: () -> Unit,
    onDevSendEmailClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Collected as state so the chip row recomposes whenever attachments are added or removed.
    val attachmentList by state.attachmentListFlow.collectAsState()

    val scrollState = rememberScrollState()
    // The scaffold's top bar holds the action buttons. The column below scrolls vertically and
    // adds IME padding so the fields stay reachable while the keyboard is open.
    AboutScaffold(
        title = sendLabel,
        onBack = onBack,
        actions = { FeedbackActions(onAttachClicked, onSendClicked, onDevSendEmailClicked) }
    ) { contentPadding ->
        Column(
            modifier = Modifier.fillMaxSize(fraction = 1f)
                .padding(contentPadding)
                .padding(16.dp)
                .verticalScroll(scrollState)
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            FeedbackTextField(
                label = stringResource(R.string.feedback_name_hint),
                valueFlow = state.nameFlow,
                onValueChange = state.nameOnChange,
            )
            // Unlike the name field, the email field also gets an error flow, so validation
            // messages can show under it.
            FeedbackTextField(
                label = stringResource(R.string.feedback_email_hint),
                valueFlow = state.emailFlow,
                onValueChange = state.emailOnChange,
                errorFlow = state.emailErrorFlow,
            )
            val categoryText = stringResource(R.string.feedback_category_text)
            // The category choices come from the feedback detail passed to FeedbackScreen. The
            // selection and its error text live in the ui state's flows.
            FeedbackDropDownMenu(
                label = categoryText,
                fieldDataFlow = state.categoryFlow,
                onChange = state.categoryOnChange,
                categories = categories,
                errorTextFlow = state.categoryErrorFlow
            )
            // The description shows a character counter against a 1000-character limit, allows
            // multiple lines, and turns off automatic capitalization.
            FeedbackDescriptionTextField(
                label = stringResource(R.string.feedback_description_hint),
                text = state.descriptionFlow,
                onValueChange = state.descriptionOnChange,
                errorMessage = state.descriptionErrorFlow,
                showCount = true,
                singleLine = false,
                keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.None),
                maxLength = 1000
            )
            FlowRow(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Each attachment becomes one chip. Tapping a chip passes its URI to
                // onChipClicked, while the close icon passes the item's name, not its URI, to
                // onChipRemoved.
                attachmentList.forEach { item ->
                    InputChip(
                        selected = false,
                        onClick = { onChipClicked(item.uri) },
                        label = {
                            Text(item.name)
                        },
                        leadingIcon = {
                            if (MimeTypeUtil(context.contentResolver).getMimeType(item.uri.toString()).startsWith("image/")) {
                                // A 24dp thumbnail is shown only when MimeTypeUtil reports a MIME
                                // type starting with "image/". Other attachments show just their
                                // name.
                                AsyncImage(
                                    model = item.uri,
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                                )
                            }
                        },
                        trailingIcon = {
                            Icon(
                                Icons.Outlined.Close,
                                contentDescription = null,
                                modifier = Modifier.clickable { onChipRemoved(item.name) })
                        }
                    )
                }
            }
        }
    }
}

/**
 * Row content for the scaffold's actions slot, with an attach button and a send button, each with
 * its own content description.
 */
@Composable
fun FeedbackActions(
    onAttachClicked: () -> Unit,
    onSendClicked: () -> Unit,
    onDevSendEmailClicked: () -> Unit,
) {
    IconButton(onClick = onAttachClicked) {
        Icon(
            imageVector = Icons.Outlined.AttachFile,
            contentDescription = stringResource(R.string.feedback_attach_description)
        )
    }
    // Send only calls the given lambda. In FeedbackScreen that lambda is onSendClick on the ui
    // state, which handles validation and sending.
    IconButton(onClick = onSendClicked) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = stringResource(R.string.feedback_send_description)
        )
    }
}
