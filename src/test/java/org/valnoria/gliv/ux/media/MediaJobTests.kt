package org.valnoria.gliv.ux.media

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.ux.media.video.VideoActivity
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/** An article's video from the app's first start: the card, the article's video hero, the full-screen player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class VideoJobTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun videoHeroOpensTheFullScreenPlayer() {
        rest.seed("mad/cards", """[{"metaProperties":{"id":"card-river"},"title":"River Walk","contentType":"VIDEO"}]""")
        rest.seed(
            "mad/articles",
            """[{"metaProperties":{"id":"card-river"},"title":"River Walk","kicker":"A quiet morning",
                 "primaryMedia":{"metaProperties":{"model":"video"},"title":"River At Dawn",
                   "distributionUrl":"http://127.0.0.1:8480/media/river.mp4","hlsDistributionUrl":"http://127.0.0.1:8480/media/river.m3u8"}}]""",
        )
        val nav = AppRun.explore()
        tap("River Walk")
        waitForText("A quiet morning")
        tap("Video")
        AppRun.follow(nav, VideoActivity::class.java)
        waitForText("River At Dawn")
    }
}

/** An article's audio tracks from the app's first start: the card, the article's track row with its duration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AudioJobTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun articleListsItsTracks() {
        rest.seed("mad/cards", """[{"metaProperties":{"id":"card-hymns"},"title":"Morning Hymns","contentType":"ARTICLE"}]""")
        rest.seed(
            "mad/articles",
            """[{"metaProperties":{"id":"card-hymns"},"title":"Morning Hymns","kicker":"Songs to start the day",
                 "track":[{"metaProperties":{"id":"7d3c1e2a-1b2c-4d5e-8f90-a1b2c3d4e5f6"},
                   "trackItem":{"title":"Come Thou Fount","durationms":185000,
                     "distributionUrl":"http://127.0.0.1:8480/media/fount.mp3"}}]}]""",
        )
        AppRun.explore()
        tap("Morning Hymns")
        waitForText("Come Thou Fount")
        waitForText("3:05")
    }
}
