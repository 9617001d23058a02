/*
 * Resolves a note item's display title, using the missing-title string resource when the title is
 * null, empty or whitespace only.
 */
package org.valnoria.gliv.ux.reminder.detail

import android.content.Context
import org.valnoria.gliv.model.db.user.note.NoteItem

class TitleFlowCombiner() {
	suspend operator fun invoke(context: Context, item: NoteItem): String {
		return item.title?.takeIf { it.isNotBlank() } ?: context.getString(org.valnoria.liv.R.string.thought_missing_title)
	}
}
