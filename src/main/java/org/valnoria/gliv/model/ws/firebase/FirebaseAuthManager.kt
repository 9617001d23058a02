/*
 * Keeps one FirebaseAuth bound to the FirebaseApp of whichever FirebaseManager is assigned, and
 * forwards every auth-state change to the replaceable authStateCallback. Assign firebaseManager
 * first: firebaseAuth is only initialised in that setter.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid

@Singleton
class FirebaseAuthManager @Inject constructor() : FirebaseAuth.AuthStateListener {

    private lateinit var firebaseAuth: FirebaseAuth

    var authStateCallback: () -> Unit = {}

    var firebaseManager: FirebaseManager? = null
        set(value) {
            field = value
            // If the manager or its firebaseApp is null, firebaseAuth stays unset, and any later
            // member that reads it throws UninitializedPropertyAccessException.
            value?.firebaseApp?.let {
                firebaseAuth = FirebaseAuth.getInstance(it)
                firebaseAuth.addAuthStateListener(this)
            }
        }

    /**
     * Null while no user is signed in; otherwise the uid string goes through the uuid extension.
     */
    val accountUserId: Uuid?
        get() = firebaseAuth.uid?.uuid

    val currentUser: FirebaseUser?
        get() = firebaseAuth.currentUser

    override fun onAuthStateChanged(auth: FirebaseAuth) {
        authStateCallback()
    }

    fun signInWithCustomToken(token: String): Task<AuthResult> = firebaseAuth.signInWithCustomToken(token)

    fun signOut() {
        firebaseAuth.signOut()
    }
}
