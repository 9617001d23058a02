/*
 * Turns a stream of nullable document snapshots into the ids of circles whose member status is
 * JOINED. A null snapshot gives an empty list.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.Uuid

internal class CircleIdsFlow(
    private val upstream: Flow<DocumentSnapshot?>,
    private val circleService: CircleService,
) : Flow<List<Uuid>> by upstream.map({
    /**
     * The mapping is built once, when the object is constructed, and every collector shares that
     * mapped upstream.
     */
    it?.let { with(circleService) { it.circleIds(MemberStatus.JOINED) } } ?: emptyList()
})
