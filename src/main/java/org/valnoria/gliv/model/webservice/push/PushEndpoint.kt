/*
 * Ties each endpoint to its PushAuth credentials and reads its URL by key through
 * remoteConfig.getUrl.
 */
package org.valnoria.gliv.model.webservice.push

import org.valnoria.gliv.model.config.RemoteConfig

enum class PushEndpoint(val auth: PushAuth) {
    PROD(PushAuth.PROD),
    NON_PROD(PushAuth.NON_PROD);

    /**
     * Suspends, so url must be called from a coroutine.
     */
    suspend fun url(remoteConfig: RemoteConfig): String =
        when(this) {
            PushEndpoint.NON_PROD -> remoteConfig.getUrl("pushUrlNonProd")
            PushEndpoint.PROD -> remoteConfig.getUrl("pushUrlProd")
        }
}
