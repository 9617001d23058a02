package org.valnoria.mobile.media.ui

/** Where the player sheet rests: hidden, as the mini player, or full screen. */
enum class PlayerValue { Closed, Open, Expanded }
