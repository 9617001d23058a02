/*
 * Supplies the localized two-step verification error text as a composable lambda for message
 * dialogs.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val SignInTwoStepError: @Composable () -> String = {
    stringResource(R.string.signin_two_step_verification_error)
}
