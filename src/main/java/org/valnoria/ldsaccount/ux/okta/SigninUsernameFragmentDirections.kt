/*
 * Gives the username screen its navigation actions by forwarding each call to the matching
 * SignInNavigationDirections action, so callers get NavDirections without referring to the shared
 * graph class. The private constructor leaves only the companion functions usable.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.navigation.NavDirections
import org.valnoria.ldsaccount.SignInNavigationDirections
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

class SigninUsernameFragmentDirections private constructor() {
    companion object {
        fun actionStartOver(): NavDirections = SignInNavigationDirections.actionStartOver()

        fun actionPassword(): NavDirections = SignInNavigationDirections.actionPassword()

        /**
         * When the caller does not know the provider, it defaults to UNKNOWN and is forwarded with
         * the factor type.
         */
        fun actionTwoStep(
            type: OktaAuthNFactorType,
            provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN
        ): NavDirections =
            SignInNavigationDirections.actionTwoStep(type, provider)

        fun actionTwoStepPush(type: OktaAuthNFactorType): NavDirections =
            SignInNavigationDirections.actionTwoStepPush(type)

        fun actionTwoStepOptions(): NavDirections = SignInNavigationDirections.actionTwoStepOptions()
    }
}
