/*
 * Maps each environment to its GlivAuth credentials and to a base URL that is read from the
 * RemoteConfig passed to each call.
 */
package org.valnoria.gliv.model.ws.gliv

import org.valnoria.gliv.model.config.RemoteConfig

enum class GlivEndpoint(
    val auth: GlivAuth,
) {
    PROD(auth = GlivAuth.PROD),
    NON_PROD(auth = GlivAuth.NON_PROD);

    fun url(remoteConfig: RemoteConfig) = when (this) {
        PROD -> remoteConfig.glivUrlProd
        NON_PROD -> remoteConfig.glivUrlNonProd
    }
}
