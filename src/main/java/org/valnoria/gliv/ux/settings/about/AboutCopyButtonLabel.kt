/*
 * Holds a composable lambda that runs in a RowScope, such as a button's content slot, and shows
 * the localized copy label.
 */
package org.valnoria.gliv.ux.settings.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal object AboutCopyButtonLabel {
    val copyButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.copy))
    }
}
