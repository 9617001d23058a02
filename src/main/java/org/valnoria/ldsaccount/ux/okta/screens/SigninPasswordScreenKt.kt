/*
 * Holds two composable labels from string resources: a plain password label and a row-scoped
 * forgot-password text.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

@Suppress("unused")
internal object SigninPasswordScreenLambdas {
    val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.signin_password),
        )
    }

    /**
     * The RowScope receiver makes it fit row-content slots, unlike lambda-1.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.signin_forgot_password),
        )
    }
}
