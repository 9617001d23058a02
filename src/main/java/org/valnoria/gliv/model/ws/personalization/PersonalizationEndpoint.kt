/*
 * Picks the personalization service URL for each environment from remote configuration.
 */
package org.valnoria.gliv.model.ws.personalization

import org.valnoria.gliv.model.config.RemoteConfig

enum class PersonalizationEndpoint {
    PROD,
    INT,
    STAGE,
    ;

    fun url(remoteConfig: RemoteConfig): String {
        // The when covers every constant, so adding a constant without a branch fails to compile.
        return when (this) {
            STAGE -> remoteConfig.personalizationUrlStage
            INT -> remoteConfig.personalizationUrlInt
            PROD -> remoteConfig.personalizationUrlProd
        }
    }
}
