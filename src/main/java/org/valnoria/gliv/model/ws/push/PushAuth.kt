/*
 * Produces the push-service username and password for each environment. Each constant decrypts its
 * own pair of RemoteConfig fields with EncryptUtil and passes the result through preferEmpty.
 */
package org.valnoria.gliv.model.ws.push

import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.mobile.util.EncryptUtil

enum class PushAuth {
    PROD {
        override fun username(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String =
            encryptUtil.decrypt(remoteConfig.pushUsernameProdAndroid).preferEmpty()

        override fun password(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String =
            encryptUtil.decrypt(remoteConfig.pushPasswordProdAndroid).preferEmpty()
    },

    NON_PROD {
        override fun username(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String =
            encryptUtil.decrypt(remoteConfig.pushUsernameNonProdAndroid).preferEmpty()

        override fun password(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String =
            encryptUtil.decrypt(remoteConfig.pushPasswordNonProdAndroid).preferEmpty()
    },
    /**
     * This semicolon ends the constant list so that the abstract members below can be declared.
     */
    ;

    abstract fun username(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String
    abstract fun password(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String
}
