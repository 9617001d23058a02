/*
 * Verifies a two-step code: after a connectivity check it sends the chosen factor's id, the code
 * and the state token from currentSignInResult (which signInUsername stores), then advances to the
 * next screen or shows an error dialog.
 */
package org.valnoria.ldsaccount.ux.okta

import co.touchlab.kermit.Logger
import org.valnoria.ldsaccount.model.domain.OktaFactorId
import org.valnoria.ldsaccount.okta.OktaRequestResult
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.compose.shared.showMessageDialog

suspend fun SignInViewModel.signInTwoStep(factorType: OktaAuthNFactorType, code: String) {
    // Checked before the progress flag is set, so being offline never shows a spinner.
    if (!networkUtil.isConnected()) {
        showMessageDialog(_dialogUiStateFlow, message = SignInTwoStepNoInternet)
        return
    }

    _twoStepInProgressFlow.value = true
    try {
        // With no stored state token this returns silently; finally still clears the flag.
        val stateToken = currentSignInResult?.resultData?.stateToken ?: return
        // A missing factor throws here, and the catch below turns it into the two-step error
        // dialog.
        val factorId = currentSignInResult?.getFactor(factorType)?.id ?: throw IllegalStateException("Could not get factor id for factorType [$factorType]")
        val authenticationFactor = OktaFactorId(factorId)

        val authNResult = authenticationManager.sendOrVerifyFactor(authenticationFactor.value, stateToken, code)
        // A code the service rejected is told here; the user stays on the code screen to try again.
        if (authNResult.requestResult == OktaRequestResult.INVALID_MFA_VERIFY_FAIL) {
            showMessageDialog(_dialogUiStateFlow, message = SignInTwoStepError)
            return
        }
        goToNextScreen(authNResult)
    } catch (e: Exception) {
        Logger.e(e) { "Failed to signInTwoStep" }
        showMessageDialog(_dialogUiStateFlow, message = SignInTwoStepError)
    } finally {
        _twoStepInProgressFlow.value = false
    }
}
