package org.valnoria.gliv.ui.preview

/**
 * Implementations return matched URLs from arbitrary text, an empty list when nothing matches.
 */
interface UrlExtractionStrategy {
    /**
     * Matches and harvests urls out of any string.
     *
     * @param textPassedToTextCrawler
     * Text passed to the crawler to crawl.
     *
     * @return
     * Matched results.
     */
    fun extractUrls(textPassedToTextCrawler: String): List<String>
}
