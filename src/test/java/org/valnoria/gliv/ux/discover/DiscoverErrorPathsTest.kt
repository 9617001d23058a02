package org.valnoria.gliv.ux.discover

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.ux.discover.DiscoverRun.click
import org.valnoria.gliv.ux.discover.DiscoverRun.shows
import org.valnoria.gliv.ux.discover.DiscoverRun.startExploring
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/** What the Discover screens show when the server has nothing, lacks an article, or can't be reached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DiscoverErrorPathsTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun emptyFeedShowsTheEmptyState() {
        startExploring()
        shows("Nothing to discover yet")
    }

    @Test
    fun unreachableServerShowsNoConnection() {
        rest.close()
        startExploring()
        shows("No connection")
    }

    @Test
    fun missingArticleShowsContentMissing() {
        rest.seed("mad/cards", """[{"metaProperties":{"id":"card-gone"},"title":"Gone Article","contentType":"ARTICLE"}]""")
        val nav = startExploring()
        click("Gone Article", nav)
        shows("Content missing title")
    }
}
