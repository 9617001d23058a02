/*
 * A callable that does nothing, used as the default onSuccess.
 */
package org.valnoria.mobile.firebase.remoteconfig

class BaseFirebaseRemoteConfigNoOp : () -> Unit {

    override fun invoke() {}

}
