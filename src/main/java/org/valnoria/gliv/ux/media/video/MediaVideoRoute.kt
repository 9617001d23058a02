/*
 * Serializable navigation route to a video, keyed by dataId, carrying mutable link, title and
 * renditions values.
 */
package org.valnoria.gliv.ux.media.video

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class MediaVideoRoute(val dataId: String) : NavigationRoute {

    /**
     * Body properties sit outside the data class constructor, so equals, hashCode and copy use
     * only dataId.
     */
    var downloadUrl = ""

    var renditions: String? = null

    var streamUrl = ""

    var title = ""

    data class Args(
        val downloadUrl: String,
        val imageRenditions: String?,
        val streamUrl: String,
        val title: String,
    ) {
        constructor() : this("", null, "", "")
    }
}
