/*
 * Turns the current user's data document into a live map from circle id to notification flag,
 * emitting a new map each time documentFlow delivers the document.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.util.documentFlow
import org.valnoria.gliv.model.webservice.firebase.util.getMap

class CircleNoticePrefsFlowFactory(private val circleService: CircleService) : (Uuid) -> Flow<Map<Uuid, Boolean>> {
    /**
     * The accountUserId argument is ignored; every call builds the map from the current user's data document.
     */
    override fun invoke(accountUserId: Uuid): Flow<Map<Uuid, Boolean>> {
        val ref = circleService.userService.userDataRef()
        val flow = documentFlow(ref, ref.path)
        return flow.map { userData ->
            buildMap {
                // When getMap returns null the result is an empty map; each value is cast to
                // Boolean, so any other value type throws.
                userData.getMap("notificationPreferences")?.entries?.forEach { notificationPref ->
                    put(Uuid(notificationPref.key), notificationPref.value as Boolean)
                }
            }
        }
    }
}
