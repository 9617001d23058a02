/*
 * Declares one class that implements ExoPlayerListener, AnalyticsListener and the MediaPlayer
 * prepared, completion, error, buffering-update and seek-complete listeners.
 */
package org.valnoria.mobile.media.exomedia.core

import android.media.MediaPlayer

import com.google.android.exoplayer2.analytics.AnalyticsListener

import org.valnoria.mobile.media.exomedia.core.listener.ExoPlayerListener

class ListenerMux: ExoPlayerListener, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
    AnalyticsListener
