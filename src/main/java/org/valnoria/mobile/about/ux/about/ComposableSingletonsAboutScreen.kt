/*
 * Holds stored composable lambdas for the about screen's fixed labels and icon. Each one resolves
 * its text from string resources when it runs, so callers can pass the same instance as slot
 * content instead of building a new lambda.
 */
package org.valnoria.mobile.about.ux.about

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val aboutScreenAcknowledgementsText: @Composable () -> Unit = {
    Text(stringResource(R.string.about_acknowledgements))
}

/**
 * The resource string is the icon's content description, which accessibility services read aloud.
 */
internal val aboutScreenInfoIcon: @Composable () -> Unit = {
    Icon(
        Icons.Outlined.Info,
        stringResource(R.string.information)
    )
}

internal val aboutScreenTermsOfUseText: @Composable () -> Unit = {
    Text(stringResource(R.string.about_terms_of_use))
}

internal val aboutScreenPrivacyPolicyText: @Composable () -> Unit = {
    Text(stringResource(R.string.about_privacy_policy))
}
