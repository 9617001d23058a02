/*
 * Composable lambda returning the no-internet message, shown when sign-in finds no connection.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val signInPasswordNoInternetContent: @Composable () -> String = {
    stringResource(R.string.no_internet)
}
