/*
 * Success callback for the last-viewed write. It ignores its Void result and logs at debug level
 * the circle id and the timestamp, which may be null.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.firebase.Timestamp
import org.valnoria.gliv.model.data.Uuid

internal class CirclesLastViewedSetSuccess(
    private val circleId: Uuid,
    private val timestamp: Timestamp?,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Logger.d { "circlesLastViewedSet($circleId, ${timestamp?.toInstant()})" }
    }
}
