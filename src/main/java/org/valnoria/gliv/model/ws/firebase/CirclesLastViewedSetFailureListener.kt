/*
 * Logs a failed write of one circle's last-viewed time, with the circle id and the work's
 * timestamp as an instant, or null.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.data.ext.toInstant
import timber.log.Timber

class CirclesLastViewedSetFailureListener(
    private val work: CirclesLastViewedSetWork,
    private val circleIdStr: String,
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        Timber.e(it, "circlesLastViewedSet($circleIdStr, ${work.timestamp?.toInstant()})")
    }
}
