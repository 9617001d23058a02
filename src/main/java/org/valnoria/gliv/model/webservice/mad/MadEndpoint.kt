/*
 * Picks the remote-config key for the chosen MAD environment and returns the URL that config
 * resolves for it.
 */
package org.valnoria.gliv.model.webservice.mad

import org.valnoria.gliv.model.config.RemoteConfig

enum class MadEndpoint {
    PROD,
    STAGE;

    suspend fun url(remoteConfig: RemoteConfig): String = when (this) {
        STAGE -> remoteConfig.getUrl("madUrlStage")
        PROD -> remoteConfig.getUrl("madUrlProd")
    }
}
