/*
 * Sign-out button label from a string resource, typed with RowScope so it fits a Material3
 * button's content slot.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val SignOutButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.account_action_signout))
}
