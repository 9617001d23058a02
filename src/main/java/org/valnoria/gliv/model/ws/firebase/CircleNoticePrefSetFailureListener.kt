/*
 * Logs a failed attempt to set a circle's notice preference at error level, naming the circle id
 * and the requested value.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.data.Uuid
import timber.log.Timber

internal class CircleNoticePrefSetFailureListener(
    private val circleId: Uuid,
    private val notifyPref: Boolean
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        Timber.e(it, "circleNoticePrefSet($circleId, $notifyPref)")
    }
}
