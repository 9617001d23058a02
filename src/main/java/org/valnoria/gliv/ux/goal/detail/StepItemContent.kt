/*
 * Renders the main text of a step item as a composable lambda, showing a note title, a calling's
 * assigned text or a tag name depending on classId.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.flex.calling.Calling

// classId picks what item holds: 0 a note, 1 a calling, anything else a tag
internal class StepItemContent(private val item: Any, private val classId: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The item's runtime type must match classId, because each branch casts with as and a
        // mismatch throws ClassCastException during composition.
        when (classId) {
            // Only the note branch passes the title through preferEmpty and sets titleMedium,
            // while the other branches use Text's default style.
            0 -> (item as Note).let { note ->
                Text(text = note.title.preferEmpty(), style = MaterialTheme.typography.titleMedium)
            }

            1 -> (item as Calling).let { calling ->
                Text(text = calling.assigned)
            }

            else -> (item as TagPlus).let { tagPlus ->
                Text(text = tagPlus.tag.name)
            }
        }
    }
}
