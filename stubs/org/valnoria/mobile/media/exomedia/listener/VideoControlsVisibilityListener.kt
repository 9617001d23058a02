// Part of ExoMedia 4 (com.devbrackets, not served), as imported here: told when the video controls show or hide.
package org.valnoria.mobile.media.exomedia.listener

interface VideoControlsVisibilityListener {
    fun onControlsShown()
    fun onControlsHidden()
}
