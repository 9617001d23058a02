package org.valnoria.gliv.ux.thought.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// Card content of a single suggestion pill: its text on one line.
internal fun suggestionPillContent(item: ThoughtPill): @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(item.text),
        modifier = Modifier.padding(4.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
