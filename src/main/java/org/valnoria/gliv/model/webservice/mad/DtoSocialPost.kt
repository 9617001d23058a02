/*
 * Serializable record of one social post's account, tweet, video and URL identifiers, its type and
 * nested metaProperties.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode as null instead of
 * failing.
 */
@Serializable
data class DtoSocialPost(
    val metaProperties: DtoProperties? = null,
    val accountId: String? = null,
    val sanitizedURL: String? = null,
    val tweetId: String? = null,
    val twitterId: String? = null,
    val type: String? = null,
    val videoId: String? = null,
)
