/*
 * Draws the label of one backend lane option inside a row, in bold when it is the selected lane.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import org.valnoria.gliv.model.data.BackendLane

class BackendLaneDialogOption(
    private val lane: BackendLane,
    private val selectedLane: BackendLane,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = lane.text,
            fontWeight = when (lane) {
                // The lanes are matched by equality. With selectedLane equal to lane the weight is
                // Bold, and any other lane gets Medium.
                selectedLane -> FontWeight.Bold
                else -> FontWeight.Medium
            },
        )
    }
}
