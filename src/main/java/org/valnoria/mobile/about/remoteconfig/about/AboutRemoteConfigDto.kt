/*
 * kotlinx-serializable holder for three optional URL strings; any absent field decodes as null.
 */
package org.valnoria.mobile.about.remoteconfig.about

import kotlinx.serialization.Serializable

@Serializable
data class AboutRemoteConfigDto(
    val legalRemoteConfigUrl: String? = null,
    val appListLanguagesUrl: String? = null,
    val appListBaseUrl: String? = null,
)
