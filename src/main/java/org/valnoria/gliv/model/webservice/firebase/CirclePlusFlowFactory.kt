/*
 * Builds a live view of one circle for one user, pairing the circle with that user's membership
 * status, admin flag and notification preference. Two streams are combined: the circle from
 * circleService.circleFlow and the preference read from the current user's data document. The
 * combine step emits again whenever either stream changes, once both have emitted. The upstream
 * work runs on the service's default dispatcher.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.util.documentFlow
import org.valnoria.gliv.model.webservice.firebase.util.getMap

class CirclePlusFlowFactory(
    private val circleService: CircleService,
    private val circleId: String,
    private val userId: String,
) : (Uuid) -> Flow<CirclePlus?> {
    /**
     * The accountUserId argument is ignored; the circle and user come from the constructor.
     */
    override fun invoke(accountUserId: Uuid): Flow<CirclePlus?> {
        val ref = circleService.userService.userDataRef()
        // Notifications count as enabled unless the preference is explicitly false
        val notificationEnabledFlow = documentFlow(ref, ref.path).map { userData ->
            userData.getMap("notificationPreferences")?.get(circleId) != false
        }
        val noticesFlow = circleService.circleFlow(Uuid(circleId)).combine(
            notificationEnabledFlow
        ) { circleValue, pref ->
            if (circleValue != null) {
                CirclePlus(
                    circle = circleValue,
                    status = circleValue.members?.get(Uuid(userId))?.status ?: MemberStatus.NONE,
                    isAdmin = circleValue.admins.contains(Uuid(userId)),
                    enableDeviceNotification = pref,
                )
            } else {
                // A null circle emits null instead of a CirclePlus.
                null
            }
        }

        return noticesFlow.flowOn(circleService.defaultDispatcher)
    }
}
