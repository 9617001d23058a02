/*
 * Cancel label with a RowScope receiver, which matches the content slot type of Material3 buttons,
 * so it can be passed straight in.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val CancelBackendLaneButtonText: @Composable RowScope.() -> Unit = {
                Text(text = stringResource(R.string.action_cancel))
            }
