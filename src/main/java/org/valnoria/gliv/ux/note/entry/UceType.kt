/*
 * Lists the ten kinds of note entry rows, pairing each with the layout resource that draws it.
 */
package org.valnoria.gliv.ux.note.entry

import org.valnoria.gliv.R

enum class UceType(val layoutId: Int) {
    DATE(R.layout.item_uce_date),
    EMPHASES(R.layout.item_uce_emphases),
    /**
     * TEXT draws with the title-text layout.
     */
    TEXT(R.layout.item_uce_title_text),
    DIVIDER(R.layout.item_uce_divider),
    CIRCLE(R.layout.item_uce_circle),
    IMAGE(R.layout.item_uce_image),
    REFERENCE(R.layout.item_uce_reference),
    REMINDER(R.layout.item_uce_reminder),
    STEP(R.layout.item_uce_step),
    TAG(R.layout.item_uce_tag)
}
