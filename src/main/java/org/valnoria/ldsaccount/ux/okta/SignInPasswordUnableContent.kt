/*
 * Composable lambda returning the unable-to-sign-in message for any other sign-in failure.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val signInPasswordUnableContent: @Composable () -> String = {
    stringResource(R.string.unable_to_signin)
}
