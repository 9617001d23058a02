/*
 * Builds a new ActivityIdeaSource on each call, reading the repo's ideasSeed at that moment.
 */
package org.valnoria.gliv.model.repository.card

import org.valnoria.gliv.model.paging.ActivityIdeaSource

class ActivityIdeaSourceFactory(private val repo: CardRepo): () -> ActivityIdeaSource {
    override fun invoke(): ActivityIdeaSource {
        return ActivityIdeaSource(repo, repo.madService, repo.ideasSeed)
    }
}
