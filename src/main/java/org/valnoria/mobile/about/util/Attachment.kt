package org.valnoria.mobile.about.util

import kotlinx.serialization.Serializable

/**
 * Uses kotlinx serialization, and java.io too so it can travel inside a serializable FeedbackDetail.
 */
@Serializable
public data class Attachment(
    val name: String,
    val value: String,
) : java.io.Serializable
