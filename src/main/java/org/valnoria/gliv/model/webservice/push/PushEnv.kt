/*
 * Reads the same four credential keys as PushAuth and passes each value through
 * encryptUtil.decrypt and then preferEmpty.
 */
package org.valnoria.gliv.model.webservice.push

import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.mobile.util.EncryptUtil

/**
 * NON_PROD is declared first, so ordinals are the reverse of PushAuth's.
 */
enum class PushEnv {
    NON_PROD,
    PROD;

    fun username(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String {
        val pass = when(this) {
            NON_PROD -> remoteConfig.getString("pushUsernameNonProdAndroid")
            PROD -> remoteConfig.getString("pushUsernameProdAndroid")
        }
        return encryptUtil.decrypt(pass).preferEmpty()
    }

    fun password(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String {
        val pass = when(this) {
            NON_PROD -> remoteConfig.getString("pushPasswordNonProdAndroid")
            PROD -> remoteConfig.getString("pushPasswordProdAndroid")
        }
        return encryptUtil.decrypt(pass).preferEmpty()
    }
}
