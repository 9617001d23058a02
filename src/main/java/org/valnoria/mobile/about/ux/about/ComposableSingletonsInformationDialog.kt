/*
 * Keeps the information dialog's fixed slot contents as shared lambdas: the OK and Copy labels
 * take a RowScope receiver to match TextButton content, while the title label takes none.
 */
package org.valnoria.mobile.about.ux.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val informationDialogOkText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.ok))
}

internal val informationDialogCopyText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.copy))
}

internal val informationDialogAppIdLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.app_id))
}
