/*
 * Supplies the invalid-password message as a composable lambda for sign-in error dialogs.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val signInPasswordInvalidContent: @Composable () -> String = {
    stringResource(R.string.signin_invalid_password)
}
