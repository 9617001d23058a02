/*
 * A flow of article titles: each collect wraps the downstream collector in an
 * ArticleTitleCollector and collects the article source with it.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.webservice.mad.DtoArticle

class ArticleTitleFlow(
    private val source: Flow<DtoArticle?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        val myCollector = ArticleTitleCollector<DtoArticle?>(collector)
        source.collect(myCollector)
    }
}
