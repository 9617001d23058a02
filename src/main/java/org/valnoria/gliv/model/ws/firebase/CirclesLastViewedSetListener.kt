/*
 * Logs at debug level when a circle's last-viewed timestamp write succeeds.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnSuccessListener

import org.valnoria.gliv.model.data.ext.toInstant

import timber.log.Timber

internal class CirclesLastViewedSetListener<TResult>(
    private val outer: CirclesLastViewedSetAction,
    private val circleIdStr: String
) : OnSuccessListener<Void> {
    /**
     * A null timestamp on the action is logged as null.
     */
    override fun onSuccess(v: Void?) = Timber.d("circlesLastViewedSet(${circleIdStr}, ${outer.timestamp?.toInstant()})")
}
