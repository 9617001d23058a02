/*
 * Holds the feedback remote config JSON; a missing base URL decodes as null.
 */
package org.valnoria.mobile.about.remoteconfig.feedback

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackRemoteConfigDto(
    val feedbackBaseUrl: String? = null,
)
