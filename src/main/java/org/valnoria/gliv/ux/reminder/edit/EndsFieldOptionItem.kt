/*
 * Draws one reminder-end choice as a row in the options menu, showing that choice's localized
 * name.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.gliv.model.data.ReminderEnd

internal class EndsFieldOptionItem(private val option: ReminderEnd) : @Composable (RowScope) -> Unit {
    /**
     * The row scope is not used. The label comes only from the option's nameId string resource.
     */
    @Composable override fun invoke(scope: RowScope) {
        Text(text = stringResource(option.nameId))
    }
}
