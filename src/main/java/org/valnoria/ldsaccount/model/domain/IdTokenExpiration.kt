package org.valnoria.ldsaccount.model.domain

import java.time.OffsetDateTime

/**
 * A separate type from AccessTokenExpiration although both hold an OffsetDateTime.
 */
@JvmInline
value class IdTokenExpiration(
    val value: OffsetDateTime,
)
