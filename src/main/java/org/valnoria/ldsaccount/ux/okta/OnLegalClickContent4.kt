package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Title for the privacy policy dialog.
 */
internal val OnLegalClickContent4: @Composable () -> String = {
    stringResource(R.string.privacy_policy)
}
