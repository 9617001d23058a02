/*
 * Supplies the localized push-timeout message as a composable string lambda for dialog content.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val AwaitPushResponseContent: @Composable () -> String = {
    stringResource(R.string.signin_push_timeout)
}
