/*
 * Logs at debug level that a circle's notice preference was set, with the circle id and the value.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnSuccessListener
import org.valnoria.gliv.model.data.Uuid
import timber.log.Timber

internal class CircleNoticePrefSetSuccessListener<TResult >(
    private val circleId: Uuid,
    private val notifyPref: Boolean
) : OnSuccessListener<Void> {
    override fun onSuccess(v: Void?) {
        Timber.d("circleNoticePrefSet($circleId, $notifyPref)")
    }
}
