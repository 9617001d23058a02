package org.valnoria.ldsaccount.model.domain

import java.time.OffsetDateTime

/**
 * Keeps the offset of the given time; the stored time already lies before the server's expiry.
 */
@JvmInline
value class AccessTokenExpiration(
    val value: OffsetDateTime,
)
