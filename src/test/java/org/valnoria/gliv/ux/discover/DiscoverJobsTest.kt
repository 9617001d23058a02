package org.valnoria.gliv.ux.discover

import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.find
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.StandInRun

/**
 * The Discover jobs from the app's first start ("Start Exploring"), against the REST stand-in: the feed, an
 * article, the favorites tab, the feed filter's interests, and the announcement on the feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DiscoverJobsTest : StandInRun(emptyList()) {
    private fun seedCards() {
        rest.seed(
            "mad/cards",
            """[{"metaProperties":{"id":"card-faith"},"title":"Walk With Faith","contentType":"ARTICLE"},
                {"metaProperties":{"id":"card-serve"},"title":"Serve Others","contentType":"ARTICLE"}]""",
        )
    }

    @Test
    fun feedShowsTheServersCards() {
        seedCards()
        explore()
        waitForText("Walk With Faith")
        waitForText("Serve Others")
    }

    @Test
    fun cardOpensItsArticle() {
        seedCards()
        rest.seed(
            "mad/articles",
            """[{"metaProperties":{"id":"card-faith"},"title":"Walk With Faith","kicker":"Small steps every day",
                 "unifiedBody":{"richText":[{"section":{"title":"Start where you are"}}]}}]""",
        )
        val nav = explore()
        tap("Walk With Faith")
        waitForText("Small steps every day")
        waitForText("Start where you are")
    }

    @Test
    fun favoritesTabListsTheServersCards() {
        seedCards()
        rest.seed("mad/favorites", """["card-faith","card-serve"]""")
        explore()
        tap("My Favorites")
        waitForText("Walk With Faith")
        waitForText("Serve Others")
        // A phone's width holds two columns of cards, side by side.
        assertNotEquals(find("Walk With Faith").single().boundsInRoot.left, find("Serve Others").single().boundsInRoot.left)
    }

    @Test
    fun favoritesTabLoadsPastTheFirstPage() {
        // More favorites than the first page of the list (20) holds.
        rest.seed("mad/cards", (1..25).joinToString(",", "[", "]") { """{"metaProperties":{"id":"card-$it"},"title":"Saved $it","contentType":"ARTICLE"}""" })
        rest.seed("mad/favorites", (1..25).joinToString(",", "[", "]") { "\"card-$it\"" })
        explore()
        tap("My Favorites")
        // Scrolled to its end, the grid shows the last favorite too.
        val grid = generateSequence(waitFor { find("Saved 1").singleOrNull() }) { it.parent }.first { SemanticsActions.ScrollBy in it.config }
        waitFor { grid.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f); AppRun.shows("Saved 25").takeIf { it } }
    }

    @Test
    fun filterKeepsTheChosenInterest() {
        val hope = """{"id":"tag-2","rootId":"0e4d2c7b-9a1f-4b3e-8c5d-7f6a2b1c3d4e","label":"Hope"}"""
        rest.seed("mad/allTags", """[{"id":"tag-1","rootId":"6b8f7e1a-2c3d-4e5f-8a9b-0c1d2e3f4a5b","label":"Faith"},$hope]""")
        rest.seed("mad/suggestedTags", """[{"id":"tag-1","rootId":"6b8f7e1a-2c3d-4e5f-8a9b-0c1d2e3f4a5b","label":"Faith"},$hope]""")
        val nav = explore()
        tap("Filter")
        tap("My interests")
        tap("Faith")
        // A suggested tag can also be picked through "Add interest" by searching part of its name.
        tap("Add interest")
        type("Search interests", "hop")
        tap("Hope")
        // The feed was empty; the cards the server has now come with the feed fetched for the chosen interest.
        seedCards()
        tap("Back")
        waitForText("Serve Others")
        tap("Filter")
        // Reopened, the screen shows the saved choice: "My interests" with Faith and Hope among the selected tags, above "Suggested".
        waitFor { AppRun.screenTexts().let { t -> listOf("Faith", "Hope").all { t.indexOf(it) in 0 until t.indexOf("Suggested") } }.takeIf { it } }
    }

    @Test
    fun announcementShowsOnTheFeedAndOpens() {
        seedCards()
        rest.seed(
            "mad/announcements",
            """[{"metaProperties":{"id":"6f1c1c3e-7a43-4b55-9f0e-2f1a1d8e5a10","publishDate":"2026-12-01T10:00:00Z"},
                 "notificationType":"Announcement","title":"Reminders are here",
                 "messages":[{"metaProperties":{"id":"0b7d5a52-3c1e-4f7a-8d2b-6e9f4c1a2b3d"},"title":"Set a reminder",
                              "description":"Any goal can remind you now."}]}]""",
        )
        val nav = explore()
        waitForText("Reminders are here")
        tap("Announcements")
        waitForText("Set a reminder")
        waitForText("Any goal can remind you now.")
    }
}
