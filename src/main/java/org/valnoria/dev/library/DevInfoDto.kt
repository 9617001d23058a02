/*
 * Serializable developer settings: an expiry timestamp, a mode flag and an HTTP log level that
 * falls back to NONE when the field is absent.
 */
package org.valnoria.dev.library

import kotlinx.serialization.Serializable

@Serializable
data class DevInfoDto(
    val expireTs: Long,
    val devModeEnabled: Boolean,
    @Serializable(with = HttpLogLevelSerializer::class)
    val httpLogLevel: HttpLogLevel = HttpLogLevel.NONE,
) {
    companion object {
        /**
         * Names of every HttpLogLevel entry, in declaration order.
         */
        val httpLogLevelPrefValues = HttpLogLevel.entries.map { it.name }
    }
}
