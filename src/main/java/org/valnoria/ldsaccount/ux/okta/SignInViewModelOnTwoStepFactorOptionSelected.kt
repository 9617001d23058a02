/*
 * Handles picking a different two-step factor. It steps the Okta flow back with the current state
 * token, navigates to the screen for that factor, and for non-password factors starts the
 * challenge through sendFactorChallenge. Without a current sign-in result that carries a state
 * token, it does nothing.
 */
package org.valnoria.ldsaccount.ux.okta

import org.valnoria.ldsaccount.okta.dto.OktaAuthNFactor
import org.valnoria.ldsaccount.okta.previous
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordRoute

internal suspend fun SignInViewModel.onTwoStepFactorOptionSelected(factor: OktaAuthNFactor) {
    val currentSignInResult = currentSignInResult ?: return
    val stateToken = currentSignInResult.resultData?.stateToken ?: return

    authenticationManager.previous(stateToken)

    when (val selectedFactorType = factor.factorType) {
        OktaAuthNFactorType.PASSWORD -> {
            navigate(SignInPasswordRoute)
        }

        OktaAuthNFactorType.PUSH -> {
            navigate(SignInMfaPushRoute)
            // Push has no provider, so UNKNOWN is passed.
            sendFactorChallenge(factorType = selectedFactorType, factorProviderType = OktaAuthNFactorProviderType.UNKNOWN)
        }

        else -> {
            // Every other type, SMS and EMAIL included, uses the code-entry route. For example,
            // SMS with a null provider gives SignInMfaTotpRoute(SMS, null) and a challenge with
            // UNKNOWN.
            val provider = factor.provider
            navigate(SignInMfaTotpRoute(selectedFactorType, provider))
            sendFactorChallenge(factorType = selectedFactorType, factorProviderType = provider ?: OktaAuthNFactorProviderType.UNKNOWN)
        }
    }
}
