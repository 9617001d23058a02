package org.valnoria.mobile.media.ui

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The default is a PreviewPlayerState, so reading this without a provider builds one and needs
 * playerDecay assigned first.
 */
val LocalPlayerState = staticCompositionLocalOf<PlayerState> { PreviewPlayerState() }

// Decay spec used by the player's draggable state; must be assigned before a state is built.
internal lateinit var playerDecay: DecayAnimationSpec<Float>
