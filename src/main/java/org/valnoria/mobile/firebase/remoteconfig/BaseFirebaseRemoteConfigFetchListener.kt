package org.valnoria.mobile.firebase.remoteconfig

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.valnoria.gliv.model.config.RemoteConfig

class BaseFirebaseRemoteConfigFetchListener(
    private val config: RemoteConfig,
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit,
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            config.firebaseRemoteConfig.run {
                // Fetched values apply only after activate(), so onSuccess waits for activation,
                // not the fetch.
                activate().addOnCompleteListener(
                    BaseFirebaseRemoteConfigActivationListener(onSuccess, onFailure)
                )
            }
        } else {
            // A failed fetch skips activation entirely.
            Logger.w { "Failed to sync/fetch RemoteConfig" }
            onFailure()
        }
    }
}
