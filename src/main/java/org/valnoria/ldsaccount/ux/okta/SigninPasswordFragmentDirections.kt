/*
 * Gives the password screen its navigation actions by delegating each one to
 * SignInNavigationDirections, which returns the NavDirections to navigate with. The constructor is
 * private, so callers use only the companion functions.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.navigation.NavDirections
import org.valnoria.ldsaccount.SignInNavigationDirections
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

class SigninPasswordFragmentDirections private constructor() {
    companion object {
        fun actionStartOver(): NavDirections {
            return SignInNavigationDirections.actionStartOver()
        }

        fun actionPassword(): NavDirections {
            return SignInNavigationDirections.actionPassword()
        }

        /**
         * Callers that pass only the factor type get OktaAuthNFactorProviderType.UNKNOWN as the
         * provider.
         */
        fun actionTwoStep(
            type: OktaAuthNFactorType,
            provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN
        ): NavDirections {
            return SignInNavigationDirections.actionTwoStep(type, provider)
        }

        /**
         * Unlike actionTwoStep, this action takes no provider argument.
         */
        fun actionTwoStepPush(type: OktaAuthNFactorType): NavDirections {
            return SignInNavigationDirections.actionTwoStepPush(type)
        }

        fun actionTwoStepOptions(): NavDirections {
            return SignInNavigationDirections.actionTwoStepOptions()
        }
    }
}
