/*
 * Renders one upcoming range's label inside a row, resolving its stringId as a string resource and
 * limiting the text to one line.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.model.data.UpcomingRange

private class RangeOptionLabel(private val range: UpcomingRange) {
    @Composable
    fun RowScope.Content() {
        Text(text = stringResource(range.stringId), maxLines = 1)
    }
}
