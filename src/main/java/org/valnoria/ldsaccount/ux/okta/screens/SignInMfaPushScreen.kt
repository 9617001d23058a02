/*
 * Renders the sign-in step that waits on a push-based two-step verification. It is split into a
 * stateful entry point and a stateless content composable. SignInMfaPushScreen passes the
 * SignInViewModel's flows and callbacks to SignInMfaPushContent. It also hosts the shared dialog
 * and navigation handlers, so the view model's state and events can raise dialogs and change
 * screens. The content collects the supporting text, lays out numbered steps through
 * InstructionStep, and puts the bottom buttons after a weighted spacer.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleNavigation
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldsaccount.ux.okta.sendEvent
import org.valnoria.liv.R

@Composable
fun SignInMfaPushScreen(
    navController: NavController,
    viewModel: SignInViewModel,
) {
    // Only flows and lambdas reach the content, so it can be rendered without a SignInViewModel.
    SignInMfaPushContent(
        legalTextFlow = viewModel.legalTextFlow,
        onLegalClick = viewModel::onLegalClick,
        twoStepSupportingTextFlow = viewModel.twoStepSupportingTextFlow,
        onTryAnotherClick = { viewModel.twoStepTryAnotherWay() },
        onClose = { viewModel.viewModelScope.launch { viewModel.sendEvent(SignInViewModel.Event.Close) } },
    )
    // Both handlers are called on each composition of this screen, so dialog state and navigation
    // events are observed for as long as the screen is shown.
    SignInHandleDialogUiState(viewModel.dialogUiStateFlow)
    SignInHandleNavigation(viewModel, navController)
}

@Composable
fun SignInMfaPushContent(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onLegalClick: () -> Unit,
    onClose: () -> Unit,
    onTryAnotherClick: () -> Unit,
    twoStepSupportingTextFlow: StateFlow<String>,
) {
    // collectAsState recomposes this screen whenever the flow emits a new supporting text.
    // legalTextFlow is not collected here; it is handed on to SigninBottomButtons.
    val twoStepSupportingText by twoStepSupportingTextFlow.collectAsState()
    val scrollState = rememberScrollState()
    // Because of verticalScroll, the steps and buttons can be scrolled when they exceed the screen
    // height. The padding is applied to the start, top and end only.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(start = SignInBox.horizontalPadding, top = 16.dp, end = SignInBox.horizontalPadding),
    ) {
        // No progress bar: this screen waits for the push without a request of its own.
        SignInTopHeader(loadingProgress = false)
        Text(
            text = stringResource(R.string.signin_two_step_verification),
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            text = twoStepSupportingText,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(16.dp))

        InstructionStep(1, stringResource(R.string.signin_push_step1))
        InstructionStep(2, stringResource(R.string.signin_push_step2))

        TextButton(
            modifier = Modifier.testTag("TryAnotherButton"),
            onClick = onTryAnotherClick,
        ) {
            Text(stringResource(R.string.signin_two_step_try_another_button))
        }

        // The weight(1f) spacer takes whatever height the column leaves over, so the bottom
        // buttons come after it.
        Spacer(Modifier.fillMaxSize().weight(1f))
        // This screen passes null for the third parameter of SigninBottomButtons, and onClose for
        // the last.
        SigninBottomButtons(legalTextFlow, onLegalClick, null, onClose)
    }
}

@Composable
fun InstructionStep(
    number: Int,
    text: String,
) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // This is a 40dp circle filled with the primary color, with the step number centered in
        // onPrimary.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary)
        ) {
            Text(
                text = number.toString(),
                color = MaterialTheme.colorScheme.onPrimary,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        Spacer(Modifier.width(16.dp))
        // The Row aligns its children to the top, but this label overrides that with
        // CenterVertically. The label centers against the circle, while the circle stays at the
        // top.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}
