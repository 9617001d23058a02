/*
 * Combines the forced-login preference with the signed-in flow and runs checkCmisIdCombine on each
 * latest pair, suspending until the collecting coroutine is cancelled.
 */
package org.valnoria.gliv.ux.nav

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

suspend fun checkCmisId(model: NavViewModel) {
    model.prefs.forcedLoginFlow.combine(model.userManager.isSignedInFlow) { forcedLogin, signedIn ->
        checkCmisIdCombine(model, forcedLogin, signedIn)
    }
        .debounce(500)
        .collect()
}
