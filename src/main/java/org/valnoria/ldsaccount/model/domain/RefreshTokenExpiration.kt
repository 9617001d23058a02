/*
 * Typed wrapper for the refresh token's expiry time as an OffsetDateTime.
 */
package org.valnoria.ldsaccount.model.domain

import java.time.OffsetDateTime

@JvmInline
value class RefreshTokenExpiration(
    val value: OffsetDateTime,
)
