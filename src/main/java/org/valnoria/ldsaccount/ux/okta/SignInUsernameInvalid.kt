/*
 * Supplies the localized invalid-username text as a composable lambda for the username error
 * dialog.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val SignInUsernameInvalid: @Composable () -> String = {
    stringResource(R.string.signin_invalid_username)
}
