/*
 * Looks up push login credentials for the PROD or NON_PROD constant by remote-config key, passing
 * the stored value through encryptUtil.decrypt and then preferEmpty.
 */
package org.valnoria.gliv.model.webservice.push

import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.mobile.util.EncryptUtil

enum class PushAuth {
    PROD,
    NON_PROD;

    fun password(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String {
        // Each exhaustive when needs a new key branch for any added constant.
        val pass = when(this) {
            PROD -> remoteConfig.getString("pushPasswordProdAndroid")
            NON_PROD -> remoteConfig.getString("pushPasswordNonProdAndroid")
        }
        return encryptUtil.decrypt(pass).preferEmpty()
    }

    fun username(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String {
        val user = when(this) {
            PROD -> remoteConfig.getString("pushUsernameProdAndroid")
            NON_PROD -> remoteConfig.getString("pushUsernameNonProdAndroid")
        }
        return encryptUtil.decrypt(user).preferEmpty()
    }
}
