package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Title for the terms-of-use dialog.
 */
internal val OnLegalClickContent2: @Composable () -> String = {
    stringResource(R.string.terms_of_use)
}
