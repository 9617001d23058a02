/*
 * Renders the sign-out dialog title resource with default Text settings, unlike the one-line
 * SettingsPageTitleText.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val SignOutDialogTitle: @Composable () -> Unit = {
            Text(text = stringResource(R.string.account_signout_dialog_title))
        }
