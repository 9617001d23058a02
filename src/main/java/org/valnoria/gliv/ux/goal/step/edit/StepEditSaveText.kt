/*
 * Supplies the save label as a RowScope composable lambda, usable as button or other row-scoped
 * slot content.
 */
package org.valnoria.gliv.ux.goal.step.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.R

val StepEditSaveText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.action_save))
}
