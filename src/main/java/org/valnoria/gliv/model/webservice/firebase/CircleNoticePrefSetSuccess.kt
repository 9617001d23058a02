/*
 * Success callback for the same preference write. It ignores the Void result and logs the circle
 * id and flag at debug level.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import org.valnoria.gliv.model.data.Uuid

internal class CircleNoticePrefSetSuccess(
    private val circleId: Uuid,
    private val enabled: Boolean,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Logger.d { "circleNoticePrefSet($circleId, $enabled)" }
    }
}
