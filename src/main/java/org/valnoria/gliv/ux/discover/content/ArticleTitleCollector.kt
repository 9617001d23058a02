/*
 * Forwards each article's title downstream after passing it through preferEmpty, so a null article
 * and a null title reach preferEmpty the same way.
 */
package org.valnoria.gliv.ux.discover.content

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.webservice.mad.DtoArticle
import org.valnoria.gliv.util.ext.preferEmpty

class ArticleTitleCollector<T>(
    private val downstream: FlowCollector<String?>
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val myValue = value as DtoArticle?
        val myResult = myValue?.title.preferEmpty()
        downstream.emit(myResult)
    }
}
