package org.valnoria.gliv.ux.goal.complete

import androidx.annotation.RawRes
import org.valnoria.liv.R

/**
 * The Lottie animations one of which is picked at random when a goal is completed, with the room each takes:
 * FullScreen is drawn over the whole screen (the goal image shows beneath it), Wide and Normal in the
 * celebration box above the title.
 */
enum class Celebration(@RawRes val resId: Int, val space: Space) {
    Balloons(R.raw.balloons, Space.FullScreen),
    Confetti(R.raw.confetti, Space.Wide),
    Trophy(R.raw.trophy, Space.Normal),
    ;

    enum class Space {
        Normal,
        Wide,
        FullScreen,
    }
}
