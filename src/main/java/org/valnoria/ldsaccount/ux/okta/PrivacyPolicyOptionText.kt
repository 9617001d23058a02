package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Text of the privacy policy option in the legal dialog.
 */
internal val PrivacyPolicyOptionText: @Composable () -> String = {
    stringResource(R.string.privacy_policy)
}
