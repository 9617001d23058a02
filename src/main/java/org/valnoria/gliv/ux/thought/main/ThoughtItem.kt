/*
 * Pairs a NotePlus with an optional Occurrence for one list entry.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Occurrence

data class ThoughtItem(
    val thought: NotePlus,
    val occurrence: Occurrence?,
)
