package org.valnoria.gliv.ux.thought.collection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

/**
 * Capped at one line and ellipsized, so a long translated title cannot wrap the bar.
 */
private val collectionsEditTitle: @Composable () -> Unit
    @Composable
    get() = {
        Text(
            text = stringResource(R.string.thoughts_collection_edit_title),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

/**
 * The null content description keeps screen readers from announcing the handle.
 */
private val dragHandleIcon: @Composable () -> Unit
    @Composable get() = {
        Icon(Icons.Outlined.DragHandle, null)
    }
