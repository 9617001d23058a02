/*
 * Renders ThoughtListScreen for the given route and view model; the incoming flags are ignored and
 * updateChangedFlags(1) is passed instead.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ThoughtListScreenContent(private val route: ThoughtListRoute, private val model: ThoughtListViewModel) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, commonTokenUpdated: Int) {
        ThoughtListScreen(route, model, composer, updateChangedFlags(1))
    }
}
