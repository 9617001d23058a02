package org.valnoria.gliv.ux.discover

import org.valnoria.gliv.StandInRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.imeAction
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitForText

/** Discover's search from the app's first start: the home's [Search], text typed, the keyboard's Search key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DiscoverSearchJobTest : StandInRun(emptyList()) {
    private fun search(text: String) {
        rest.seed(
            "mad/cards",
            """[{"metaProperties":{"id":"card-garden"},"title":"Garden Of Patience","contentType":"ARTICLE"},
                {"metaProperties":{"id":"card-serve"},"title":"Serve Others","contentType":"ARTICLE"}]""",
        )
        explore()
        waitForText("Serve Others")
        // frames as the clock moves: the results' list is laid out only then (not inside one idle)
        ShadowChoreographer.setPaused(true)
        tap("Search")
        waitForText("No suggestions yet") // no recent searches yet: the search's own empty state
        type(0, text)
        imeAction()
    }
    @Test
    fun searchShowsTheMatchingCard() {
        search("garden")
        waitForText("1 results")
        waitForText("Garden Of Patience")
    }
    @Test
    fun searchWithNoMatchShowsNoResults() {
        search("volcano")
        waitForText("0 results")
    }
    /** An empty query asks for the feed's cards (no search text), as the feed itself does. */
    @Test
    fun emptySearchShowsTheFeedsCards() {
        search("")
        waitForText("2 results")
        waitForText("Garden Of Patience")
    }
}
