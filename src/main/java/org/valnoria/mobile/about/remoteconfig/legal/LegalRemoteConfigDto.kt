/*
 * Maps the legal remote config JSON; every field is nullable and defaults to null, so a missing
 * key decodes as null and the caller keeps its stored value.
 */
package org.valnoria.mobile.about.remoteconfig.legal

import kotlinx.serialization.Serializable

@Serializable
data class LegalRemoteConfigDto(
    val privacyPolicyUrl: String? = null,
    val privacyUpdated: String? = null,
    val termsOfUseUrl: String? = null,
    val termsUpdated: String? = null,
    val copyrightYear: Int? = null,
)
