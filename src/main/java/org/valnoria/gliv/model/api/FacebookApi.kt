/*
 * Declares one suspend call that returns HTML, as a String, for a postId.
 */
package org.valnoria.gliv.model.api

interface FacebookApi {
    suspend fun loadInstagramHtml(postId: String): String
}
