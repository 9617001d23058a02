/*
 * Reads each endpoint's url from RemoteConfig: PROD uses configUrlProd, and NON_PROD uses
 * configUrlNonProd.
 */
package org.valnoria.gliv.model.config

enum class ConfigEndpoint {
    PROD,
    NON_PROD;

    suspend fun url(remoteConfig: RemoteConfig): String = when (this) {
        PROD -> remoteConfig.getUrl("configUrlProd")
        NON_PROD -> remoteConfig.getUrl("configUrlNonProd")
    }
}
