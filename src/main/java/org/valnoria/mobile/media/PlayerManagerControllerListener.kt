/*
 * Listens on a media controller for the custom command named playerChanged and copies its player
 * argument into the manager's player type flow, using No Player when the argument is missing.
 */
package org.valnoria.mobile.media

import android.os.Bundle
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.ListenableFuture

internal class PlayerManagerControllerListener(
    private val playerManager: PlayerManager,
) : MediaController.Listener {
    override fun onCustomCommand(
        controller: MediaController,
        command: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        if (command.customAction == "playerChanged") {
            playerManager._playerTypeFlow.value = args.getString("player") ?: "No Player"
            PlayerManager.logger.v {
                "Received player change to ${playerManager.playerTypeFlow.value}"
            }
        }

        // Every command, including playerChanged, gets its result from the default listener
        // handling.
        return super.onCustomCommand(controller, command, args)
    }
}
