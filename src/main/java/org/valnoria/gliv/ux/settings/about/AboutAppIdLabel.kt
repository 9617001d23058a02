/*
 * Supplies a composable lambda that shows the localized app ID caption as a plain Text.
 */
package org.valnoria.gliv.ux.settings.about

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal object AboutAppIdLabel {
    val appIdLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.app_id))
    }
}
