/*
 * Logs a failed post send as an error, with the exception and the post's string form.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.data.Post
import timber.log.Timber

class PostAddFailureListener(private val post: Post) : OnFailureListener {
    override fun onFailure(it: Exception) {
        Timber.e(it, "Sending $post" )
    }
}
