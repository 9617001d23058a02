/*
 * Logs any failure of a like response task as an error, tagged respondLike.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/* ktlint-disable parameter-list-wrapping */
data object RespondLikeFailureListener : OnFailureListener
{
    override fun onFailure(it: Exception) = Timber.e(it, "respondLike")
}
