/*
 * Finishes the activity, logging why, only when the flag is true.
 */
package org.valnoria.gliv.ux.media.video

fun VideoActivity.finishOnAudio(hasNextAudio: Boolean) {
    if (hasNextAudio) {
        VideoActivity.logger.v("Finish due to audio")
        finish()
    }
}
