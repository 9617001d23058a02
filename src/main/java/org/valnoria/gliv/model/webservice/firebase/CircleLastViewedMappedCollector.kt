/*
 * Adapts each upstream value, treated as a nullable DocumentSnapshot, into the map stored under
 * its circlesLastViewed field and passes that map downstream.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.webservice.firebase.util.getMap

class CircleLastViewedMappedCollector<T>(private val downstream: FlowCollector<Map<String, Timestamp>>, private val service: CircleService) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val lastViewed = (value as DocumentSnapshot?)
            ?.getMap("circlesLastViewed") as? Map<String, Timestamp>
        // A missing snapshot, or a missing or mistyped field, still emits, as an empty map.
        downstream.emit(lastViewed ?: emptyMap())
    }
}
