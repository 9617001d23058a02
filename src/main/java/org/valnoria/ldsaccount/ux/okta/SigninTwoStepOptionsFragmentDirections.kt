/*
 * Gives the two-step options screen the same five navigation actions as the two-step screen. Each
 * one delegates unchanged to SignInNavigationDirections, so from here the user can start over, go
 * back to password entry, or open a factor, push or options screen.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.navigation.NavDirections
import org.valnoria.ldsaccount.SignInNavigationDirections
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

/**
 * The private constructor prevents instances, leaving only the companion functions.
 */
class SigninTwoStepOptionsFragmentDirections private constructor() {
    companion object {
        fun actionStartOver(): NavDirections {
            return SignInNavigationDirections.actionStartOver()
        }

        fun actionPassword(): NavDirections {
            return SignInNavigationDirections.actionPassword()
        }

        /**
         * An omitted provider becomes UNKNOWN, the same fallback the options list uses to title a
         * TOTP factor that has no provider.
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
