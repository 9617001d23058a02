/*
 * Renders the state-driven ThoughtListScreen overload with the captured state, base modifier and
 * item click callback; the incoming flags are ignored and updateChangedFlags(1) is passed instead.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.valnoria.gliv.ux.thought.main.ThoughtItem

class ThoughtListScreenModifierContent(private val state: ThoughtListState, private val modifier: Modifier.Companion, private val onThoughtClick: (ThoughtItem) -> Unit) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, commonTokenUpdated: Int) {
        ThoughtListScreen(state, modifier, onThoughtClick, composer, updateChangedFlags(1))
    }
}
