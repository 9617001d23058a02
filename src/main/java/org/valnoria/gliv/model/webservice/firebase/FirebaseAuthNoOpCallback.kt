/*
 * Default auth-state callback that ignores every call.
 */
package org.valnoria.gliv.model.webservice.firebase

class FirebaseAuthNoOpCallback : () -> Unit {

    override operator fun invoke() {
        /* no op */
    }
}
