/*
 * Renders one reference item as a clickable row. The row has a link icon, an optional thumbnail, a
 * column with the reference kind and title, and an optional clear button. Weights split the row
 * width between the icon, thumbnail and text. The caller's callbacks each receive this row's item.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.InsertLink
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.liv.R

/**
 * A reference of a note: link icon, thumbnail (not in [compactView]), kind and title. A click opens it; the clear
 * button shows only with [onDelete].
 */
@Composable
fun NoteReferenceItem(
    item: NoteItem,
    compactView: Boolean = false,
    onClick: (NoteItem) -> Unit,
    onDelete: ((NoteItem) -> Unit)? = null,
) {
    // The remembered PhotoUtil holds the application context for as long as this row stays
    // composed.
    val context = LocalContext.current.applicationContext
    val photoUtil = remember { PhotoUtil(context, Dispatchers.IO) }

    // Only the start side is padded, so the clear button or the text column runs to the row's end
    // edge.
    Row(
        modifier = Modifier
            .clickable { onClick(item) }
            .padding(start = NoteDefaults.margin, top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weights give the icon 1 share, the thumbnail 1.5 and the text 7. With a thumbnail
        // the icon gets 1/9.5 of the weighted width; without one it gets 1/8.
        Icon(
            imageVector = Icons.Outlined.InsertLink,
            contentDescription = stringResource(R.string.entry_item_reference),
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
        )
        // A thumbnail appears only when renditions is neither null nor blank. Compact view never
        // shows one, whatever renditions holds.
        if (!compactView && !item.renditions.isNullOrBlank()) {
            // FillWidth scales the image to its column width, and a 40dp minimum height keeps
            // short images visible.
            AsyncImage(
                model = photoUtil.localOrRemote(item),
                contentDescription = stringResource(R.string.entry_item_image),
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .weight(1.5f)
                    .sizeIn(minHeight = 40.dp),
            )
        }
        // The title uses title, or displayTitle when title is null. If it falls back to an empty
        // displayTitle, no title is shown. The title is limited to 1 line in compact view and 2
        // otherwise, ellipsized.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(7f)
                .padding(horizontal = 8.dp),
        ) {
            // The kind label shows only when both refType and its nameId are non-null.
            item.refType?.nameId?.let {
                Text(
                    text = stringResource(id = it),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            (item.title ?: item.displayTitle.takeIf { it.isNotEmpty() })?.let { title ->
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = if (compactView) 1 else 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The clear button exists only when onDelete is passed; both detail composables pass null,
        // so their rows have no button.
        if (onDelete != null) {
            IconButton(onClick = { onDelete(item) }) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(id = R.string.delete_reference_acc),
                )
            }
        }
    }
}
