package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Text of the terms-of-use option in the legal dialog.
 */
internal val TermsOfUseOptionText: @Composable () -> String = {
    stringResource(R.string.terms_of_use)
}
