/*
 * Pairs a note with its optional occurrence so a card can mark thoughts that have one.
 */
package org.valnoria.gliv.ux.thought.home

import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Occurrence

data class ThoughtItem(
    val thought: NotePlus,
    val occurrence: Occurrence?,
)
