package org.valnoria.gliv.ux.nav

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.update.Update

internal class NewUpdateFlowFilter {
    suspend operator fun invoke(update: Update?, seenIds: Set<Uuid?>): Update? {
        // A null update, or one whose message list is null, yields null; an empty message list
        // passes through.
        update ?: return null

        // Only an update none of whose messages has been seen yet counts as new
        return update.messages?.any { seenIds.contains(it.id) }
            ?.let {
                if (it) {
                    null
                } else {
                    update
                }
            }
    }

}
