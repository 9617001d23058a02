package org.valnoria.gliv.ux.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import coil.Coil
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.storage.FirebaseStorage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowChoreographer
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.find
import org.valnoria.gliv.AppRun.result
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.media.image.grid.MediaImageGridRoute
import org.valnoria.gliv.ux.media.image.grid.MediaImageGridViewModel
import org.valnoria.gliv.ux.media.image.view.MediaImageViewModel
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.media.video.VideoActivity
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeViewModel
import org.valnoria.liv.R
import org.valnoria.mobile.media.PlayerManager

/** An article's media from the app's first start: its video hero opens the full-screen player; a track plays in the player sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MediaJobTest : StandInRun() {
    /** The video hero opens the full-screen player, which plays the hero's HLS stream (a playlist of one 10 s segment). */
    @Test
    fun videoHeroOpensTheFullScreenPlayer() {
        rest.serveMedia("river.m3u8", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nriver0.mp3\n#EXT-X-ENDLIST\n".toByteArray())
        rest.serveMedia("river0.mp3", mp3Silence())
        rest.seed("mad/cards", """[{"metaProperties":{"id":"card-river"},"title":"River Walk","contentType":"VIDEO"}]""")
        rest.seed(
            "mad/articles",
            """[{"metaProperties":{"id":"card-river"},"title":"River Walk","kicker":"A quiet morning",
                 "primaryMedia":{"metaProperties":{"model":"video"},"title":"River At Dawn",
                   "distributionUrl":"http://127.0.0.1:8480/media/prod/river.mp4","hlsDistributionUrl":"http://127.0.0.1:8480/media/prod/river.m3u8"}}]""",
        )
        val nav = AppRun.explore()
        tap("River Walk")
        waitForText("A quiet morning")
        tap("Video")
        val video = AppRun.follow(nav, VideoActivity::class.java)
        waitForText("River At Dawn")
        // The media session's player has the stream and its length from the playlist.
        val player = (video.get().playerApi as PlayerManager).controller!!
        waitFor { player.duration.takeIf { it == 10_000L } }
        assertEquals("http://127.0.0.1:8480/media/prod/river.m3u8", player.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(null, player.playerError)
    }

    /**
     * The article's track row (title, duration); a tap plays it through the media service, and the player sheet shows
     * it; its Pause pauses the session's player and Play resumes it; a tap on its body opens the full player.
     */
    @Test
    @Config(shadows = [ClockedAudioTrack::class])
    fun trackPlaysInThePlayerSheet() {
        rest.seed("mad/cards", """[{"metaProperties":{"id":"card-hymns"},"title":"Morning Hymns","contentType":"ARTICLE"}]""")
        val track = silence().toURI().toString()
        rest.seed(
            "mad/articles",
            """[{"metaProperties":{"id":"card-hymns"},"title":"Morning Hymns","kicker":"Songs to start the day",
                 "track":[{"metaProperties":{"id":"7d3c1e2a-1b2c-4d5e-8f90-a1b2c3d4e5f6"},
                   "trackItem":{"title":"Come Thou Fount","durationms":185000,"distributionUrl":"$track"}}]}]""",
        )
        val nav = AppRun.explore()
        // Frames come as the clock moves (waitFor), not at once inside an idle: the playing sheet's endless frames
        // would otherwise move the clock on in one idle to the track's end.
        ShadowChoreographer.setPaused(true)
        tap("Morning Hymns")
        waitForText("Come Thou Fount")
        waitForText("3:05")
        tap("Come Thou Fount")
        // The sheet shows the track under its row; the media session's player has it and plays.
        waitFor { find("Come Thou Fount").size.takeIf { it == 2 } }
        val player = (nav.playerApi as PlayerManager).controller!!
        assertEquals(track, player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(player.playWhenReady)
        // It plays on with the clock; the sheet's Pause pauses it where it is, its Play (the track row's icon is "Play"
        // too) resumes it from there.
        waitFor { player.currentPosition.takeIf { it > 1000 } }
        tap("Pause")
        waitFor { find("Play").takeIf { it.size == 2 } }
        assertEquals(false, player.playWhenReady)
        assertEquals(false, player.isPlaying)
        val pausedAt = player.currentPosition
        tap("Play", 1)
        waitFor { find("Pause").takeIf { it.isNotEmpty() } }
        assertTrue(player.isPlaying)
        assertTrue(player.currentPosition >= pausedAt)
        // A tap on the mini player's body (its title) opens the full player, whose own controls show (the mini one's
        // have no labels); the track plays on.
        tap("Come Thou Fount", 1)
        waitFor { find(nav.getString(R.string.audio_player_action_skipNext_acc)).takeIf { it.isNotEmpty() } }
        assertTrue(player.isPlaying)
    }

    /**
     * An audio track that plays as the (simulated) clock moves, not all at once as Robolectric's does: its head moves
     * at the track's rate while it plays, and a write takes only what its buffer has room for.
     */
    @Implements(AudioTrack::class)
    class ClockedAudioTrack : ShadowAudioTrack() {
        @RealObject
        lateinit var track: AudioTrack
        private var written = 0L
        private var played = 0L
        private var since = -1L

        private fun frames() = (played + if (since < 0) 0 else (SystemClock.uptimeMillis() - since) * track.sampleRate / 1000).coerceAtMost(written)

        private fun room(size: Int) = (size.toLong() / track.format.frameSizeInBytes).coerceAtMost(track.bufferSizeInFrames - (written - frames())).toInt()

        @Implementation
        override fun native_write_byte(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, format: Int, isBlocking: Boolean): Int =
            taken(super.native_write_byte(audioData, offsetInBytes, room(sizeInBytes) * track.format.frameSizeInBytes, format, isBlocking))

        @Implementation
        override fun native_write_native_bytes(audioData: ByteBuffer, positionInBytes: Int, sizeInBytes: Int, format: Int, blocking: Boolean): Int =
            taken(super.native_write_native_bytes(audioData, positionInBytes, room(sizeInBytes) * track.format.frameSizeInBytes, format, blocking))

        private fun taken(bytes: Int) = bytes.also { if (it > 0) written += it / track.format.frameSizeInBytes }

        @Implementation
        override fun getPlaybackHeadPosition(): Int = frames().toInt()

        /** No timestamp (Robolectric's says frame 0 at time 0): the player goes by the head position. */
        @Implementation
        protected fun native_get_timestamp(longArray: LongArray): Int = AudioTrack.ERROR

        @Implementation
        protected fun native_start() {
            if (since < 0) since = SystemClock.uptimeMillis()
        }

        @Implementation
        protected fun native_pause() {
            played = frames()
            since = -1
        }

        @Implementation
        override fun flush() {
            super.flush()
            written = 0
            played = 0
            if (since >= 0) since = SystemClock.uptimeMillis()
        }
    }

    /**
     * A circle post's photo (kept in Storage, named by the post's renditions) tapped in the feed opens full screen;
     * the image loader fetches it through its download URL and shows it.
     */
    @Test
    fun postPhotoOpensInTheImageView() {
        val run = AppRun.circleRun()
        val circleId = run.joinedCircle("Ward Youth")
        val postId = Uuid()
        val path = "circles/${circleId.uuid}/posts/${postId.uuid}.jpg"
        val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        FirebaseApp.getApps(run.nav).forEach { app -> FirebaseStorage.getInstance(app).getReference(path).putBytes(photo).result() }
        run.circleService.circleDataRef(circleId).collection("posts").document(postId.uuid).set(
            mapOf("archive" to false, "timestamp" to FieldValue.serverTimestamp(), "userId" to run.userId.uuid, "historicPreferredName" to "Pat Doe",
                "text" to "Camp photo", "attachment" to mapOf("type" to "IMAGE", "renditions" to "64x48,$path")),
        ).result()
        run.feed("Ward Youth")
        waitForText("Camp photo")
        Coil.imageLoader(run.nav).memoryCache?.clear() // what the feed's own thumbnail loaded
        tap(run.nav.getString(R.string.image_acc))
        run.nav.waitOn(MediaImageViewRoute::class.java)
        run.nav.settled()
        // The full-screen image's painter has the photo (64 x 48) from Storage.
        val image = waitFor { (Coil.imageLoader(run.nav).memoryCache?.keys?.firstNotNullOfOrNull { Coil.imageLoader(run.nav).memoryCache!![it]?.bitmap?.takeIf { b -> b.width == 64 && b.height == 48 } }) }
        assertEquals(Color.GREEN, image.getPixel(10, 10))
    }

    /**
     * A thought with ten photos (kept in the app's files, as the editor stores them) shows eight, the last as "+2";
     * that opens the grid, each of whose items loads its own photo, and an item tapped opens that photo in the view,
     * whose Next and Previous step through the thought's photos; Back comes to the thought again.
     */
    @Test
    @Config(qualifiers = "w411dp-h1200dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a frame is drawn (below)
    fun thoughtPhotosOpenInTheGridAndFromItInTheView() {
        val nav = AppRun.explore()
        tap(nav.getString(R.string.thoughts_page_title))
        nav.waitOn(ThoughtHomeRoute::class.java)
        val note = Note(type = NoteType.THOUGHT, title = "Camp week")
        val colors = List(10) { Color.rgb(20 * it, 255 - 20 * it, 128) }
        val items = colors.map { color ->
            NoteItem(noteId = note.id, type = NoteItem.Type.IMAGE).also { item ->
                PhotoUtil(nav).imageFile(item)!!.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        runBlocking { nav.screenModel<ThoughtHomeViewModel>().noteApi.noteSet(note, false, items) }
        tap("View all")
        tap("Camp week")
        val cache = Coil.imageLoader(nav).memoryCache!!
        fun loaded() = cache.keys.mapNotNull { cache[it]?.bitmap?.getPixel(5, 5) }.toSet()
        waitFor { loaded().takeIf { it.size == 8 } }
        cache.clear() // what the thought's own thumbnails loaded
        tap("+2")
        nav.waitOn(MediaImageGridRoute::class.java)
        nav.settled()
        // Every item of the grid has its own photo from the app's files.
        val photo = nav.getString(R.string.post_photo_acc)
        waitFor { find(photo).size.takeIf { it == 10 } }
        // The grid's painters size their request by what they are drawn at: a frame drawn, as the device draws it.
        val frame = Canvas(Bitmap.createBitmap(nav.window.decorView.width, nav.window.decorView.height, Bitmap.Config.ARGB_8888))
        waitFor { nav.window.decorView.draw(frame); loaded().takeIf { it.containsAll(colors) } }
        // The grid's ninth (not shown on the thought) opens in the view at its place: both neighbours can be reached.
        val grid = nav.screenModel<MediaImageGridViewModel>().noteItemImagesFlow.value
        tap(photo, 8)
        nav.waitOn(MediaImageViewRoute::class.java)
        val view = nav.screenModel<MediaImageViewModel>()
        assertEquals(PhotoUtil(nav).imageFile(grid[8]), view.imageFlow.value)
        waitFor { find(nav.getString(R.string.image_move_right)).takeIf { it.isNotEmpty() } }
        // Next shows the tenth, the last (no Next after it); Previous twice the eighth.
        tap(nav.getString(R.string.image_move_right))
        waitFor { view.imageFlow.value.takeIf { it == PhotoUtil(nav).imageFile(grid[9]) } }
        assertEquals(false, view.hasRightFlow.value)
        tap(nav.getString(R.string.image_move_left))
        tap(nav.getString(R.string.image_move_left))
        waitFor { view.imageFlow.value.takeIf { it == PhotoUtil(nav).imageFile(grid[7]) } }
        // Back from the view and the grid comes to the thought, still open on the home.
        tap(nav.getString(R.string.action_back_acc))
        nav.waitOn(MediaImageGridRoute::class.java)
        tap(nav.getString(R.string.action_back_acc))
        nav.waitOn(ThoughtHomeRoute::class.java)
        waitForText("+2")
    }

    /** Three minutes of silence as a WAV file (8 kHz, 8-bit mono), the track's audio. */
    private fun silence(): File {
        val samples = 8000 * 185
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()).putInt(36 + samples).put("WAVE".toByteArray())
            put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            put("data".toByteArray()).putInt(samples)
        }.array()
        return File.createTempFile("fount", ".wav").apply {
            deleteOnExit()
            writeBytes(header + ByteArray(samples) { 0x80.toByte() })
        }
    }

    /** Ten seconds of silence as MP3 frames (MPEG-1 layer III, 32 kbit/s, 32 kHz mono, 36 ms a frame): an HLS segment. */
    private fun mp3Silence(): ByteArray {
        val frame = ByteArray(144).apply { this[0] = 0xFF.toByte(); this[1] = 0xFB.toByte(); this[2] = 0x18; this[3] = 0xC0.toByte() }
        return ByteArray(frame.size * (10_000 / 36)) { frame[it % frame.size] }
    }
}
