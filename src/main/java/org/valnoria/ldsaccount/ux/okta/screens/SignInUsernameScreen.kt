/*
 * Builds the username step of a sign-in flow in Jetpack Compose. SignInUsernameScreen connects a
 * SignInViewModel to SigninUsernameContent: it passes the view model's flows in and turns each
 * user action into a view model call. SigninUsernameContent holds the typed text locally and hands
 * it to onNextClick only when the user submits. The view model's in-progress flow locks the inputs
 * while a request runs. A dialog handler and a navigation handler observe the same view model next
 * to the content.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import kotlinx.coroutines.delay
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleNavigation
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldsaccount.ux.okta.sendEvent
import org.valnoria.ldsaccount.ux.okta.signInUsername
import org.valnoria.liv.R

/**
 * Stateless wrapper whose only job is wiring: each lambda calls into the view model and owns no UI
 * state.
 */
@Composable
fun SignInUsernameScreen(navController: NavController, viewModel: SignInViewModel) {

    // The suspend calls are launched in viewModelScope, which lives as long as the view model, so
    // leaving this screen does not cancel a username submission or the Close event.
    SigninUsernameContent(
        legalTextFlow = viewModel.legalTextFlow,
        onLegalClick = { viewModel.onLegalClick() },
        onNextClick = { text -> viewModel.viewModelScope.launch { viewModel.signInUsername(text) } },
        onCloseClick = { viewModel.viewModelScope.launch { viewModel.sendEvent(SignInViewModel.Event.Close) } },
        onRecoveryClick = {
            viewModel.navigate(Intent(Intent.ACTION_VIEW, Uri.parse("https://account.example/recovery")))
        },
        inProgressFlow = viewModel.usernameInProgressFlow,
        initUsername = viewModel.initUsername?.let(::Username),
    )

    // Dialog and navigation handling draw on the same view model, so they recompose with this
    // screen.
    SignInHandleDialogUiState(viewModel.dialogUiStateFlow)

    SignInHandleNavigation(viewModel, navController)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SigninUsernameContent(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onLegalClick: () -> Unit,
    onNextClick: (String) -> Unit,
    onCloseClick: () -> Unit,
    onRecoveryClick: () -> Unit,
    inProgressFlow: StateFlow<Boolean>,
    initUsername: Username?,
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // rememberSaveable keeps the typed username across configuration changes. It starts from the
    // preset username's value, or an empty string when there is none.
    var text by rememberSaveable { mutableStateOf(initUsername?.value ?: "") }

    // Collected with lifecycle awareness. This one flag drives the header's progress display and
    // disables the field, the recovery button and the bottom buttons.
    val inProgress by inProgressFlow.collectAsStateWithLifecycle()

    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition; this also keeps the LaunchedEffect
    // key stable.
    val focusRequester = remember { FocusRequester() }

    val autofill = LocalAutofill.current

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = SignInBox.horizontalPadding, top = 16.dp, end = SignInBox.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            SignInTopHeader(loadingProgress = inProgress)
            Text(
                text = stringResource(R.string.signin),
                style = MaterialTheme.typography.headlineSmall,
            )

            // The field is disabled while a request is in progress or when a username was preset,
            // so a preset name cannot be edited. Autofill writes into the same text state as
            // typing does.
            Autofill(
                autofillTypes = listOf(AutofillType.Username),
                onFill = { text = it },
            ) { autofillNode ->
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // Autofill requests are skipped until the node has a bounding box.
                            autofillNode.boundingBox ?: return@onFocusChanged
                            // When no autofill service is available this is null and focus changes
                            // do nothing to autofill.
                            autofill?.run {
                                if (it.isFocused) {
                                    requestAutofillForNode(autofillNode)
                                } else {
                                    cancelAutofillForNode(autofillNode)
                                }
                            }
                        }
                        .onPreviewKeyEvent {
                            // The handler receives the key event, the focus manager and the submit
                            // action. Its Boolean result tells onPreviewKeyEvent whether the event
                            // was consumed.
                            formKeyEventHandler(it, focusManager) {
                                keyboardController?.hide()
                                onNextClick(text)
                            }
                        }
                        .testTag("UsernameField"),
                    enabled = !inProgress && initUsername == null,
                    label = { Text(stringResource(R.string.username_or_email)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onDone = { keyboardController?.hide() },
                        onNext = {
                            keyboardController?.hide()
                            onNextClick(text)
                        },
                    ),
                )
            }

            // Recovery opens an external view through the view model and is blocked during a
            // request, like the other inputs.
            TextButton(
                onClick = onRecoveryClick,
                enabled = !inProgress,
            ) { Text(stringResource(R.string.lost_password)) }

            // A weighted spacer takes the leftover height, which pushes the bottom buttons below
            // the field and the recovery link.
            Spacer(Modifier.fillMaxSize().weight(1f))

            // onNext reads text when it is clicked, so it always submits the field's current
            // contents.
            SigninBottomButtons(
                legalTextFlow = legalTextFlow,
                onLegalClicked = onLegalClick,
                onNext = { onNextClick(text) },
                onCancel = onCloseClick,
                loadingProgress = inProgress,
            )
        }
    }

    // Ensure that the keyboard is actually shown
    LaunchedEffect(focusRequester) {
        // The key is a remembered requester, so this effect runs once when the content enters
        // composition, not on every recomposition.
        focusRequester.requestFocus()
        // The 100 ms pause lets the focus request take effect before show is called.
        delay(100)
        keyboardController?.show()
    }
}
