/*
 * Forwards every value of the replies-seen flow for the given id to the collector; a null id emits
 * nothing and returns at once.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import org.valnoria.gliv.model.data.Uuid

suspend fun PostService.emitSpecial(collector: FlowCollector<Any?>, uuid: Uuid?) {
    collector.emitAll(
        uuid?.let {
            prefsService.repliesSeenFlow(it)
        } ?: emptyFlow()
    )
}
