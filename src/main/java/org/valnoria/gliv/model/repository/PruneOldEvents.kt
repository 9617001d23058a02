/*
 * Exposes EventRepo's pruneOldEvents through a suspend extension that only delegates to it.
 */
package org.valnoria.gliv.model.repository

@Suppress("SpellCheckingInspection")
internal suspend fun EventRepo.runPruneOldEvents() {
    pruneOldEvents()
}
