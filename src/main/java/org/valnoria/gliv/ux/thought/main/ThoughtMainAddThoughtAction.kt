/*
 * Opens the thought editor for a new thought, carrying the preach and pray flags into its route.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute

class ThoughtMainAddThoughtAction(
    private val model: ThoughtMainViewModel,
) {
    operator fun invoke(isPreach: Boolean, isPray: Boolean, updatedContactUuid: Uuid?) {
        // Analytics fires only for a plain thought, with neither flag set.
        if (!isPreach && !isPray) {
            model.analytics.postEvent(
                "Add Thought",
                mutableMapOf("Source" to "Create New button"),
            )
        }
        model.navigate(ThoughtEditRoute(isPreach = isPreach, isPray = isPray), false)
    }
}
