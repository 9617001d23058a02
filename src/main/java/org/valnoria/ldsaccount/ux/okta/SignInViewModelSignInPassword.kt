/*
 * Signs in with the stored username and the given password, then moves on, shows an error dialog,
 * or stops early. A progress flag brackets the request. The result is saved in currentSignInResult
 * for the two-step factor functions.
 */
package org.valnoria.ldsaccount.ux.okta

import org.valnoria.ldsaccount.okta.OktaRequestResult
import org.valnoria.ldsaccount.okta.signIn
import org.valnoria.ldsaccount.ui.compose.shared.showMessageDialog

internal suspend fun SignInViewModel.signInPassword(password: String) {
    // Blank passwords, whitespace-only ones included, are ignored without any dialog.
    if (password.isBlank()) return

    if (!networkUtil.isConnected()) {
        showMessageDialog(_dialogUiStateFlow, message = signInPasswordNoInternetContent)
        return
    }

    // Set before the request and cleared in finally, so it resets even when sign-in throws,
    // including the missing-username error.
    _passwordInProgressFlow.value = true
    try {
        val username = currentUsername
            ?: error("Username cannot be null when calling signInPassword(...)")
        val signInResult = authenticationManager.signIn(username, password)

        val factors = signInResult.factors
        // More options show only with at least two factors: two gives true, while one or null
        // gives false. postValue applies the value later on the main thread.
        twoStepMoreOptionsVisible.postValue(factors != null && factors.size > 1)

        // Stored before branching, so later factor selection and challenges read this result even
        // after a failure.
        currentSignInResult = signInResult
        when (signInResult.requestResult) {
            OktaRequestResult.OK -> {
                goToNextScreen(signInResult)
            }

            OktaRequestResult.INVALID_CREDENTIALS -> {
                showMessageDialog(_dialogUiStateFlow, message = signInPasswordInvalidContent)
            }

            else -> {
                showMessageDialog(_dialogUiStateFlow, message = signInPasswordUnableContent)
            }
        }
    } finally {
        _passwordInProgressFlow.value = false
    }
}
