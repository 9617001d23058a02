/*
 * Picks image URLs for a link preview from a parsed jsoup document. It uses the "image" meta tag
 * when that value is non-empty, and otherwise every img element's absolute src.
 */
package org.valnoria.gliv.ui.preview

import org.jsoup.nodes.Document

class DefaultImagePickingStrategy {
    // Collects images from meta tags and the page body (if needed)
    fun getImages(document: Document, metaTags: LinkedHashMap<String, String>): MutableList<String> {
        val images = mutableListOf<String>()

        val mapImage = metaTags["image"] ?: ""
        if (mapImage.isNotEmpty()) {
            images.add(mapImage)
        }

        if (images.isEmpty()) {
            // The abs:src attribute resolves relative src values against the document's base URI.
            images.addAll(
                document.select("[src]")
                    .filter { it.tagName() == "img" }
                    .map { it.attr("abs:src") }
            )
        }

        return images
    }
}
