/*
 * Selects which content service environment to call, and url reads that environment's base URL
 * from remote config under its own key.
 */
package org.valnoria.gliv.model.webservice.content

import org.valnoria.gliv.model.config.RemoteConfig

enum class ContentEndpoint {
  PROD,
  INT,
  STAGE;

  /**
   * Suspends because the config lookup does; the exhaustive when forces any new constant to add
   * its key.
   */
  suspend fun url(remoteConfig: RemoteConfig): String =
    when (this) {
      STAGE -> remoteConfig.getUrl("contentUrlStage")
      INT -> remoteConfig.getUrl("contentUrlInt")
      PROD -> remoteConfig.getUrl("contentUrlProd")
    }
}
