/*
 * Navigates to the add-to-collection route when invoked, passing the held uuid (or null) and
 * whether the list mode is All; nothing happens when there is no navigator.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.thought.addtocollection.AddToCollectionRoute

class AddToCollectionAction(private val uuidState: MutableState<Uuid?>, private val modeState: MutableState<ThoughtListMode>, private val navigator: Navigator?) : () -> Unit {
    override fun invoke() {
        navigator?.navigateSafely(AddToCollectionRoute(uuidState.value?.uuid, modeState.value == ThoughtListMode.All))
    }
}
