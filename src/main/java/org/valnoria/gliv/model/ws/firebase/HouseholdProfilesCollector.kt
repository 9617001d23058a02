/*
 * Forwards, for each incoming document snapshot, the public profile list that the service's
 * householdProfiles derives from it.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.ProfilePublic

class HouseholdProfilesCollector(
    private val downstream: FlowCollector<List<ProfilePublic>>,
    private val service: CircleService
) : FlowCollector<DocumentSnapshot> {

    override suspend fun emit(value: DocumentSnapshot) {
        // Emission suspends until downstream accepts the list, so a slow consumer delays the next
        // snapshot.
        return downstream.emit(service.householdProfiles(value))
    }
}
