/*
 * Provides the same per-environment credential lookup as PushAuth, decrypting the matching
 * RemoteConfig fields and passing them through preferEmpty. It has no URL.
 */
package org.valnoria.gliv.model.ws.push

import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.mobile.util.EncryptUtil

enum class PushEnv {
    NON_PROD {
        override fun username(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String =
            encryptUtil.decrypt(remoteConfig.pushUsernameNonProdAndroid).preferEmpty()

        override fun password(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String =
            encryptUtil.decrypt(remoteConfig.pushPasswordNonProdAndroid).preferEmpty()
    },

    PROD {
        override fun username(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String =
            encryptUtil.decrypt(remoteConfig.pushUsernameProdAndroid).preferEmpty()

        override fun password(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String =
            encryptUtil.decrypt(remoteConfig.pushPasswordProdAndroid).preferEmpty()
    }
    /**
     * NON_PROD is declared first here, the reverse of PushAuth, so ordinals and values() order
     * differ between the two enums.
     */
    ;

    abstract fun username(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String
    abstract fun password(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String
}
