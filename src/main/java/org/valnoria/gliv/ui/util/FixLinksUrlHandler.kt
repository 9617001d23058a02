/*
 * Turns each tapped link URL into an analytics event and does nothing else with it.
 */
package org.valnoria.gliv.ui.util

class FixLinksUrlHandler(private val textUtil: TextUtil) : (String) -> Unit {
    override fun invoke(url: String) {
        textUtil.analytics.postEvent("Discover Content Link Tapped", mapOf("url" to url))
    }
}
