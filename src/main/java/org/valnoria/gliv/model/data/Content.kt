/*
 * Shared shape for content items. imageData is derived from assetID and renditions unless an
 * implementer overrides it.
 */
package org.valnoria.gliv.model.data

import org.valnoria.gliv.ui.util.assetOrRenditions

interface Content {
    val id: String
    val title: String
    val type: String?
    val description: String?
    val renditions: String?
    val assetID: String?
    val url: String?
    val imageData: Any?
        get() = assetOrRenditions(assetID, renditions)
}
