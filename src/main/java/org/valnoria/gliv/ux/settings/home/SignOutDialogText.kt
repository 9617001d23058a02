/*
 * Composable slot that renders the sign-out dialog body text from a string resource, resolved
 * through the current resources.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val SignOutDialogText: @Composable () -> Unit = {
            Text(text = stringResource(R.string.account_signout_dialog_text))
        }
