/*
 * Failure listener for a circle notice preference write. It logs the exception at error level with
 * the circle id and the requested enabled flag.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.data.Uuid

internal class CircleNoticePrefSetFailure(
    private val circleId: Uuid,
    private val enabled: Boolean,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.e(exception) { "circleNoticePrefSet($circleId, $enabled)" }
    }
}
