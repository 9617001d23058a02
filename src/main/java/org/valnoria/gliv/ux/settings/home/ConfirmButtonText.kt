/*
 * Confirm label that reads the ok string resource; the RowScope receiver lets it serve directly as
 * a Material3 button content slot.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val ConfirmButtonText: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(R.string.action_ok))
        }
