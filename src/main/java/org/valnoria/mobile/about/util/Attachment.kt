package org.valnoria.mobile.about.util

import kotlinx.serialization.Serializable

/**
 * Uses kotlinx serialization, not java.io, so it must be encoded with a kotlinx format.
 */
@Serializable
public data class Attachment(
    val name: String,
    val value: String,
)
