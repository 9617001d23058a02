/*
 * Builds the body of a dialog for editing the circle description: a title, a single-line text
 * field bound to a shared MutableState, and Cancel and Save buttons. Typing writes into that state
 * only while the text stays within the maximum length. Save closes the dialog and then passes the
 * current state value to onChange. Cancel only closes it and leaves the typed text in the state.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import org.valnoria.gliv.util.ext.limit
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.liv.R

class DescriptionEditDialogContent(
    private val maxDescriptionLength: Int,
    private val state: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RectangleShape,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val margin = NoteDefaults.margin
            Text(
                text = stringResource(R.string.circle_feed_drawer_circle_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = margin, vertical = 12.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            // The field displays the state value passed through limit with the maximum length. The
            // state itself is not rewritten here.
            val value = state.value.limit(maxDescriptionLength)
            TextField(
                value = value,
                onValueChange = { onDescriptionChanged ->
                    // Input longer than the maximum length is ignored
                    if (onDescriptionChanged.length <= maxDescriptionLength) {
                        // Edits at or below the limit are stored. With a limit of 100, pasting
                        // text that would make the field 101 characters long is dropped entirely
                        // rather than trimmed, so the field keeps its previous text.
                        state.value = onDescriptionChanged
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = margin, vertical = 16.dp),
                placeholder = {
                    Text(text = stringResource(R.string.circle_feed_drawer_circle_description))
                },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                singleLine = true,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = margin, vertical = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Cancel does not reset the state, so the discarded edit stays in the MutableState
                // the caller owns.
                TextButton(
                    onClick = onDismiss
                ) {
                    Text(text = stringResource(R.string.cancel))
                }
                TextButton(
                    onClick = {
                        onDismiss()
                        onChange(state.value)
                    }
                ) {
                    Text(text = stringResource(R.string.save))
                }
            }
        }
    }
}
