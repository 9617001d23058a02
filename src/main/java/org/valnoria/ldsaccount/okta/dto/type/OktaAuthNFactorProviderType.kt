/*
 * Lists authenticator providers, each tied to the string resource giving its display name; UNKNOWN
 * shows the "other" label.
 */
package org.valnoria.ldsaccount.okta.dto.type

import androidx.annotation.StringRes
import org.valnoria.ldsaccount.R

enum class OktaAuthNFactorProviderType(
    @StringRes val nameResId: Int
) {
    UNKNOWN(R.string.signin_authenticator_other),
    OKTA(R.string.signin_authenticator_okta),
    GOOGLE(R.string.signin_authenticator_google),
}
