/*
 * Checks what the Discover screens show when the rest server has no cards, cannot be reached, or
 * has a card without its article. Each test seeds only what it needs, opens Discover through
 * explore, and waits for the expected text.
 */
package org.valnoria.gliv.ux.discover

import org.valnoria.gliv.StandInRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.explore
import org.valnoria.liv.R

/** What the Discover screens show when the server has nothing, lacks an article, or can't be reached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DiscoverErrorPathsTest : StandInRun(emptyList()) {
    @Test
    fun emptyFeedShowsTheEmptyState() {
        explore()
        waitForText("Nothing to discover yet")
    }
    @Test
    fun unreachableServerShowsNoConnection() {
        // The server is closed before explore runs, so the feed's first request reaches no server
        // and the screen shows no connection.
        rest.close()
        explore()
        waitForText("No connection")
    }
    @Test
    fun missingArticleShowsContentMissing() {
        // Only the card is seeded, and nothing under mad/articles, so tapping it finds no article.
        rest.seed("mad/cards", """[{"metaProperties":{"id":"card-gone"},"title":"Gone Article","contentType":"ARTICLE"}]""")
        val nav = explore()
        tap("Gone Article")
        waitForText(nav.getString(R.string.content_missing_title))
    }
}
