/*
 * Small composables that render the fixed labels and icons of the thoughts screens from string
 * resources, so each piece of text or icon is defined once and reused.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

/**
 * Tinted with the theme's primary colour rather than the default content colour that Icon uses.
 */
@Composable
internal fun AddAccIcon() {
    Icon(
        Icons.Filled.Add,
        contentDescription = stringResource(R.string.thoughts_collection_add_acc),
        tint = MaterialTheme.colorScheme.primary
    )
}

@Composable
internal fun DeleteText() {
    Text(stringResource(R.string.thoughts_collection_delete))
}

/**
 * Clipped to a single line with an ellipsis, so a long localized title never wraps onto a second
 * line.
 */
@Composable
internal fun PageTitleText() {
    Text(stringResource(R.string.thoughts_page_title), overflow = TextOverflow.Ellipsis, maxLines = 1)
}

@Composable
internal fun MoreVertIcon() {
    Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.thoughts_collection_add_acc))
}

/**
 * Fills the available width, unlike the other labels here, which take only their text's width.
 */
@Composable
internal fun AddText() {
    Text(stringResource(R.string.thoughts_collection_add), modifier = Modifier.fillMaxWidth())
}

@Composable
internal fun RenameText() {
    Text(stringResource(R.string.thoughts_collection_rename))
}
