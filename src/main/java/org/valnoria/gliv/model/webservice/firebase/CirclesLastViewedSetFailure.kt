/*
 * Failure listener for setting a circle's last-viewed time. It logs the exception with the circle
 * id and the timestamp as an Instant, and a null timestamp prints as null.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.Timestamp
import org.valnoria.gliv.model.data.Uuid

internal class CirclesLastViewedSetFailure(
    private val circleId: Uuid,
    private val timestamp: Timestamp?,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.e(exception) { "circlesLastViewedSet($circleId, ${timestamp?.toInstant()})" }
    }
}
