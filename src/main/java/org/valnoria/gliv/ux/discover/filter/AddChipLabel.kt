/*
 * Wraps an optional one-line text label in a composable function object.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class AddChipLabel(
    val text: String,
    val isEmpty: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is drawn unless isEmpty is true, so invoking the object with isEmpty false emits
        // no UI at all.
        if (isEmpty) {
            // The text stays on one line without wrapping, long text ends in an ellipsis, and 6 dp
            // of space follows it.
            Text(
                text = text,
                modifier = Modifier.padding(end = 6.dp),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
