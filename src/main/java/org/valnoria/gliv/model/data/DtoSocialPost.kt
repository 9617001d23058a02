/*
 * Holds a social post decoded with kotlinx.serialization; every field is optional and becomes null
 * when absent from the input.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable
import org.valnoria.gliv.util.ext.preferEmpty

@Serializable
data class DtoSocialPost(
    val metaProperties: DtoProperties? = null,
    val accountId: String? = null,
    val sanitizedURL: String? = null,
    val tweetId: String? = null,
    val twitterId: String? = null,
    val type: String? = null,
    val videoId: String? = null,
) {
    /**
     * When metaProperties is missing, the safe call yields null, and that null still goes through
     * preferEmpty.
     */
    fun getModel() = metaProperties?.model.preferEmpty()
}
