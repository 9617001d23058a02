/*
 * Renders the OK button of the area-of-growth alert; a click runs onDismiss first and then onOkay,
 * so the alert closes before the follow-up action.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class AreaOfGrowthAlertConfirmButton(
    val onDismiss: () -> Unit,
    val onOkay: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        TextButton(
            onClick = {
                onDismiss()
                onOkay()
            }
        ) {
            Text(text = stringResource(android.R.string.ok))
        }
    }

}
