/*
 * Wraps a snapshot flow so each document snapshot is converted to a Post by the circle service's
 * asPost, one emission per snapshot, in upstream order.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Post

class PostMapFlow(
    private val upstream: Flow<DocumentSnapshot>,
    private val service: CircleService) : Flow<Post> {
    override suspend fun collect(collector: FlowCollector<Post>) {
        upstream.collect { snapshot ->
            collector.emit(service.asPost(snapshot))
        }
    }

}
