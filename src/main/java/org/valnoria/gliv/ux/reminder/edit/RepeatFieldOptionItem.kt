/*
 * Draws one repeat choice as a row in the repeat options menu, showing that choice's localized
 * title.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.gliv.model.data.ReminderRepeat

internal class RepeatFieldOptionItem(private val option: ReminderRepeat) : @Composable (RowScope) -> Unit {
    /**
     * The row scope is not used. The label comes only from the option's titleId string resource.
     */
    @Composable override fun invoke(scope: RowScope) {
        Text(text = stringResource(option.titleId))
    }
}
