/*
 * Renders the sign-in step where the user picks another second-step verification factor from those
 * in the current sign-in result. SignInMfaOptionsScreen reads the factor list, legal text and
 * actions from SignInViewModel and passes them to SigninMfaOptionsContent. SigninMfaOptionsContent
 * takes only values and lambdas, and draws each supported factor as a clickable MfaListItemOption
 * row. Choosing a factor or closing starts a coroutine in the view model's scope. Dialogs and
 * navigation are handled by shared composables placed next to the content.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.touchlab.kermit.Logger
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.okta.dto.OktaAuthNFactor
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleNavigation
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldsaccount.ux.okta.onTwoStepFactorOptionSelected
import org.valnoria.ldsaccount.ux.okta.sendEvent
import org.valnoria.liv.R

@Composable
fun SignInMfaOptionsScreen(navController: NavController, viewModel: SignInViewModel) {
    // Both actions are launched in viewModelScope, so the suspend calls are tied to the view
    // model's lifetime rather than to this composition. The factor list is read from
    // currentSignInResult on each composition, and a null result yields a null list.
    SigninMfaOptionsContent(
        legalTextFlow = viewModel.legalTextFlow,
        onLegalClick = { viewModel.onLegalClick() },
        secondaryButtonClick = { viewModel.viewModelScope.launch { viewModel.sendEvent(SignInViewModel.Event.Close) } },
        list = viewModel.currentSignInResult?.factors,
        onFactorSelected = { viewModel.viewModelScope.launch { viewModel.onTwoStepFactorOptionSelected(it) } }
    )

    // These are composed after the content so that dialog state and navigation events from the
    // view model are handled while this screen is shown.
    SignInHandleDialogUiState(viewModel.dialogUiStateFlow)
    SignInHandleNavigation(viewModel, navController)
}

/**
 * Has no view model dependency: all data arrives as a StateFlow, a list and plain callbacks.
 */
@Composable
fun SigninMfaOptionsContent(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onLegalClick: () -> Unit,
    secondaryButtonClick: () -> Unit,
    list: List<OktaAuthNFactor>?,
    onFactorSelected: (OktaAuthNFactor) -> Unit
) {
    // The column scrolls vertically and has no bottom padding; only the start, top and end sides
    // are padded.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = SignInBox.horizontalPadding, top = 16.dp, end = SignInBox.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SignInTopHeader(false)

        Text(
            text = stringResource(R.string.signin_two_step_try_other_way_long),
            style = MaterialTheme.typography.headlineSmall
        )

        Text(
            text = stringResource(R.string.signin_two_step_try_other_way_description),
            style = MaterialTheme.typography.bodyMedium
        )

        // A null list draws no rows. Each row gets a test tag built from the enum name, for
        // example a PUSH factor is tagged "MFA_PUSH". Two factors of the same type get the same
        // tag.
        list?.forEach { factor ->
            val testTag = "MFA_${factor.factorType.name}"

            // Only PUSH, SMS, TOTP, PASSWORD and EMAIL produce a row. Any other type is logged as
            // a warning and left out of the list.
            when (factor.factorType) {
                // If the profile or its name is missing, an empty string is passed as the format
                // argument, so the description still renders.
                OktaAuthNFactorType.PUSH -> {
                    MfaListItemOption(
                        modifier = Modifier.testTag(testTag),
                        text = stringResource(R.string.signin_push_app),
                        supportingText = stringResource(R.string.signin_push_app_description, factor.profile?.name ?: ""),
                        onClick = { onFactorSelected(factor) },
                    )
                }

                OktaAuthNFactorType.SMS -> {
                    MfaListItemOption(
                        modifier = Modifier.testTag(testTag),
                        text = stringResource(R.string.signin_text_message),
                        supportingText = stringResource(R.string.signin_text_message_description, factor.profile?.phoneNumber ?: ""),
                        onClick = { onFactorSelected(factor) },
                    )
                }

                // The headline comes from the provider's nameResId. When provider is null it falls
                // back to UNKNOWN, so every TOTP factor still gets a title.
                OktaAuthNFactorType.TOTP -> {
                    MfaListItemOption(
                        modifier = Modifier.testTag(testTag),
                        text = stringResource((factor.provider ?: OktaAuthNFactorProviderType.UNKNOWN).nameResId),
                        supportingText = stringResource(R.string.signin_totp_description),
                        onClick = { onFactorSelected(factor) },
                    )
                }

                OktaAuthNFactorType.PASSWORD -> {
                    MfaListItemOption(
                        modifier = Modifier.testTag(testTag),
                        text = stringResource(R.string.signin_password),
                        supportingText = stringResource(R.string.signin_password_description),
                        onClick = { onFactorSelected(factor) },
                    )
                }

                // A missing profile or email address is formatted as an empty string.
                OktaAuthNFactorType.EMAIL -> {
                    MfaListItemOption(
                        modifier = Modifier.testTag(testTag),
                        text = stringResource(R.string.signin_email_message),
                        supportingText = stringResource(R.string.signin_text_message_description, factor.profile?.email ?: ""),
                        onClick = { onFactorSelected(factor) },
                    )
                }

                else -> Logger.w { "unsupported factor type [$factor]" }
            }
        }

        // Placed after all factor rows so that the bottom buttons come last.
        Spacer(Modifier.fillMaxSize().weight(1f))

        // Only the close action is supplied; the third argument is passed as null.
        SigninBottomButtons(legalTextFlow, onLegalClick, null, secondaryButtonClick)
    }
}

@Composable
fun MfaListItemOption(
    text: String,
    supportingText: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The clickable modifier is chained onto the caller's modifier, so the test tag and the click
    // target are on the same list item.
    ListItem(
        modifier = modifier.clickable(onClick = onClick),
        headlineContent = { Text(text, style = MaterialTheme.typography.titleLarge) },
        supportingContent = { Text(supportingText) },
    )
}
