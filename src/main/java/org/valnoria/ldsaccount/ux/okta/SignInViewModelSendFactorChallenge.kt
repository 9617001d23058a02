/*
 * Starts the challenge for a chosen two-step factor and fills _twoStepSupportingTextFlow with the
 * hint shown on the factor screen. TOTP only gets a hint naming its provider, and no request is
 * sent for it; UNKNOWN and PASSWORD do nothing. PUSH, SMS and EMAIL send the factor with the
 * current state token, then describe where the challenge went. PUSH then waits in
 * awaitPushResponseLoop.
 */
package org.valnoria.ldsaccount.ux.okta

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.liv.R

internal fun SignInViewModel.sendFactorChallenge(
    factorType: OktaAuthNFactorType,
    factorProviderType: OktaAuthNFactorProviderType,
) {
    // Launched in viewModelScope, so the function returns at once and the work is cancelled when
    // the view model is cleared.
    viewModelScope.launch {
        when (factorType) {
            OktaAuthNFactorType.UNKNOWN -> return@launch
            OktaAuthNFactorType.PASSWORD -> return@launch
            OktaAuthNFactorType.TOTP -> {
                val application = getApplication<Application>()
                val oktaSupportingSubText =
                    application.getString(factorProviderType.nameResId)
                val supportingDescription =
                    application.getString(
                        R.string.signin_enter_code_totp_description,
                        oktaSupportingSubText
                    )
                _twoStepSupportingTextFlow.value = supportingDescription
                return@launch
            }

            OktaAuthNFactorType.PUSH,
            OktaAuthNFactorType.SMS,
            OktaAuthNFactorType.EMAIL,
            -> Unit
        }

        // Both come from the shared currentSignInResult set by signInPassword. If either is
        // missing, no request is sent and the hint stays as it was.
        val oktaFactor = currentSignInResult?.getFactor(factorType)
        val stateToken = currentSignInResult?.resultData?.stateToken
        if (oktaFactor == null || stateToken == null) {
            return@launch
        }

        // Send the challenge for the selected factor
        authenticationManager.sendOrVerifyFactor(oktaFactor.id, stateToken, null)

        // currentSignInResult can be reassigned, so the factor is looked up again after the
        // request, and the hint is set only if the factor still exists.
        if (currentSignInResult?.getFactor(factorType) == null) return@launch

        // Missing profile fields become empty strings so the hint is still built. For example, an
        // SMS factor without a phone number gives the SMS description with an empty number.
        val supportingEmail = oktaFactor.profile?.email ?: ""
        val supportingPhoneNumber = oktaFactor.profile?.phoneNumber ?: ""
        val supportingUsername = oktaFactor.profile?.name ?: ""

        when (factorType) {
            OktaAuthNFactorType.PUSH -> {
                _twoStepSupportingTextFlow.value =
                    getApplication<Application>().getString(R.string.signin_push, supportingUsername)
                // Called after the hint is set, so the push message is already in place while it
                // waits.
                awaitPushResponseLoop(oktaFactor.id, stateToken)
            }

            OktaAuthNFactorType.SMS -> _twoStepSupportingTextFlow.value =
                getApplication<Application>().getString(R.string.signin_enter_code_sms_description, supportingPhoneNumber)
            OktaAuthNFactorType.EMAIL -> _twoStepSupportingTextFlow.value =
                getApplication<Application>().getString(R.string.signin_enter_code_email_description, supportingEmail)
            else -> _twoStepSupportingTextFlow.value = ""
        }
    }
}
