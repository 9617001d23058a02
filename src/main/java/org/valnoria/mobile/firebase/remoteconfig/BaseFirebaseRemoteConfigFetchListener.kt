/*
 * Chains a Remote Config fetch into activation: a successful fetch starts activate(), whose
 * listener then picks the callback, while a failed fetch logs and calls onFailure directly.
 */
package org.valnoria.mobile.firebase.remoteconfig

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class BaseFirebaseRemoteConfigFetchListener(
    private val config: BaseFirebaseRemoteConfig,
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            config.firebaseRemoteConfig.run {
                // onSuccess runs only after both the fetch and the activation succeed.
                activate().addOnCompleteListener(
                    BaseFirebaseRemoteConfigActivationListener(onSuccess, onFailure)
                )
            }
        } else {
            Logger.w { "Failed to sync/fetch RemoteConfig" }
            onFailure()
        }
    }
}
