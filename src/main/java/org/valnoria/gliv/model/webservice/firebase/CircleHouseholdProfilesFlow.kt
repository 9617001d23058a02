/*
 * Turns an untyped flow of circle documents into a flow of household profile lists, with one
 * emission for each upstream value.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.ProfilePublic

internal class CircleHouseholdProfilesFlow(
  private val source: Flow<Any?>,
  private val service: CircleService
) : Flow<List<ProfilePublic>> {
  override suspend fun collect(collector: FlowCollector<List<ProfilePublic>>) {
    // Each value is cast to a nullable DocumentSnapshot, so null reaches householdProfiles while a
    // value of any other type throws.
    source.collect { circleData ->
      val documentSnapshot = circleData as DocumentSnapshot?
      with(service) { documentSnapshot.householdProfiles() }
        .run {
          collector.emit(this)
        }
    }
  }
}
