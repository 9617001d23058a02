/*
 * Reads the encrypted Gliv username and password for an environment from remote config. Each value
 * is decrypted with EncryptUtil and then passed through preferEmpty.
 */
package org.valnoria.gliv.model.webservice.gliv

import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.mobile.util.EncryptUtil

enum class GlivAuth {

    PROD,

    NON_PROD
    ;

    /**
     * PROD and NON_PROD differ only in which remote-config key they read.
     */
    fun password(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String =
        when (this) {
            PROD -> remoteConfig.getString("glivPasswordProdAndroid")
            NON_PROD -> remoteConfig.getString("glivPasswordNonProdAndroid")
        }
            .let { encryptUtil.decrypt(it) }
            .preferEmpty()

    /**
     * Works like password, but reads the username keys.
     */
    fun username(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String =
        when (this) {
            PROD -> remoteConfig.getString("glivUsernameProdAndroid")
            NON_PROD -> remoteConfig.getString("glivUsernameNonProdAndroid")
        }
            .let { encryptUtil.decrypt(it) }
            .preferEmpty()
}
