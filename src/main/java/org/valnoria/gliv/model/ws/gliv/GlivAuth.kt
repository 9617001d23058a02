/*
 * Picks credentials per environment from RemoteConfig: each constant selects its stored value,
 * passes it through EncryptUtil.decrypt, then through preferEmpty, and returns a String.
 */
package org.valnoria.gliv.model.ws.gliv

import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.mobile.util.EncryptUtil

enum class GlivAuth {
    PROD,
    NON_PROD;

    /**
     * Password and username follow the same select, decrypt, preferEmpty path, so a new constant
     * needs a branch in both when expressions.
     */
    fun password(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String {
        return when (this) {
            PROD -> remoteConfig.glivPasswordProdAndroid
            NON_PROD -> remoteConfig.glivPasswordNonProdAndroid
        }.let { encryptUtil.decrypt(it) }.preferEmpty()
    }

    fun username(encryptUtil: EncryptUtil, remoteConfig: RemoteConfig): String {
        return when (this) {
            PROD -> remoteConfig.glivUsernameProdAndroid
            NON_PROD -> remoteConfig.glivUsernameNonProdAndroid
        }.let { encryptUtil.decrypt(it) }.preferEmpty()
    }
}
