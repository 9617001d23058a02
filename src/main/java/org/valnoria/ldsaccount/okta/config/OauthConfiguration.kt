/*
 * Describes one OAuth client setup: credentials, redirect, service addresses, scope and
 * refresh-token lifetimes. The companion builds a production preset, which is rebuilt on every
 * read so that property overrides take effect at once.
 */
package org.valnoria.ldsaccount.okta.config

import java.util.concurrent.TimeUnit

import org.valnoria.mobile.util.EncryptUtil

/**
 * Refresh-token lifetimes are held in seconds, and requireIdToken is false unless a caller sets
 * it.
 */
public data class OauthConfiguration(
    val name: String,
    val userAgent: String,
    val clientId: String,
    val clientSecret: String,
    val redirectUri: String,
    val baseUri: String,
    val discoveryUri: String,
    val scope: String,
    val responseType: String,
    val requireIdToken: Boolean = false,
    val refreshTokenInactiveExpirationSeconds: Long,
    val refreshTokenExpirationSeconds: Long,
) {
    companion object {
        /**
         * One shared decryptor serves every preset read, and a null result from decrypt becomes an
         * empty credential.
         */
        private val encryptUtil = EncryptUtil()

        /**
         * The sign-in service's address: the system property valnoria.okta.baseUri points a run at another
         * server (e.g. a stand-in on loopback); read each time the preset is read.
         */
        private val serviceBaseUri: String
            get() = System.getProperty("valnoria.okta.baseUri") ?: "https://id.sample-org.example"

        /**
         * Because this is a getter, each access builds a fresh instance, and copy replaces the
         * constructor's scope with one that adds cmisid. The lifetimes work out to 45 × 86,400 =
         * 3,888,000 seconds inactive and 1,095 days = 94,608,000 seconds overall.
         */
        public val ProdWithCmisId get() = OauthConfiguration(
            name = "Prod",
            userAgent = "unspecified agent",
            clientId = encryptUtil.decrypt("B00154E56CA61656BF2CDFFFCAEC6BAC32BFA4C06407A62B29A3E821593FB5E0") ?: "",
            clientSecret = encryptUtil.decrypt("367B4667546FD41801B5743FBC4E4D003DEBC7E5D9DCE5FD9971CED9B01AD5ABDF30BD5A5876EAFACE30601D85AB4BF8") ?: "",
            redirectUri = "https://mobileandroid",
            baseUri = serviceBaseUri,
            discoveryUri = "$serviceBaseUri/oauth2/default/.well-known/openid-configuration",
            scope = "openid profile offline_access",
            responseType = "code",
            refreshTokenInactiveExpirationSeconds = TimeUnit.DAYS.toSeconds(45),
            refreshTokenExpirationSeconds = TimeUnit.DAYS.toSeconds(365) * 3,
        ).copy(
            scope = "openid profile offline_access cmisid",
        )
    }
}
