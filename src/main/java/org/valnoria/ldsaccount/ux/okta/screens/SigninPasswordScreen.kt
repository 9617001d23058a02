/*
 * Renders the password step of a sign-in flow and connects it to a view model.
 * SignInPasswordContent keeps the typed password and a show/hide flag in saveable state, and
 * collects an in-progress flow that disables input while a request runs. The current text goes to
 * onNextClick from three places: the keyboard Next action, a hardware key handler and the bottom
 * Next button. SignInPasswordScreen builds those callbacks from SignInViewModel, launching
 * submission and close events in the view model's coroutine scope. It also composes the dialog and
 * navigation handlers that react to the view model's state.
 */
package org.valnoria.ldsaccount.ux.okta.screens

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
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleNavigation
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldsaccount.ux.okta.sendEvent
import org.valnoria.ldsaccount.ux.okta.signInPassword
import org.valnoria.liv.R

/**
 * Takes flows rather than plain values, so this composable collects them itself and recomposes on
 * each emission. The opt-in is needed for the experimental Compose autofill APIs used below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SignInPasswordContent(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onLegalClick: () -> Unit,
    onNextClick: (String) -> Unit,
    onCloseClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    inProgressFlow: StateFlow<Boolean>,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Saveable state keeps the typed password across configuration changes. It starts empty, so
    // pressing Next right away submits "".
    var text by rememberSaveable { mutableStateOf("") }
    // The password starts masked.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    // While true, the text field and the forgot-password button are disabled, and the flag is also
    // passed to the header and the bottom buttons.
    val inProgress by inProgressFlow.collectAsState()

    val focusManager = LocalFocusManager.current
    // Remembered so the same requester is reused on every recomposition. That keeps the
    // LaunchedEffect key below stable, so the effect runs only once.
    val focusRequester = remember { FocusRequester() }

    val autofill = LocalAutofill.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = SignInBox.horizontalPadding, top = 16.dp, end = SignInBox.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SignInTopHeader(inProgress)

        Text(stringResource(R.string.signin_password), style = MaterialTheme.typography.headlineSmall)

        // The fill callback writes into the same text state as typing does, so an autofilled
        // password is what every Next path submits.
        Autofill(
            autofillTypes = listOf(AutofillType.Password),
            onFill = { text = it },
        ) { autofillNode ->
            val options = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Password, imeAction = ImeAction.Next)
            // Toggled by the trailing icon. PasswordVisualTransformation masks every character,
            // while None shows the text as typed.
            val visual = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
            // The IME action is Next, so onNext is the action that normally fires. Both handlers
            // hide the keyboard, and only onNext submits.
            val actions = KeyboardActions(
                onDone = { keyboardController?.hide() },
                onNext = {
                    keyboardController?.hide()
                    onNextClick(text)
                },
            )
            val enabled = !inProgress
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        if (autofillNode.boundingBox != null) {
                            // autofill may be null, and the node needs a bounding box before it
                            // can be used. Autofill is requested when the field gains focus and
                            // cancelled when it loses focus, so the suggestion follows the field.
                            autofill?.apply {
                                if (focusState.isFocused) {
                                    requestAutofillForNode(autofillNode)
                                } else {
                                    cancelAutofillForNode(autofillNode)
                                }
                            }
                        }
                    }
                    .onPreviewKeyEvent {
                        // onPreviewKeyEvent consumes the key only if this handler returns true.
                        // The lambda runs the same hide-then-submit step as the IME Next action,
                        // with the text current at the time of the key press.
                        formKeyEventHandler(it, focusManager) {
                            keyboardController?.hide()
                            onNextClick(text)
                        }
                    }
                    .testTag("PasswordField"),
                enabled = enabled,
                label = { Text(stringResource(R.string.password)) },
                trailingIcon = {
                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                        // Shows the Visibility icon while the password is in plain text and
                        // VisibilityOff while it is masked.
                        Icon(
                            if (passwordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                            contentDescription = null,
                        )
                    }
                },
                visualTransformation = visual,
                keyboardOptions = options,
                keyboardActions = actions,
            )
        }

        TextButton(
            modifier = Modifier.testTag("ForgotPasswordButton"),
            onClick = onForgotPasswordClick,
            enabled = !inProgress,
        ) {
            Text(stringResource(R.string.forgot_password))
        }

        // Takes the remaining height of the column, pushing the bottom buttons to the end of the
        // screen.
        Spacer(modifier = Modifier.fillMaxSize().weight(1f))

        // The bottom Next button submits the same text state as the keyboard paths.
        SigninBottomButtons(
            legalTextFlow = legalTextFlow,
            onLegalClicked = onLegalClick,
            onNext = { onNextClick(text) },
            onCancel = onCloseClick,
            loadingProgress = inProgress,
        )
    }

    // The key never changes, so this runs once when the content enters composition. Focus is
    // requested first; the 100 ms delay lets focus settle before the soft keyboard is shown for
    // the field.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
        delay(100)
        keyboardController?.show()
    }
}

@Composable
fun SignInPasswordScreen(navController: NavController, viewModel: SignInViewModel) {
    // Submission and close run in viewModelScope, so they keep running even if this screen leaves
    // composition. Forgot password hands an ACTION_VIEW intent to viewModel.navigate instead of
    // opening it here.
    SignInPasswordContent(
        legalTextFlow = viewModel.legalTextFlow,
        onLegalClick = { viewModel.onLegalClick() },
        onNextClick = { text -> viewModel.viewModelScope.launch { viewModel.signInPassword(text) } },
        onCloseClick = { viewModel.viewModelScope.launch { viewModel.sendEvent(SignInViewModel.Event.Close) } },
        onForgotPasswordClick = { viewModel.navigate(Intent(Intent.ACTION_VIEW, Uri.parse("https://account.example/recovery"))) },
        inProgressFlow = viewModel.passwordInProgressFlow,
    )
    // Composed next to the content, these observe the view model's dialog state and navigation
    // events and act on them.
    SignInHandleDialogUiState(viewModel.dialogUiStateFlow)
    SignInHandleNavigation(viewModel, navController)
}
