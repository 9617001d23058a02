/*
 * Keeps this device's push token registered with the backend for the signed-in account user. The
 * constructor subscribes to user changes. Sign-in waits for an account id, fetches the messaging
 * token and registers it. Pre-sign-out unregisters the stored token. ensureRegistration registers
 * only when the backend reports none, and every registration also saves the token locally.
 */
package org.valnoria.gliv.model.webservice.push

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.setPushToken
import org.valnoria.gliv.model.webservice.firebase.FirebaseManager
import org.valnoria.gliv.model.webservice.firebase.PrefsService
import org.valnoria.gliv.model.webservice.firebase.UserService
import org.valnoria.gliv.ui.ext.withContextIO
import org.valnoria.gliv.util.appScope
import timber.log.Timber

@Singleton
class TokenManager @Inject constructor(
    private val firebaseManager: FirebaseManager,
    private val prefsService: PrefsService,
    private val prefs: DevicePrefsRepo,
    private val userManager: UserManager,
    private val userService: UserService,
) : UserManager.OnUserChange {

    private val userId: Uuid?
        get() = firebaseManager.getAccountUserId()

    init {
        userManager.addUserChangeListener(this)
    }

    fun ensureRegistration() = appScope.launch {
        if (!userManager.isSignedIn() || !firebaseManager.isConnected()) return@launch
        // takeIf yields null only when already registered, so the run branch logs just in that
        // case.
        userService.isRegisteredForPush().takeIf { !it }?.let {
            register()
        } ?: run {
            Timber.d("Already registered for push notifications")
        }
    }

    override suspend fun onUserChange(change: UserManager.UserChange) {
        when (change) {
            UserManager.UserChange.ON_SIGN_IN -> {
                appScope.launch {
                    // Polls every 250 ms, without a limit, until the account id is available,
                    // because registerToken skips the remote call while it is null.
                    while (userId == null) {
                        delay(250)
                        Timber.d("Waiting for userId")
                    }
                    register()
                }
            }

            UserManager.UserChange.PRE_SIGN_OUT -> {
                // runBlocking makes onUserChange return only after the unregister attempt has
                // finished or failed.
                runBlocking {
                    try {
                        unregisterToken(prefs.pushTokenFlow.first())
                    } catch (ex: Exception) {
                        Timber.e(ex, "Can't get unregister from MPP")
                    }
                }
            }

            else -> {}
        }
    }

    private suspend fun register() {
        try {
            // Tasks.await blocks its thread, so it runs on the IO context.
            val token = withContextIO { Tasks.await(FirebaseMessaging.getInstance().token) }
            registerToken(token)
        } catch (e: Exception) {
            Timber.e(e, "Can't register for push notifications")
        }
    }

    suspend fun registerToken(token: String) {
        userId?.let {
            prefsService.registerToken(it, token)
        }
        prefs.setPushToken(token)
    }

    private suspend fun unregisterToken(token: String) {
        // A null id throws here, and the pre-sign-out handler catches and logs it.
        userId?.let {
            prefsService.unregisterToken(it, token)
        } ?: throw IllegalArgumentException("userId is null")
    }

    suspend fun updateToken(token: String) {
        registerToken(token)
    }
}
