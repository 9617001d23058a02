package org.valnoria.mobile.firebase.remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.valnoria.liv.R

abstract class BaseFirebaseRemoteConfig {

    /**
     * The first access blocks the calling thread until the defaults task completes. Later accesses
     * reuse the same instance.
     */
    val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        val instance = Firebase.remoteConfig
        // Load the bundled XML defaults before the instance is handed out
        runBlocking {
            instance.setDefaultsAsync(R.xml.remote_config_defaults).await()
        }
        instance
    }

    private val syncCount = MutableStateFlow(AtomicInteger(0).get())
    private val refreshListenerList = mutableListOf<() -> Unit>()

    /**
     * Each getter goes through the lazy setup, so the first read may block while defaults load.
     */
    fun getBoolean(key: String): Boolean = firebaseRemoteConfig.getBoolean(key)
    fun getLong(key: String): Long = firebaseRemoteConfig.getLong(key)
    fun getString(key: String): String = firebaseRemoteConfig.getString(key)

    /**
     * Fetches the remote values and activates them. On success the sync count goes up and the refresh listeners run
     * before onSuccess; a failed fetch or activation calls onFailure.
     */
    fun fetchAndActivateAsync(onFailure: () -> Unit, onSuccess: () -> Unit = BaseFirebaseRemoteConfigNoOp()) {
        firebaseRemoteConfig.fetch().addOnCompleteListener(
            BaseFirebaseRemoteConfigFetchListener(this, onFailure) {
                syncCount.value += 1
                refreshListenerList.toList().forEach { it() }
                onSuccess()
            }
        )
    }
}
