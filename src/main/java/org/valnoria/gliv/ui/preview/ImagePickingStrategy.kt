package org.valnoria.gliv.ui.preview

import org.jsoup.nodes.Document

/**
 * Interface for retrieving image URLs.
 *
 *
 * Classes that implement are encouraged to use a HashSet to prevent duplicate
 * images from being retrieved.
 *
 * @param doc
 * HTML document.
 * @param metaTags
 * Common meta tags from Facebook, Twitter, Google+ and other common
 * social media web sites.
 *
 * @return A array of image URLs.
 */
interface ImagePickingStrategy {
    /**
     * Nullable return lets an implementation report no result separately from an empty list;
     * callers must handle both.
     */
    fun getImages(doc: Document, metaTags: Map<String, String>): List<String>?

    /**
     * The total number of images to retrieve.
     *
     * @return
     * A setter for limiting the total number of images returned.
     */
    var imageQuantity: Int
}
