/*
 * Resolves the personalization service URL for one of three environments by reading a matching key
 * from remote config; the suspending call waits on that lookup.
 */
package org.valnoria.gliv.model.webservice.personalization

import org.valnoria.gliv.model.config.RemoteConfig

enum class PersonalizationEndpoint {
    PROD,
    INT,
    STAGE;

    suspend fun url(remoteConfig: RemoteConfig): String = when (this) {
        STAGE -> remoteConfig.getUrl("personalizationUrlStage")
        INT -> remoteConfig.getUrl("personalizationUrlInt")
        PROD -> remoteConfig.getUrl("personalizationUrlProd")
    }
}
