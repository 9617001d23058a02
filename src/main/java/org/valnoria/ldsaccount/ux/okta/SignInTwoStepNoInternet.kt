/*
 * Supplies the localized no-internet text as a composable lambda for the two-step offline dialog.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val SignInTwoStepNoInternet: @Composable () -> String = {
    stringResource(R.string.no_internet)
}
