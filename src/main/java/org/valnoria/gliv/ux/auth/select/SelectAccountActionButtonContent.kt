/*
 * Builds the content lambda for an action button: a row with 32dp horizontal padding that
 * vertically centres one text label.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The label ends up inset 37dp from the row's start, from the row's 32dp plus the text's own 5dp
 * start padding.
 */
private fun actionButtonContent(text: String): @Composable() (RowScope.() -> Unit) = {
    Row(
        modifier = Modifier.padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = 5.dp)
        )
    }
}
