/*
 * Lays out a header row. The title and the optional subtitle stack in a weighted column that takes
 * whatever width the action button leaves, so long titles wrap instead of pushing the button
 * aside. PaddedSectionHeader only adds the shared inset and takes the title under another
 * parameter name.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A section title with an optional subtitle under it and an optional action at its end; the action
 * shows only when it has a label.
 */
@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    actionText: String? = null,
    onAction: () -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weighted children are measured after the others, so the button keeps its natural width.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = text,
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary,
            )
            // Dimmed to 60% alpha of onBackground so that it ranks below the title.
            subtitle?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                )
            }
        }
        // The button depends on actionText alone; passing onAction without a label draws nothing.
        actionText?.let {
            TextButton(onClick = onAction) {
                Text(text = it)
            }
        }
    }
}

/**
 * SectionHeader inset by SectionHeaderDefaults, as the headers of lists are.
 */
@Composable
fun PaddedSectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    actionText: String? = null,
    onAction: () -> Unit = {},
) {
    // The padding is added after the caller's modifier, so it sits inside any size or background
    // the caller sets.
    SectionHeader(
        text = title,
        modifier = modifier.padding(SectionHeaderDefaults.padding()),
        subtitle = subtitle,
        actionText = actionText,
        onAction = onAction,
    )
}
