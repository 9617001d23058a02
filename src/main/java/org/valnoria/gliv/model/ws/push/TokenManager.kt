/*
 * Keeps this device's push token registered with prefsService for the signed-in user. A
 * user-change listener added at construction starts registration on sign-in, once the account user
 * id exists, and unregisters the stored token before sign-out. ensureRegistration repeats the
 * check on demand. Registration fetches the token from Firebase instance id on the IO dispatcher,
 * sends it with the user id, then saves it in prefs so sign-out can unregister that same token.
 */
package org.valnoria.gliv.model.ws.push

import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.repo.AppScope
import org.valnoria.gliv.model.ws.firebase.FirebaseManager
import org.valnoria.gliv.model.ws.firebase.PrefsService
import org.valnoria.gliv.model.ws.firebase.UserService
import timber.log.Timber

@Singleton
class TokenManager @Inject constructor(
    private val firebaseManager: FirebaseManager,
    private val prefs: Prefs,
    private val prefsService: PrefsService,
    private val userManager: UserManager,
    private val userService: UserService,
) : AppScope(), UserManager.OnUserChange {

    /**
     * Read fresh from firebaseManager on each access, and null until an account user id exists.
     */
    private val userId: Uuid? get() = firebaseManager.getAccountUserId()

    init {
        userManager.addUserChangeListener(this)
    }

    fun ensureRegistration(): Job = launch {
        if (userManager.isSignedIn && firebaseManager.isConnected) {
            if (!userService.isRegisteredForPush()) {
                register()
            }
        }
    }

    override fun onUserChange(change: UserManager.UserChange) {
        when (change) {
            UserManager.UserChange.ON_SIGN_IN -> {
                launch {
                    // Polls every 250 ms with no upper limit, because registerToken would skip the
                    // server call while the user id is null.
                    while (userId == null) {
                        delay(250)
                        Timber.d("Waiting for userId")
                    }
                    register()
                }
            }
            UserManager.UserChange.PRE_SIGN_OUT -> {
                // runBlocking makes the listener wait until unregistration ends, while the user is
                // still signed in. Any failure, including the requireNotNull error for a missing
                // user id, is only logged.
                runBlocking {
                    try {
                        unregisterToken(prefs.pushToken)
                    } catch (e: Exception) {
                        Timber.e(e, "Can't get unregister from MPP")
                    }
                }
            }
            else -> {
            }
        }
    }

    private suspend fun register() {
        try {
            val instanceId = withContext(Dispatchers.IO) {
                Tasks.await(FirebaseInstanceId.getInstance().instanceId)
            }
            val token = instanceId.token
            registerToken(token)
        } catch (e: Exception) {
            Timber.e(e, "Can't get register with MPP")
        }
    }

    private suspend fun registerToken(token: String, update: Boolean = false) {
        userId?.let { prefsService.registerToken(it, token) }
        // Saved even when userId was null and the server call was skipped.
        prefs.pushToken = token
    }

    private suspend fun unregisterToken(token: String?) {
        requireNotNull(userId) { "userId is null" }.let { prefsService.unregisterToken(it, token) }
    }

    /**
     * Goes through registerToken, so the new token is sent for the current user and replaces the
     * one kept in prefs.
     */
    suspend fun updateToken(token: String) {
        registerToken(token, true)
    }

}
