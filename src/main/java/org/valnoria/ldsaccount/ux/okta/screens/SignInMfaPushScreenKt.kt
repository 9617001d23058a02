/*
 * Holds a composable label for a row-scoped slot that shows the localized try-another-way text
 * from string resources.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

@Suppress("unused")
internal object SignInMfaPushScreenLambdas {
    /**
     * The RowScope receiver lets it be passed where row content is expected.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.signin_two_step_try_other_way),
        )
    }
}
