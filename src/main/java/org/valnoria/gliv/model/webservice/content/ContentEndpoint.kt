package org.valnoria.gliv.model.webservice.content

import org.valnoria.gliv.model.config.RemoteConfig

enum class ContentEndpoint {
  PROD,
  INT,
  STAGE;

  /**
   * Suspends because the URL is read from remote config rather than fixed per endpoint.
   */
  suspend fun url(remoteConfig: RemoteConfig): String =
    when (this) {
      STAGE -> remoteConfig.contentUrlStage()
      INT -> remoteConfig.contentUrlInt()
      PROD -> remoteConfig.contentUrlProd()
    }
}
