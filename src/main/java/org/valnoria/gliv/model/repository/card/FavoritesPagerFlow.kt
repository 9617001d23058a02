/*
 * A cold flow of favorites pagers. Collecting it collects the refresh signal source, and a
 * FavoritesPagerCollector turns each signal into a new Pager.
 */
package org.valnoria.gliv.model.repository.card

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Content

class FavoritesPagerFlow
constructor(
    private val source: Flow<@JvmSuppressWildcards Int>,
    private val repo: CardRepo
) : Flow<@JvmSuppressWildcards Pager<Int, Content>> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Pager<Int, Content>>) {
        source.collect(FavoritesPagerCollector(collector, repo))
    }
}
