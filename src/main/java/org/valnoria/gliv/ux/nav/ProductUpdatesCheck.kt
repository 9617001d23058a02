/*
 * Handles a product update whose publish date is newer than the stored what's-new date, early in a
 * session. Its date is stored first so it is not handled again; then it opens the update pager, or
 * on a fresh install marks every current update as seen instead.
 */
package org.valnoria.gliv.ux.nav

import kotlinx.coroutines.flow.first
import org.valnoria.gliv.model.db.user.update.Update
import org.valnoria.gliv.ux.settings.update.UpdatePagerRoute

internal class ProductUpdatesCheck(private val model: NavViewModel) {
    suspend operator fun invoke(update: Update) {
        val prefs = model.prefs
        if (update.publishDate > prefs.whatsNewPublishDateFlow.first()) {
            val clock = model.clock
            val timeSinceStart = clock.now().toEpochMilliseconds() - model.sessionStart
            val timeSinceSignout = clock.now().toEpochMilliseconds() - model.userManager.signoutTimestamp
            // Needs a session under 45 s old and a sign-out at least 45 s ago; for example, 10 s
            // and 60 s pass.
            if (timeSinceStart <= MAX_SIGNIN_MILLIS && MIN_SIGNIN_MILLIS <= timeSinceSignout) {
                prefs.setWhatsNewPublishDate(update.publishDate)
                if (!prefs.isFreshInstallFlow.first()) {
                    model.navigate(UpdatePagerRoute(update.id, 1), false)
                } else {
                    // A fresh install marks all current updates as seen instead of showing them
                    model.updateApi.let { it.seenIdsAddAll(it.updatesFlow.first()) }
                }
            }
        }
    }

    private companion object {
        const val MIN_SIGNIN_MILLIS = 45_000L
        const val MAX_SIGNIN_MILLIS = 45_000L
    }
}
