/*
 * Polls the authentication manager for a push-factor verdict, then either advances sign-in or
 * shows a timeout dialog. The awaitingPush flag lets only one loop run at a time per view model,
 * and verifyCancelRequested lets other code stop polling between checks.
 */
package org.valnoria.ldsaccount.ux.okta

import co.touchlab.kermit.Logger
import kotlinx.coroutines.delay
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorResultType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusType
import org.valnoria.ldsaccount.ui.compose.shared.showMessageDialog

internal suspend fun SignInViewModel.awaitPushResponseLoop(factorId: String, stateToken: String) {
    // compareAndSet makes a second concurrent call return at once instead of starting a parallel
    // poll.
    if (awaitingPush.compareAndSet(false, true).not()) return

    verifyCancelRequested = false

    try {
        authenticationManager.sendOrVerifyFactor(factorId, stateToken, null)
        var authNProcessResult = authenticationManager.sendOrVerifyFactor(factorId, stateToken, null)
        var factorResult = authNProcessResult.resultData?.factorResult

        var retry = 0
        // Polling stops when the result leaves WAITING or after 15 checks, so the delays add up to
        // at most 15 × 5000 ms = 75 s.
        while ((factorResult == OktaAuthNFactorResultType.WAITING) && (retry < 15)) {
            delay(5000)

            if (verifyCancelRequested) {
                Logger.d { "Checking push challenge CANCELLED" }
                return
            }

            Logger.d { "Re-checking push challenge... (retry: $retry }" }
            authNProcessResult = authenticationManager.sendOrVerifyFactor(factorId, stateToken, null)
            factorResult = authNProcessResult.resultData?.factorResult
            Logger.d { "factorResultType: [$factorResult]" }

            retry++
        }

        // Missing result data counts as UNKNOWN, so only an explicit SUCCESS status reaches the
        // next screen.
        val status = authNProcessResult.resultData?.status ?: OktaAuthNStatusType.UNKNOWN
        if (status != OktaAuthNStatusType.SUCCESS) {
            showMessageDialog(_dialogUiStateFlow, message = AwaitPushResponseContent) { popBackstack() }
            return
        }

        goToNextScreen(authNProcessResult)

    } finally {
        // Runs on every exit, including cancellation and exceptions, so a later call can poll
        // again.
        awaitingPush.set(false)
    }
}
