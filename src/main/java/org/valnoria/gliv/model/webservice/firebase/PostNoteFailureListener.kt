/*
 * Error-logs any failed note task under the fixed postNote tag, and keeps no post or thread id.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener

internal class PostNoteFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.e("postNote", exception)
    }
}
