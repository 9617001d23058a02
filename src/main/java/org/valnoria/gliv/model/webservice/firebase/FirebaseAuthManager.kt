/*
 * Holds the Firebase auth instance and reports the signed-in user's id, and as an
 * AuthStateListener forwards each auth change to a replaceable callback that does nothing by
 * default.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.firebase.auth.FirebaseAuth
import org.valnoria.gliv.model.data.Uuid

class FirebaseAuthManager : FirebaseAuth.AuthStateListener {
    var firebaseAuth: FirebaseAuth? = null
    var authStateCallback: () -> Unit = FirebaseAuthNoOpCallback()

    fun getAccountUserId(): Uuid? {
        var authUserIdString: String? = null
        // A RuntimeException while reading uid is logged and then treated like no signed-in user,
        // so the method returns null.
        try {
            authUserIdString = firebaseAuth?.uid
        } catch (e: RuntimeException) {
            Logger.e("FirebaseAuth RuntimeException", e)
        }
        val authUserId = authUserIdString?.let { Uuid(it) }
        Logger.v("accountUserId ${authUserId?.uuid ?: "null"}")

        return authUserId
    }

    override fun onAuthStateChanged(auth: FirebaseAuth) {
        authStateCallback.invoke()
    }
}
