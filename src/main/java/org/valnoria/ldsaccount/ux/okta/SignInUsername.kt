/*
 * Starts sign-in from a username: blank input or no network stops early, the result is stored in
 * currentSignInResult for signInTwoStep, and its request result picks the next screen or an error
 * dialog.
 */
package org.valnoria.ldsaccount.ux.okta

import co.touchlab.kermit.Logger
import org.valnoria.ldsaccount.okta.signIn
import org.valnoria.ldsaccount.ui.compose.shared.showMessageDialog

suspend fun SignInViewModel.signInUsername(username: String) {
    if (username.isBlank()) {
        Logger.w { "username is blank" }
        return
    }

    if (!networkUtil.isConnected()) {
        showMessageDialog(_dialogUiStateFlow, message = SignInUsernameNoInternet)
        return
    }

    _usernameInProgressFlow.value = true
    // There is no catch here, so an exception from signIn reaches the caller after finally clears
    // the flag.
    try {
        val authNResult = authenticationManager.signIn(
            username = username,
            password = ""
        )
        // Elvis binds before the comparison, so null factors count as 0; only two or more factors
        // show the extra options.
        twoStepMoreOptionsVisible.postValue(authNResult.factors?.size ?: 0 > 1)
        currentSignInResult = authNResult
        // Ordinal 0 continues the sign-in, ordinal 3 reports an invalid username
        when (authNResult.requestResult.ordinal) {
            0 -> {
                currentUsername = username
                goToNextScreen(authNResult)
            }

            3 -> {
                showMessageDialog(_dialogUiStateFlow, message = SignInUsernameInvalid)
            }

            else -> {
                showMessageDialog(_dialogUiStateFlow, message = SignInUsernameUnableToSignIn)
            }
        }
    } finally {
        _usernameInProgressFlow.value = false
    }
}
