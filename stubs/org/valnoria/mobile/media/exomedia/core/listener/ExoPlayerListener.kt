// Part of ExoMedia 4 (com.devbrackets, not served), as imported by the tree's ListenerMux: the ExoPlayer side of
// its callbacks. Nothing here calls any member of it, so it declares none.
package org.valnoria.mobile.media.exomedia.core.listener

interface ExoPlayerListener
