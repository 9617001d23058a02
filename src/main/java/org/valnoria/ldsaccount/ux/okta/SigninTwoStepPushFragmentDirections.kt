/*
 * Lists the navigation actions available from the push step; each one only forwards to the
 * matching global action in SignInNavigationDirections. The private constructor means callers use
 * the companion functions alone.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.navigation.NavDirections
import org.valnoria.ldsaccount.SignInNavigationDirections
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

class SigninTwoStepPushFragmentDirections private constructor() {
    companion object {
        fun actionStartOver(): NavDirections {
            return SignInNavigationDirections.actionStartOver()
        }

        fun actionPassword(): NavDirections {
            return SignInNavigationDirections.actionPassword()
        }

        /**
         * If the caller omits the provider, it is UNKNOWN.
         */
        fun actionTwoStep(type: OktaAuthNFactorType, provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN): NavDirections {
            return SignInNavigationDirections.actionTwoStep(type, provider)
        }

        /**
         * Takes only the factor type, matching the one argument the push step's args class
         * carries.
         */
        fun actionTwoStepPush(type: OktaAuthNFactorType): NavDirections {
            return SignInNavigationDirections.actionTwoStepPush(type)
        }

        fun actionTwoStepOptions(): NavDirections {
            return SignInNavigationDirections.actionTwoStepOptions()
        }
    }
}
