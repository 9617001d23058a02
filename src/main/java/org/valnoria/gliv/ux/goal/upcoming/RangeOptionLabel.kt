/*
 * Shows the given range's string resource as a single line of text.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.gliv.model.data.UpcomingRange

class RangeOptionLabel(
    private val range: UpcomingRange,
) {

    @Composable
    fun Content() {
        Text(stringResource(range.stringId), maxLines = 1)
    }

}
