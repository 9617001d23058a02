/*
 * Exposes the navigation actions reachable from the two-step sign-in screen. Each of the five
 * functions forwards unchanged to the matching action in SignInNavigationDirections, so this
 * screen and the shared graph produce identical NavDirections.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.navigation.NavDirections
import org.valnoria.ldsaccount.SignInNavigationDirections
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

/**
 * The private constructor prevents instances, so callers reach these actions only through the
 * companion functions.
 */
class SigninTwoStepFragmentDirections private constructor() {
    companion object {
        fun actionStartOver(): NavDirections {
            return SignInNavigationDirections.actionStartOver()
        }

        fun actionPassword(): NavDirections {
            return SignInNavigationDirections.actionPassword()
        }

        /**
         * The provider defaults to UNKNOWN, so a caller holding only a factor type can still
         * navigate. For example, actionTwoStep(OktaAuthNFactorType.SMS) forwards SMS and UNKNOWN.
         */
        fun actionTwoStep(
            type: OktaAuthNFactorType,
            provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN
        ): NavDirections {
            return SignInNavigationDirections.actionTwoStep(type, provider)
        }

        fun actionTwoStepPush(type: OktaAuthNFactorType): NavDirections {
            return SignInNavigationDirections.actionTwoStepPush(type)
        }

        fun actionTwoStepOptions(): NavDirections {
            return SignInNavigationDirections.actionTwoStepOptions()
        }
    }
}
