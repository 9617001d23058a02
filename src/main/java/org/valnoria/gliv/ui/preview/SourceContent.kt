/*
 * Mutable holder for a fetched page's HTML, title, description, URLs, meta tags and image URLs,
 * all starting empty.
 */
package org.valnoria.gliv.ui.preview

class SourceContent {
    var html = ""
    var title = ""
    var description = ""
    var url = ""
    var finalUrl = ""
    var canonicalUrl = ""
    val metaTags = LinkedHashMap<String, String>()
    val images = ArrayList<String>()
}
