@file:JvmName("JwtKt")

package org.valnoria.gliv.model.data

import java.util.Base64
import kotlinx.serialization.json.Json

private val jwtJson = Json { ignoreUnknownKeys = true }

/** Reads the uid and exp claims from the token's payload (its middle, base64url-encoded JSON part); null if it can't. */
fun String.decodeJwt(): Jwt? {
    val payload = split('.').getOrNull(1) ?: return null
    return try {
        jwtJson.decodeFromString(Jwt.serializer(), String(Base64.getUrlDecoder().decode(payload), Charsets.UTF_8))
    } catch (e: Exception) {
        null
    }
}

@JvmName("decodeJwtOf")
fun decodeJwt(token: String): Jwt? = token.decodeJwt()
