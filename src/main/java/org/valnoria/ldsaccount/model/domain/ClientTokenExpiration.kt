/*
 * Typed wrapper for the client token's expiry time, kept with its UTC offset.
 */
package org.valnoria.ldsaccount.model.domain

import java.time.OffsetDateTime

@JvmInline
value class ClientTokenExpiration(
    val value: OffsetDateTime,
)
