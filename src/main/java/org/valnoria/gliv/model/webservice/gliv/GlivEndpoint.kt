/*
 * Links each environment to its credentials and to its base URL, which url reads from
 * RemoteConfig.getUrl.
 */
package org.valnoria.gliv.model.webservice.gliv

import org.valnoria.gliv.model.config.RemoteConfig

enum class GlivEndpoint(val auth: GlivAuth) {

    PROD(GlivAuth.PROD),

    NON_PROD(GlivAuth.NON_PROD)

    ;

    suspend fun url(remoteConfig: RemoteConfig): String =
        when (this) {
            PROD -> remoteConfig.getUrl("glivUrlProd")
            NON_PROD -> remoteConfig.getUrl("glivUrlNonProd")
        }
}
