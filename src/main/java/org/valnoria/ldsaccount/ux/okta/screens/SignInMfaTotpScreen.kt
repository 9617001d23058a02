/*
 * Shows the sign-in step where the user types a one-time verification code, connecting a
 * SignInViewModel's flows and suspend actions to a stateless content composable.
 * SignInMfaTotpScreen adapts the view model by launching the two-step sign-in, the Close event and
 * the try-another action, and composes the shared dialog and navigation handlers beside the
 * content. SigninMfaTotpContent keeps the typed code in saveable state and collects the progress
 * and supporting-text flows. Keyboard Next, a key event accepted by formKeyEventHandler, and the
 * bottom next button each pass the current text to onNextClick. On first composition the field
 * takes focus and the keyboard is shown.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleNavigation
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldsaccount.ux.okta.sendEvent
import org.valnoria.ldsaccount.ux.okta.signInTwoStep
import org.valnoria.liv.R

@Composable
fun SignInMfaTotpScreen(
    navController: NavController,
    viewModel: SignInViewModel,
    factorType: OktaAuthNFactorType,
) {
    // The callbacks launch in viewModelScope rather than a composition scope, so a submitted code
    // is still processed if this screen leaves composition before signInTwoStep finishes.
    SigninMfaTotpContent(
        legalTextFlow = viewModel.legalTextFlow,
        onLegalClick = viewModel::onLegalClick,
        onNextClick = { code -> viewModel.viewModelScope.launch { viewModel.signInTwoStep(factorType, code) } },
        onCloseClick = { viewModel.viewModelScope.launch { viewModel.sendEvent(SignInViewModel.Event.Close) } },
        onTryAnotherClick = { viewModel.twoStepTryAnotherWay() },
        inProgressFlow = viewModel.twoStepInProgressFlow,
        twoStepSupportingTextFlow = viewModel.twoStepSupportingTextFlow,
        factorType = factorType
    )
    // Composed next to the content so the view model's dialog state and navigation are handled
    // while this screen is shown.
    SignInHandleDialogUiState(viewModel.dialogUiStateFlow)
    SignInHandleNavigation(viewModel, navController)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SigninMfaTotpContent(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onLegalClick: () -> Unit,
    onNextClick: (String) -> Unit,
    onCloseClick: () -> Unit,
    onTryAnotherClick: () -> Unit,
    inProgressFlow: StateFlow<Boolean>,
    twoStepSupportingTextFlow: StateFlow<String>,
    factorType: OktaAuthNFactorType,
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // rememberSaveable keeps the typed code across configuration changes; it starts empty and is
    // updated both by typing and by autofill.
    var text by rememberSaveable { mutableStateOf("") }
    // While true, the field and the try-another button are disabled, and the flag is also passed
    // to the header and the bottom buttons.
    val inProgress by inProgressFlow.collectAsState()
    // A blank value shows no supporting text under the field; any other value is shown as a Text.
    val twoStepSupportingText by twoStepSupportingTextFlow.collectAsState()

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    val autofill = LocalAutofill.current
    // Only the SMS and EMAIL factors ask for the SMS one-time-code autofill type; every other
    // factor, such as an authenticator app, gets an empty list of types.
    val autofillTypes = when (factorType) {
        OktaAuthNFactorType.SMS,
        OktaAuthNFactorType.EMAIL,    -> listOf(AutofillType.SmsOtpCode)
        else                          -> emptyList()
    }

    // Fills the screen and scrolls vertically, with 16dp top padding, no bottom padding and
    // SignInBox's horizontal padding on both sides.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(SignInBox.horizontalPadding, 16.dp, SignInBox.horizontalPadding, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SignInTopHeader(inProgress)

        Text(
            text = stringResource(R.string.signin_two_step_verification),
            style = MaterialTheme.typography.headlineSmall,
        )

        // Autofilled values go through the same text state as typed ones, so a filled-in code is
        // what gets submitted.
        Autofill(autofillTypes, { text = it }) { autofillNode ->
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        if (autofillNode.boundingBox == null) return@onFocusChanged

                        // The early return above ignores focus changes made before the node has a
                        // bounding box. After that, gaining focus requests autofill for the node
                        // and losing focus cancels it, and a null autofill makes both do nothing.
                        autofill?.let {
                            if (focusState.isFocused) autofill.requestAutofillForNode(autofillNode)
                            else autofill.cancelAutofillForNode(autofillNode)
                        }
                    }
                    .onPreviewKeyEvent {
                        // formKeyEventHandler receives the focus manager and a submit action; the
                        // action hides the keyboard and submits the current text, the same as the
                        // IME Next action.
                        formKeyEventHandler(it, focusManager) {
                            keyboardController?.hide()
                            onNextClick(text)
                        }
                    }
                    .testTag("MfaCodeField"),
                enabled = !inProgress,
                label = {
                    Text(
                        text = stringResource(R.string.signin_verification_code),
                    )
                },
                supportingText = twoStepSupportingText.takeIf { it.isNotBlank() }?.let { { Text(text = it) } },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                    },
                    onNext = {
                        keyboardController?.hide()
                        onNextClick(text)
                    }
                ),
            )
        }

        // Disabled while a request is in progress, so the factor cannot be switched during a
        // sign-in attempt.
        TextButton(
            onClick = onTryAnotherClick,
            modifier = Modifier.testTag("TryAnotherButton"),
            enabled = !inProgress
        ) {
            Text(
                text = stringResource(R.string.signin_try_another_way),
            )
        }

        // The weight gives the spacer the leftover height of the column, which pushes the bottom
        // buttons toward the end of the screen.
        Spacer(Modifier.fillMaxSize().weight(1f))

        // The next button reads text when it is tapped, so it submits whatever the field holds at
        // that moment.
        SigninBottomButtons(legalTextFlow, onLegalClick, { onNextClick(text) }, onCloseClick, inProgress)
    }

    // Keyed on the remembered FocusRequester, so this runs once each time the content enters
    // composition.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()

        // Allow the focus request time to take before showing the keyboard
        delay(100)
        // A null keyboard controller means the keyboard is not shown, but the field still has
        // focus.
        keyboardController?.show()
    }
}
