/*
 * Pairs a filter with its row kind and an observable checked flag.
 */
package org.valnoria.gliv.ux.note.filter

import androidx.databinding.ObservableBoolean

class NoteFilterItem(
    val itemType: NoteFilterType,
    val filterType: FilterType
) {
    val checked: ObservableBoolean = ObservableBoolean(false)
}
