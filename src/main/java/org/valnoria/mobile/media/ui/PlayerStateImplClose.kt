/*
 * Animates the player's shared drag state to its Closed anchor, logging the call first.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package org.valnoria.mobile.media.ui

import androidx.compose.foundation.gestures.animateTo

internal suspend fun PlayerStateImpl.close() {
    PlayerStateImpl.logger.v { "close()" }
    draggableState.animateTo(PlayerValue.Closed)
}
