/*
 * A cold flow of discover pagers. Collecting it collects the refresh signal source, and a
 * CardPagerCollector maps each signal to a new Pager for the fixed card type and search text.
 */
package org.valnoria.gliv.model.repository.card

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.Content

class CardPagerFlow
constructor(
    private val source: Flow<@JvmSuppressWildcards Int>,
    private val repo: CardRepo,
    private val cardType: CardType?,
    private val searchText: String,
) : Flow<@JvmSuppressWildcards Pager<Int, Content>> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Pager<Int, Content>>) {
        source.collect(CardPagerCollector(collector, repo, cardType, searchText))
    }
}
