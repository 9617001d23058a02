/*
 * Supplies the localized unable-to-sign-in text as a lambda that must run inside composition.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val SignInSessionTokenError: @Composable () -> String = {
    stringResource(R.string.unable_to_signin)
}
