/*
 * Picks the content service base URL for each environment from the remote configuration.
 */
package org.valnoria.gliv.model.ws.content

import org.valnoria.gliv.model.config.RemoteConfig

enum class ContentEndpoint {
    PROD,
    INT,
    STAGE
    ;

    /**
     * The when is exhaustive, so any new constant needs its own mapping here.
     */
    fun url(remoteConfig: RemoteConfig) = when (this) {
        STAGE -> remoteConfig.contentUrlStage
        INT -> remoteConfig.contentUrlInt
        PROD -> remoteConfig.contentUrlProd
    }
}
