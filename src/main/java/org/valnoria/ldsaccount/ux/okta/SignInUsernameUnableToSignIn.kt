/*
 * Supplies the localized unable-to-sign-in text shown when a username attempt ends in any other
 * result.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val SignInUsernameUnableToSignIn: @Composable () -> String = {
    stringResource(R.string.unable_to_signin)
}
