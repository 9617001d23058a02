/*
 * Holds two composable labels from string resources: a plain one for the enter-code prompt and a
 * row-scoped one for try-another-way.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

@Suppress("unused")
internal object SignInMfaTotpScreenLambdas {
    val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.signin_enter_code),
        )
    }

    /**
     * Unlike lambda-1, the RowScope receiver makes it fit row-content slots.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.signin_two_step_try_other_way),
        )
    }
}
