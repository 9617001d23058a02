/*
 * Turns a tapped multi-FAB item into a createThought call for the stored thought id.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.compose.multifab.MultiFabItem

class ThoughtMainFabItemClick(
    private val createThought: (Boolean, Boolean, Uuid?) -> Unit,
    private val thoughtId: Uuid?,
) : (MultiFabItem) -> Unit {
    override fun invoke(item: MultiFabItem) {
        // ADD_NEW passes false as the first flag and any other item passes true, while the second
        // flag is always true.
        if (item.model == "ADD_NEW") {
            createThought(false, true, thoughtId)
        } else {
            createThought(true, true, thoughtId)
        }
    }
}
