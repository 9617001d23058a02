/*
 * Routes a finished Remote Config activation task to exactly one callback, logging a warning first
 * when it failed.
 */
package org.valnoria.mobile.firebase.remoteconfig

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class BaseFirebaseRemoteConfigActivationListener(private val onSuccess: () -> Unit, private val onFailure: () -> Unit) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        // Only isSuccessful decides the branch; the task's Boolean result is never read.
        if (task.isSuccessful) {
            onSuccess()
        } else {
            Logger.w { "Failed to activate after fetch RemoteConfig" }
            onFailure()
        }
    }

}
