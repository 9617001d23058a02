/*
 * Shared dp sizes for note editing layouts; the tab margins are built from the base margin, the
 * small spacing and the vertical spacing.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.ui.unit.dp

object NoteDefaults {

    /** a standard margin */
    val margin = 16.dp

    private val smallSpacing = 10.dp

    val spacing = margin

    val verticalSpacing = 24.dp

    /**
     * 16 + 10 = 26 dp.
     */
    val marginTab1 = spacing + smallSpacing

    /**
     * 16 + 26 + 24 = 66 dp.
     */
    val marginTab2 = spacing + marginTab1 + verticalSpacing

    val dropDownCorner = 4.dp
    val dropDownEdge = dropDownCorner
    val dropDownSpacing = smallSpacing
}
