/*
 * Uses the same sign-out string resource as SignOutButtonText, so both buttons read alike;
 * RowScope makes it usable as a button content slot.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val SignOutConfirmButtonText: @Composable RowScope.() -> Unit = {
                Text(text = stringResource(R.string.account_action_signout))
            }
