/*
 * Typed wrapper for the refresh token's inactivity expiry time as an OffsetDateTime.
 */
package org.valnoria.ldsaccount.model.domain

import java.time.OffsetDateTime

@JvmInline
value class RefreshTokenInactiveExpiration(
    val value: OffsetDateTime,
)
