/*
 * Shows a member count as primary-coloured body text followed by a group icon. The count is read
 * from a State, so the row recomposes whenever that state's value changes.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource

import org.valnoria.gliv.R

@Composable
private fun AppBarMemberCount(memberCount: State<String>) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            text = memberCount.value,
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.primary,
        )
        // The icon only decorates the number beside it, so it has no content description and
        // accessibility services skip it.
        Icon(
            painter = painterResource(R.drawable.ic_outline_group_24),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
        )
    }
}
