/*
 * Row kinds for the note filter list, each tied to its row layout.
 */
package org.valnoria.gliv.ux.note.filter

import androidx.annotation.LayoutRes
import org.valnoria.gliv.R

enum class NoteFilterType(
    @LayoutRes
    val layoutId: Int
) {

    HEADER(R.layout.item_note_filter_header),
    FILTER(R.layout.item_note_filter_checkbox)
}
