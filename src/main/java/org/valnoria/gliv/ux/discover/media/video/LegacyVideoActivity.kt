/*
 * A video activity that only turns off picture-in-picture support.
 */
package org.valnoria.gliv.ux.discover.media.video

class LegacyVideoActivity : VideoActivity() {
    override val supportsPictureInPicture: Boolean = false

}
