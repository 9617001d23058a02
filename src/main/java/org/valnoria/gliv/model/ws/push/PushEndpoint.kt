/*
 * Pairs each environment's push URL from RemoteConfig with the PushAuth constant of the same name.
 * The URL can be null, so callers must handle a missing value.
 */
package org.valnoria.gliv.model.ws.push

import org.valnoria.gliv.model.config.RemoteConfig

enum class PushEndpoint(
    val auth: PushAuth
) {
    PROD(auth = PushAuth.PROD) {
        override fun url(remoteConfig: RemoteConfig): String? = remoteConfig.pushUrlProd
    },

    NON_PROD(auth = PushAuth.NON_PROD) {
        override fun url(remoteConfig: RemoteConfig): String? = remoteConfig.pushUrlNonProd
    },
    ;

    abstract fun url(remoteConfig: RemoteConfig): String?
}
